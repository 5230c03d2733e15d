/*
 * Hosts a UnityPlayer as the whole content view and hands it every lifecycle, configuration, focus
 * and input event the activity receives. It also bridges callbacks from the ad plugin and the
 * network client into Unity scripts. Each callback looks up a subscription entry, holding a game
 * object name and a method name, in a static map owned by the plugin, keyed by a subscribe type
 * value. The callback then sends Unity a string message built from its arguments. When no entry
 * exists, the event is logged and dropped. Ads and the promotion interstitial are set up once, on
 * the first window focus change, rather than in onCreate.
 */
package com.calvonia.mazefever;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.veldanix.promotion.PromotionInterstitial;
import com.unity3d.player.UnityPlayer;
import com.calvonia.adplugin.AdPlugIn;
import com.calvonia.adplugin.CallBackInterfaceForUnity;
import com.calvonia.adplugin.CallType;
import com.calvonia.adplugin.SubscribeType;
import com.calvonia.adplugin.UnitySubscribeInfo;
import com.calvonia.wfnetplugin.WFCallBackInterfaceForUnity;
import com.calvonia.wfnetplugin.WFCallType;
import com.calvonia.wfnetplugin.WFNetClient;
import com.calvonia.wfnetplugin.WFSubscribeType;
import com.calvonia.wfnetplugin.WFUnitySubscribeInfo;

public class UnityPlayerActivity
		extends Activity
{
	/**
	 * Created in onCreate and used as the content view; every pause, resume, focus, configuration
	 * and input forward goes through this one instance.
	 */
	protected UnityPlayer mUnityPlayer;
	/**
	 * Static handle set at the end of onCreate; onWindowFocusChanged uses it for the promotion
	 * call and its string resource lookup.
	 */
	private static Activity activity;
	private Boolean ifInit = false;  //是否已经初始化
	private Boolean hasAds = true;  //是否有广告
	private Boolean ifshowAds = false; //是否显示广告
	/**
	 * Written only by the audio start and finish callbacks, true between them.
	 */
	private Boolean ifAudioOn = false;
	private Boolean isExit = false;
	// ################################################################################
	// setup activity layout
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must come before setContentView below, because Android rejects window feature requests
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		getWindow().setFormat(PixelFormat.RGBX_8888);

		// UnityPlayer is a View, so it can become the activity's entire layout; requestFocus then
		// lets key events reach it.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		AdPlugIn.setMainActivity(this, CallType.CALLTYPE_CALLBYUNITY);
		// Registers the ad and network callback bridges; the network client gets the activity and
		// call type first, since setUnityListener only acts in Unity mode.
		AdPlugIn.setUnityListener(currentcallbackinterfaceforunity);
		WFNetClient.setMainActivity(this, WFCallType.CALLTYPE_CALLBYUNITY);
		WFNetClient.setUnityListener(wfnetcallbackinterfaceforunity);

		// Assigned last, so the static reference points at an activity whose player and plugin
		// bridges are already in place.
		activity = this;

	}

	/**
	 * Field initializers run before onCreate, so this object already exists when onCreate passes
	 * it to AdPlugIn.setUnityListener.
	 */
	private CallBackInterfaceForUnity currentcallbackinterfaceforunity = new CallBackInterfaceForUnity()
	{
		@Override
		public void onGetProductPriceListener(String ret_purchaseid, String currencyshortname, String productprice, boolean ifgetproduct_success)
		{
			// If the plugin has not created its map yet, the price result is dropped without a log
			// line.
			if (AdPlugIn.unitysubscribemap != null)
			{
				UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onGetProductPriceListener.getValue());
				if (tmpusi == null)
				{
					Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
				}
				else
				{
					String boolstr = "1";
					if (!ifgetproduct_success)
					{
						boolstr = "0";
					}
					// Fields are joined with single colons, e.g. id "coins100", currency "USD",
					// price "0.99", success true gives "coins100:USD:0.99:1".
					String str = ret_purchaseid + ":" + currencyshortname + ":" + productprice + ":" + boolstr;
					Log.e("UnityPlayerNativeActivity", "onGetProductPriceListener::::: " + str);
					UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, str);
				}
			}
		}

		@Override
		public void onPurchaseIDListener(String ret_purchaseid, boolean ifpurchase_success, String currencycode, String receipt, String signature)
		{
			Log.e("UnityPlayerNativeActivity", "onPurchaseIDListener::::: " + ret_purchaseid + " ---- " + ifpurchase_success + " ---- " + currencycode + " ---- " + receipt + " ---- "
					+ signature);
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onPurchaseIDListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				String boolstr = "1";
				if (!ifpurchase_success)
				{
					boolstr = "0";
				}
				// Five fields joined by ":::::"; a failed purchase puts 0 second, e.g.
				// "coins100:::::0:::::USD:::::r:::::s".
				String str = ret_purchaseid + ":::::" + boolstr + ":::::" + currencycode + ":::::" + receipt + ":::::" + signature;
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, str);

				Log.w("GameAnalytics", currencycode + "---" + receipt + "---" + signature);
			}
		}

		@Override
		public void onStartAudioListener()
		{
			// The flag is set before the subscriber lookup, so it changes even when Unity has no
			// handler registered.
			ifAudioOn = true;
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onStartAudioListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				// UnitySendMessage takes a string argument, so events without data pass an empty
				// string.
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, "");
			}
		}

		@Override
		public void onFinishAudioListener()
		{
			ifAudioOn = false;
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onFinishAudioListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, "");
			}
		}

		@Override
		public void onnativeTestFuncListener(String testinfo)
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onnativeTestFuncListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, testinfo);
			}
		}

		@Override
		public void onShowAdListener()
		{

			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onShowAdListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, "");
			}
		}

		@Override
		public void onHideAdListener()
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onHideAdListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, "");
			}
		}

		@Override
		public void onPushAdCloseListener()
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onPushAdCloseListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, "");
			}
		}

		@Override
		public void onPushAdStartListener()
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onPushAdStartListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, "");
			}
		}

		@Override
		public void onFinishRewardListener(String adtag)
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onFinishRewardListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				// The ad tag is passed through unchanged so the Unity side can tell which rewarded
				// placement finished.
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, adtag);
			}
		}

		@Override
		public void onNotFinishRewardListener(String adtag)
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onNotFinishRewardListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, adtag);
			}
		}

		@Override
		public void onPushAdClickListener()
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onPushAdClickListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, "");
			}
		}

		@Override
		public void onAppWallClick(String appName)
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onAppWallClickClickListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, appName);
			}
		}

		@Override
		public void onAppWallClose()
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onAppWallCloseListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, "");
			}

		}

		@Override
		public void onAppWallExitApplication()
		{
			UnitySubscribeInfo tmpusi = AdPlugIn.unitysubscribemap.get(SubscribeType.SUBSCRIBETYPE_onAppWallExitApplicatioinListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "subscribe function index not exist!!");
			}
			else
			{
				// LocalPush runs only when a subscriber exists, and before Unity is notified of
				// the exit.
				LocalPush();
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, "");
			}
		}
	};

	private WFCallBackInterfaceForUnity wfnetcallbackinterfaceforunity = new WFCallBackInterfaceForUnity()
	{
		@Override
		public void onMatchIfSuccess(boolean match_success, int playerindex)
		{
			WFUnitySubscribeInfo tmpusi = WFNetClient.unitysubscribemap.get(WFSubscribeType.WFSUBSCRIBETYPE_onMatchIfSuccessListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "WFNETsubscribe function index not exist!!");
			}
			else
			{
				String data;
				if (match_success)
				{
					// A success becomes "1:" and a failure "2:" before the player index, e.g.
					// success with index 3 gives "1:3", failure gives "2:3".
					data = String.format("1:%d", playerindex);
				}
				else
				{
					data = String.format("2:%d", playerindex);
				}
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, data);
			}
		}

		@Override
		public void onRecvMatchData(byte[] recv_data)
		{
			WFUnitySubscribeInfo tmpusi = WFNetClient.unitysubscribemap.get(WFSubscribeType.WFSUBSCRIBETYPE_onRecvMatchDataListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "WFNET subscribe function index not exist!!");
			}
			else
			{
				// The bytes are decoded with the platform default charset, which is UTF-8 on
				// Android.
				String data = new String(recv_data);
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, data);
			}
		}

		@Override
		public void onPlayerHaveLeave(int playerindex)
		{
			WFUnitySubscribeInfo tmpusi = WFNetClient.unitysubscribemap.get(WFSubscribeType.WFSUBSCRIBETYPE_onPlayerHaveLeaveListener.getValue());
			if (tmpusi == null)
			{
				Log.e("UnityPlayerNativeActivity", "WFNET subscribe function index not exist!!");
			}
			else
			{
				// The index is sent as plain decimal text, e.g. 2 becomes "2".
				String data = String.format("%d", playerindex);
				UnityPlayer.UnitySendMessage(tmpusi.gameobject_name, tmpusi.method_name, data);
			}
		}
	};

	@Override
	protected void onDestroy()
	{
		System.exit(0);
		mUnityPlayer.quit();

		super.onDestroy();
	}

	// ################################################################################
	// setup activity pauses or resumes
	@Override
	protected void onPause()
	{
		super.onPause();
		// The activity is paused first, then Unity is told to pause its rendering and game loop.
		mUnityPlayer.pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Mirrors onPause: the activity resumes before the Unity player is resumed.
		mUnityPlayer.resume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Forwarded because Unity must react to orientation and screen size changes itself.
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Focus is forwarded to Unity on every change; the setup below runs only on the first
		// call.
		mUnityPlayer.windowFocusChanged(hasFocus);

		// one-time ad and promotion setup on first focus
		if (ifInit == false)
		{
			// The ad library is loaded before the banner and interstitial are created. hasAds
			// starts true, so the banner is built and then hidden at once, leaving it to later
			// calls to show it.
			AdPlugIn.loadAD("YOUR_AD_APP_ID",0);
			if (hasAds)
			{
				AdPlugIn.initBannerAndInterstitial(0);
				AdPlugIn.hideBanner();
			}
			// The campaign link is read from the promotion library's string resource; the
			// remaining three arguments are passed as null.
			PromotionInterstitial.loadAndShow(activity, activity.getString(com.veldanix.promotion.R.string.promotion_campaign_link), null, null, null);
			// Set after setup completes, so later focus changes skip both ad and promotion
			// initialization.
			ifInit = true;
		}

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events, such as character strings from an input method, go straight to
		// Unity. Other key events take the normal route, which reaches onKeyDown and onKeyUp
		// below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
		{
			return mUnityPlayer.injectEvent(event);
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Every activity result is handed to both plugin handlers with identical arguments, the
		// game center handler first and then the in-app purchase handler.
		AdPlugIn.onGameCenterActivityResult(requestCode, resultCode, data);
		AdPlugIn.onIAPActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	// ################################################################################
	// input events capturing
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Key releases bypass the default activity handling; whatever Unity reports as handled is
		// returned.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Key presses, including back, go to Unity instead of the default handling, so closing the
		// activity is left to the game.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touch events are handed to Unity whole, and its handled result is returned to the
		// framework.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		// Joystick, mouse and other generic motion events are forwarded the same way as touches.
		return mUnityPlayer.injectEvent(event);
	}

	/**
	 * Writes a marker line to the log and nothing else; its only caller is
	 * onAppWallExitApplication.
	 */
	public static void LocalPush(){
        
        Log.i("test","------------LocalPush-------------");
    }
}
