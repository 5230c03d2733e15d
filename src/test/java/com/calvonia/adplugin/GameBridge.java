package com.calvonia.adplugin;

import android.app.Activity;

import com.calvonia.mazefever.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * Test helper standing for the game: launches UnityPlayerActivity (created, started, resumed; its
 * first-focus set-up is left to the tests that want it), which hands itself and its Unity callback
 * bridge to AdPlugIn, then subscribes every event to OBJECT under the callback's own name as the
 * game's scripts would, so UnityPlayer.messages gets e.g. "TestGame.onFinishRewardListener(AppLovin)".
 */
public final class GameBridge {
	public static final String OBJECT = "TestGame";
	/** CallBackInterfaceForUnity's methods in SubscribeType order (index + 1 = subscribe index). */
	static final List<String> EVENTS = Arrays.asList("onGetProductPriceListener", "onPurchaseIDListener",
			"onStartAudioListener", "onFinishAudioListener", "onnativeTestFuncListener", "onShowAdListener",
			"onHideAdListener", "onPushAdCloseListener", "onPushAdStartListener", "onFinishRewardListener",
			"onNotFinishRewardListener", "onPushAdClickListener", "onAppWallClick", "onAppWallClose",
			"onAppWallExitApplication");

	/** Launches the game's activity, subscribes every event and clears UnityPlayer.messages. */
	public static Activity start() {
		Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		for (int i = 0; i < EVENTS.size(); i++) {
			AdPlugIn.subscribeUnityCallBackFunctions(i + 1, OBJECT, EVENTS.get(i));
		}
		synchronized (UnityPlayer.messages) {
			UnityPlayer.messages.clear();
		}
		return activity;
	}

	/** The messages sent to OBJECT so far, as "method(message)". */
	public static List<String> messages() {
		synchronized (UnityPlayer.messages) {
			return UnityPlayer.messages.stream().filter(m -> m.startsWith(OBJECT + ".")).map(m -> m.substring(OBJECT.length() + 1)).toList();
		}
	}
}
