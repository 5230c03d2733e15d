package com.calvonia.adplugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper standing for the game: a plain activity becomes AdPlugIn's main activity (Unity call
 * type), a CallBackInterfaceForUnity forwards each event through AdPlugIn.unitysubscribemap to
 * UnityPlayer.UnitySendMessage with UnityPlayerActivity's message formats, and every event is
 * subscribed to OBJECT under the callback's own name, so UnityPlayer.messages gets e.g.
 * "TestGame.onFinishRewardListener(AppLovin)".
 */
public final class GameBridge {
	public static final String OBJECT = "TestGame";
	/** CallBackInterfaceForUnity's methods in SubscribeType order (index + 1 = subscribe index). */
	static final List<String> EVENTS = Arrays.asList("onGetProductPriceListener", "onPurchaseIDListener",
			"onStartAudioListener", "onFinishAudioListener", "onnativeTestFuncListener", "onShowAdListener",
			"onHideAdListener", "onPushAdCloseListener", "onPushAdStartListener", "onFinishRewardListener",
			"onNotFinishRewardListener", "onPushAdClickListener", "onAppWallClick", "onAppWallClose",
			"onAppWallExitApplication");

	/** Starts a plain activity as the game's, subscribes every event and clears UnityPlayer.messages. */
	public static Activity start() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdPlugIn.setMainActivity(activity, CallType.CALLTYPE_CALLBYUNITY);
		AdPlugIn.setUnityListener((CallBackInterfaceForUnity) Proxy.newProxyInstance(GameBridge.class.getClassLoader(),
				new Class<?>[] { CallBackInterfaceForUnity.class }, (proxy, method, args) -> {
					UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(EVENTS.indexOf(method.getName()) + 1);
					if (tmpusi != null) {
						UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.mothold_name, message(args));
					}
					return null;
				}));
		for (int i = 0; i < EVENTS.size(); i++) {
			AdPlugIn.subscribeUnityCallBackFunctions(i + 1, OBJECT, EVENTS.get(i));
		}
		synchronized (UnityPlayer.messages) {
			UnityPlayer.messages.clear();
		}
		return activity;
	}

	/** "" for no argument, the string for one; prices join with ":" and purchases with ":::::", booleans as 1/0. */
	private static String message(Object[] args) {
		if (args == null) {
			return "";
		}
		StringBuilder str = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			str.append(i == 0 ? "" : args.length == 5 ? ":::::" : ":");
			str.append(args[i] instanceof Boolean ? ((Boolean) args[i] ? "1" : "0") : args[i]);
		}
		return str.toString();
	}

	/** The messages sent to OBJECT so far, as "method(message)". */
	public static List<String> messages() {
		synchronized (UnityPlayer.messages) {
			return UnityPlayer.messages.stream().filter(m -> m.startsWith(OBJECT + ".")).map(m -> m.substring(OBJECT.length() + 1)).toList();
		}
	}
}
