/*
 * Static bridge that a game engine host calls to reach ads, game services, in-app purchase,
 * analytics, sharing and device queries. It is driven either from Cocos2d-x through the native
 * methods or from Unity through CallBackInterfaceForUnity. setMainActivity must run first: it
 * stores currentactivity and call_type, registers callbacklistener with AdPlugInCore and
 * initialises the helper singletons, and most other methods use currentactivity without a null
 * check. Push-ad and app-wall events from AdPlugInCore come back through callbacklistener into the
 * private callback methods, which route them by call_type. Query methods return 1 or 0 as int, and
 * many wrappers print exceptions instead of letting them reach the engine.
 */
package com.calvonia.adplugin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanix.screamhero.IAPClass;
import com.veldanix.screamhero.utils.InventoryInfo;
import com.veldanix.screamhero.utils.Purchase;
import com.veldanix.screamhero.utils.SkuDetails;
import com.calvonia.adplugincore.AdPlugInCore;
import com.calvonia.adplugincore.CallBackInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdPlugIn {

	/**
	 * Decides where core callbacks are routed. It stays CALLTYPE_NOT_DEFINED until setMainActivity
	 * runs, and while it does, every routed callback only logs "NO CALL TYPE".
	 */
	public static CallType call_type = CallType.CALLTYPE_NOT_DEFINED;
	/**
	 * Assigned only by setUnityListener, and only in Unity mode. The callback methods log an error
	 * instead of calling it while it is still null.
	 */
	public static CallBackInterfaceForUnity callbackinterfaceforunity = null;
	/**
	 * Keyed by callback index. It is created by setUnityListener in Unity mode, so
	 * subscribeUnityCallBackFunctions rejects every subscription until setMainActivity and then
	 * setUnityListener have run.
	 */
	public static Map<Integer,UnitySubscribeInfo> unitysubscribemap = null;
	/**
	 * Handed to AdPlugInCore in setMainActivity. The no-argument push-ad events and the three
	 * app-wall events forward to the private routing methods below. The adname overloads and all
	 * video events are empty bodies, so those events go nowhere.
	 */
	private static CallBackInterface callbacklistener = new CallBackInterface() {
		
		@Override
		public void onPushAdClickListener(String adname) {
		}
		
		@Override
		public void onPushAdClickListener() {
			AdPlugIn.pushAdClickCallback();
		}

		@Override
		public void onPushAdStartListener(String adname) {

		}
		
		@Override
		public void onPushAdStartListener() {
			AdPlugIn.pushAdStartCallback();
		}

		@Override
		public void onPushAdCloseListener() {
			AdPlugIn.pushAdCloseCallback();
		}

		@Override
		public void onAppWallClickListener(String path) {
			AdPlugIn.appWallClickCallback(path);
		}

		@Override
		public void onAppWallClose() {
			AdPlugIn.appWallCloseCallback();
		}

		@Override
		public void onAppWallExitApplication() {
			AdPlugIn.appWallExitApplicationCallback();
		}

		@Override
		public void onPushAdVideoStartListener(String adname) {
		}

		@Override
		public void onPushAdVideoStartListener() {
		}

		@Override
		public void onPushAdVideoClickListener(String adname) {
		}

		@Override
		public void onPushAdVideoClickListener() {
		}

		@Override
		public void onPushAdVideoCloseListener() {
		}
	};
	
	/**
	 * The text of the latest showDebugToast call. Nothing reads it: each toast shows the string
	 * its own call was given.
	 */
	private static String toastStr = "char string not initialize";
	/**
	 * Medium-rectangle banner that initNativeBanner creates. It stays null until that runs, and
	 * showNativeBanner and hideNativeBanner check for that.
	 */
	private static AdView nativeBannerView = null;
	private static final String CompressFormat = null;
	/**
	 * The activity given to setMainActivity. It is used for UI-thread posting, starting intents,
	 * package queries and resources.
	 */
	private static Activity currentactivity = null;
	/**
	 * Only the load listener sets this, to true, and this class never resets it, so after one
	 * successful load ifSucFetchNativeBanner keeps returning 1.
	 */
	private static boolean isNativeBannerFetched = false;
	/**
	 * Prints a marker line with a method name taken from the current thread's stack trace.
	 */
	private static void DeBugFunction() {
		StackTraceElement [] stackTrace = Thread.currentThread().getStackTrace();
		System.out.println("====== enter:"+stackTrace[1].getMethodName());
	}

	public static String getAdPlugInVersion() {
		return "3.00";
	}

	public static String getAdNameAndVersion() {
		return "Heyzap_10.0.10";
	}

	/**
	 * Type 0 runs loadAD on the caller's thread. Any other value posts it to the UI thread, and
	 * the request is silently dropped if setMainActivity has not stored an activity yet.
	 */
	public static void loadAD(final String advertiseid, int type) {
		if (type == 0) {
			AdvertiseClass.getInstance().loadAD(advertiseid);
		} else {
			if (currentactivity != null) {
				currentactivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						AdvertiseClass.getInstance().loadAD(advertiseid);
					}
				});
			}
		}
	}

	/**
	 * Uses the same split as loadAD, but the non-zero path posts to AdPlugInCore.handle instead of
	 * runOnUiThread. It still requires currentactivity to be set, although the posted runnable
	 * never uses it.
	 */
	public static void initBannerAndInterstitial(int type) {
		if (type == 0) {
			AdvertiseClass.getInstance().initBannerAndInterstitial();
		} else {
			if (currentactivity != null) {
				AdPlugInCore.handle.post(new Runnable() {
					 @Override
					 public void run() {
						 AdvertiseClass.getInstance().initBannerAndInterstitial();
					 }
				});
			}
		}
	}

	/**
	 * Exposes the registered host mode as its numeric value, so the engine side can check which
	 * mode setMainActivity recorded.
	 */
	public static int getCallType() {
		return call_type.getValue();
	}

	public static void startTestActivity(){
		AdvertiseClass.getInstance().showTestActivity();
	}
	
	/**
	 * Call this once before anything else. It stores call_type and the activity, wires the core
	 * listener, initialises the ad, purchase, game-service and analytics helpers, then starts
	 * AppLovin.
	 */
	public static void setMainActivity(Activity _activity, CallType ct) {
		call_type = ct;
		currentactivity = _activity;
		AdPlugInCore.getInstance().setCallBack(callbacklistener);
		AdPlugInCore.getInstance().setMainActivity(_activity);
		AdvertiseClass.getInstance().setMainActivity(_activity);
		IAPClass.getInstance().init(_activity);
		GameCenterClass.getInstance().init(_activity);
		GameAnalyticsClass.getInstance().init(_activity);

		AppLovinSdk.initializeSdk(_activity);

		// The rewarded interstitial is held only in a local variable. Nothing in this class can
		// show it later; the preload listener below only logs the result code.
		AppLovinIncentivizedInterstitial myIncent = AppLovinIncentivizedInterstitial.create( _activity );

		myIncent.preload( new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd appLovinAd) {
				Log.d("test111111111111111", "adReceived");
			}

			@Override
			public void failedToReceiveAd(int i) {
				Log.d("test111111111111111", "failedToReceiveAd:"+i);
			}
		} );
	}

	public static void initWfIncentivizeSDK() {
		AdvertiseClass.getInstance().initWfIncentivizeSDK();
	}


	/**
	 * Has an effect only after setMainActivity registered CALLTYPE_CALLBYUNITY; in any other mode,
	 * neither the listener nor the map changes. Calling it again replaces the listener and keeps
	 * subscriptions already in the map.
	 */
	@SuppressLint("UseSparseArrays")
	public static void setUnityListener(CallBackInterfaceForUnity ciff) {

		if (call_type == CallType.CALLTYPE_CALLBYUNITY) {
			callbackinterfaceforunity = ciff;

			if (unitysubscribemap == null) {
				unitysubscribemap = new HashMap<Integer, UnitySubscribeInfo>();
			}
		}
	}
	
	/**
	 * Stores one Unity target, as a game object and method name, per callback index. A duplicate
	 * index is logged and ignored, so the first registration wins. SubscribeType.valueOf turns the
	 * int into the subscription type.
	 */
	public static void subscribeUnityCallBackFunctions(int callbackindex, String gameObjectname, String methodName) {
		if (unitysubscribemap == null) {
			Log.e("AdplugIn", "subscribeUnityCallBackFunctions: --- CallType is Unity ?? --- ");
			return;
		}
		UnitySubscribeInfo tmpusi = unitysubscribemap.get(callbackindex);
		if (tmpusi != null) {
			Log.e("AdplugIn", "subscribeUnityCallBackFunctions: subscribe index have exist!!");
		} else {
			UnitySubscribeInfo newusi = new UnitySubscribeInfo();
			newusi.subscribe_type = SubscribeType.valueOf(callbackindex);
			newusi.gameobject_name = gameObjectname;
			newusi.method_name = methodName;
			unitysubscribemap.put(callbackindex, newusi);
		}
	}

	/**
	 * Forwards to the ad helper and prints any exception instead of propagating it. Most wrappers
	 * below follow this pattern.
	 */
	public static void showBanner() {
		try {
			AdvertiseClass.getInstance().showBanner();
		} catch (Exception ex) {
			System.out.println("Exception: showBanner?? ");
			ex.printStackTrace();
		}
	}

	/**
	 * Registers hashID as a test device unless it is empty; a null hashID throws on isEmpty. Each
	 * call then adds another wrap-content banner to the activity's content view and starts loading
	 * it, so repeated calls stack views. Adding a view must happen on the UI thread.
	 */
	public static void showFacebookTestBanner(String hashID) {

		if (!hashID.isEmpty())
		{
			AdSettings.addTestDevice(hashID);
		}
		com.facebook.ads.AdView adView = new com.facebook.ads.AdView(currentactivity, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams (
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
		);

		currentactivity.addContentView(adView, params);

		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("AdPlugin", "Load Facebook test banner failed:"+adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Log.d("AdPlugin", "Load Facebook test banner OK");
			}

			@Override
			public void onAdClicked(Ad ad) {

			}
		});

		adView.loadAd();
	}

	public static void hideBanner() {
		try {
			AdvertiseClass.getInstance().hideBanner();
		} catch (Exception ex) {
			System.out.println("Exception: hideBanner?? ");
			ex.printStackTrace();
		}
	}
	
	public static void removeBanner() {
		try {
			AdvertiseClass.getInstance().removeBanner();
		} catch (Exception ex) {
			System.out.println("Exception: removeBanner?? ");
			ex.printStackTrace();
		}
	}

	public static void showBigAd() {
		try {
			AdvertiseClass.getInstance().showBigAd();
		} catch (Exception ex) {
			System.out.println("Exception: showBigAd?? ");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Converts the helper's boolean into the 1/0 int form that all query methods here hand to the
	 * engine. Unlike the video checks, this one is not wrapped in try/catch.
	 */
	public static int ifSucFetchBigAd() {
		return AdvertiseClass.getInstance().ifSucFetchBigAd() ? 1 : 0;
	}

	public static void openStore() {
		AdPlugInCore.getInstance().openStore();
	}

	public static void hideBigAd() {
		AdvertiseClass.getInstance().hideBigAd();
	}

	public static void fetchIncentivizedVideo() {
		try {
			AdvertiseClass.getInstance().fetchIncentivizedVideo();
		} catch (Exception ex) {
			System.out.println("Exception: fetchIncentivizedVideo?? ");
			ex.printStackTrace();
		}
	}

	/**
	 * Returns 0 both when no video is ready and when the check itself throws, so a caller cannot
	 * tell those cases apart.
	 */
	public static int ifSucFetchIncentivizedVideo() {
		int result = 0;
		try {
			result = AdvertiseClass.getInstance().ifSucFetchIncentivizedVideo() ? 1 : 0;
		} catch (Exception ex) {
			System.out.println("Exception: ifSucFetchIncentivizedVideo?? ");
			ex.printStackTrace();
		}

		return result;
	}

	/**
	 * Shows the video only when the readiness check passes, so calling this before a fetch
	 * completes does nothing instead of failing.
	 */
	public static void showIncentivizedVideo() {
		try {
			if (AdvertiseClass.getInstance().ifSucFetchIncentivizedVideo()) {
				AdvertiseClass.getInstance().showIncentivizedVideo();
			}
		} catch (Exception ex) {
			System.out.println("Exception: showIncentivizedVideo?? ");
			ex.printStackTrace();
		}
	}

	public static void fetchNormalVideo() {
		try {
			AdvertiseClass.getInstance().fetchNormalVideo();
		} catch (Exception ex) {
			System.out.println("Exception: fetchNormalVideo?? ");
			ex.printStackTrace();
		}
	}

	public static int ifSucFetchNormalVideo() {
		int result = 0;
		try {
			result = AdvertiseClass.getInstance().ifSucFetchNormalVideo() ? 1 : 0;
		} catch (Exception ex) {
			System.out.println("Exception: ifSucFetchNormalVideo?? ");
			ex.printStackTrace();
		}
		return result;
	}

	public static void showNormalVideo() {
		try {
			if (AdvertiseClass.getInstance().ifSucFetchNormalVideo()) {
				AdvertiseClass.getInstance().showNormalVideo();
			}
		} catch (Exception ex) {
			System.out.println("Exception: showNormalVideo?? ");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Push-ad requests go straight to AdPlugInCore. Their start, click and close events return
	 * asynchronously through callbacklistener.
	 */
	public static void addPushAd(String webServiceURL, int pushAdId) {
		try {
			AdPlugInCore.getInstance().addPushAd(webServiceURL, pushAdId);
		} catch (Exception ex) {
			System.out.println("Exception: addPushAd?? ");
			ex.printStackTrace();
		}
	}

	public static void initPushAd() {
		AdPlugInCore.getInstance().initPushAd();
	}

	public static void fetchPushAd(String webServiceURL, int pushAdId) {
		AdPlugInCore.getInstance().fetchPushAd(webServiceURL, pushAdId);
	}

	public static int ifSucFetchPushAd() {
		return AdPlugInCore.getInstance().ifSucFetchPushAd() ? 1 : 0;
	}

	public static void showPushAd() {
		AdPlugInCore.getInstance().showPushAd();
	}

	/**
	 * Builds a full-screen RelativeLayout overlay with a one-pixel line at the vertical centre and
	 * anchors the banner below that line, so the banner's top edge sits at mid-screen. Each call
	 * adds another overlay and replaces nativeBannerView, and it needs currentactivity plus the UI
	 * thread.
	 */
	public static void initNativeBanner(String id) {
		nativeBannerView = new AdView(currentactivity);
		nativeBannerView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
		nativeBannerView.setAdUnitId(id);

		AdRequest nativeBannerRequest = new AdRequest.Builder()
				.build();

		nativeBannerView.loadAd(nativeBannerRequest);


		// The container is built on the application context, while the line and banner use the
		// activity.
		RelativeLayout parentLayout = new RelativeLayout(currentactivity.getApplicationContext());

		RelativeLayout.LayoutParams parentLayoutParams;
		parentLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


		// Id 1 is used only within this RelativeLayout, so the BELOW rule resolves against
		// middleLine.
		int idMiddleLine = 1;
		View middleLine = new View(currentactivity);
		middleLine.setId(idMiddleLine);

		// a one-pixel line in the middle of the screen; the banner is placed below it
		RelativeLayout.LayoutParams layoutParamsView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
		layoutParamsView.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		parentLayout.addView(middleLine,layoutParamsView);


		RelativeLayout.LayoutParams layoutParamsBOTTOM = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParamsBOTTOM.addRule(RelativeLayout.BELOW, idMiddleLine);
		parentLayout.addView(nativeBannerView,layoutParamsBOTTOM);


		currentactivity.addContentView(parentLayout,parentLayoutParams);


		// Starts hidden so that a loaded ad appears only when showNativeBanner asks for it.
		nativeBannerView.setVisibility(View.GONE);

		nativeBannerView.setAdListener(new com.google.android.gms.ads.AdListener(){
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			// On every failed load a new request is issued at once, with no delay and no attempt
			// limit; the error code i is otherwise ignored.
			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);

				AdRequest nativeBannerRequest = new AdRequest.Builder()
						.build();

				nativeBannerView.loadAd(nativeBannerRequest);

			}


			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}

			// This is the only place the fetched flag is set; ifSucFetchNativeBanner and
			// showNativeBanner read it.
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				isNativeBannerFetched = true;
			}
		});

	}

	public static int ifSucFetchNativeBanner() {
		return isNativeBannerFetched ? 1 : 0;
	}

	/**
	 * Does nothing until a load has succeeded. The visibility change is posted to the UI thread,
	 * so the engine can call this from its own thread.
	 */
	public static void showNativeBanner() {
		if (!isNativeBannerFetched || nativeBannerView == null) {
			return;
		}

		currentactivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				nativeBannerView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Hides the banner without checking the fetched flag, because setting GONE on a banner that
	 * never loaded changes nothing.
	 */
	public static void hideNativeBanner() {
		if (nativeBannerView == null) {
			return;
		}

		currentactivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				nativeBannerView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Passes isLandScape through unchanged as an int flag. Clicks, close and exit are reported
	 * back through callbacklistener.
	 */
	public static void initAppWall(int isLandScape) {
		AdPlugInCore.getInstance().initAppWall(isLandScape);
	}
	
	public static int isSucFetchAppWall() {
		return AdPlugInCore.getInstance().ifSucFetchAppWall() ? 1 : 0;
	}
	
	public static void showAppWall() {
		AdPlugInCore.getInstance().showAppWall();
	}

	public static void showExitAppWall() {
		AdPlugInCore.getInstance().showExitAppWall();
	}
	/**
	 * Implemented in native code loaded by the host. The routing methods below call the push-ad
	 * and app-wall natives only when call_type is Cocos2d-x.
	 */
	public static native void nativeStartAudio();
	public static native void nativeFinishAudio();

	// game center
	public static void authenticateLocalPlayer() {
		// Prints a message and skips authentication when setMainActivity has not stored an
		// activity.
		try {
			DeBugFunction();
			if (currentactivity != null)
				GameCenterClass.getInstance().authenticateLocalPlayer();
			else
				System.out.print("??????? currentactivity == null ????\n");
		} catch (Exception ex) {
			System.out.println("Exception: authenticateLocalPlayer?? ");
			ex.printStackTrace();
		}

	}

	public static void onGameCenterStart() {
		try {
			GameCenterClass.getInstance().onGameCenterStart();
		} catch (Exception ex) {
			System.out.println("Exception: onGameCenterStart?? ");
			ex.printStackTrace();
		}
	}

	public static void onGameCenterStop() {
		try {
			GameCenterClass.getInstance().onGameCenterStop();
		} catch (Exception ex) {
			System.out.println("Exception: onGameCenterStop?? ");
			ex.printStackTrace();
		}
	}

	/**
	 * The hosting activity must forward its onActivityResult here so that results for requests the
	 * game-services helper started reach it.
	 */
	public static void onGameCenterActivityResult(int request,
			int response, Intent data) {
		try {
			GameCenterClass.getInstance().onActivityResult(request, response, data);
		} catch (Exception ex) {
			System.out.println("Exception: onGameCenterActivityResult?? ");
			ex.printStackTrace();
		}
	}

	public static void submitScoreToCatagory(int score, String chcat) {
		try {
			GameCenterClass.getInstance().submitScoreToCatagory(score, chcat);
		} catch (Exception ex) {
			System.out.println("Exception: submitScoreToCatagory?? ");
			ex.printStackTrace();
		}
	}

	/**
	 * Expects "action;value". Input without ';' makes names[1] throw ArrayIndexOutOfBounds for
	 * each known action. The "follow" case with "veldanix" does nothing, and "goto" opens the same
	 * page either way.
	 */
	public static void setTestFunc2(String testdata){
		// For "download;com.example.game", names[0] selects the branch and names[1] is the package
		// shown in the store. split drops trailing empty strings, so "download;" also yields a
		// single element.
		String[]names = testdata.split(";");

		// Opens the store listing through a market: URI. No FLAG_ACTIVITY_NEW_TASK is set, which
		// works because this starts from an Activity.
		if (names[0].equals("download")) {
			String storeUrl = "market://details?id=" + names[1];
			Uri uri = Uri.parse(storeUrl);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			currentactivity.startActivity(it);
		}else if (names[0].equals("follow")) {
			if (names[1].equals("veldanix")) {

			} else {
				dianZan();
			}
		}
		else if (names[0].equals("goto")){
			if (names[1].equals("facebook")){
				dianZan();
			}else{
				dianZan();
			}
		}

	}

	public static void showLeaderboard(String chcat) {
		try {
			GameCenterClass.getInstance().showLeaderboard(chcat);
		} catch (Exception ex) {
			System.out.println("Exception: showLeaderboard?? ");
			ex.printStackTrace();
		}
	}

	public static void showGameCenter() {
		try {
			GameCenterClass.getInstance().showGameCenter();
		} catch (Exception ex) {
			System.out.println("Exception: showGameCenter?? ");
			ex.printStackTrace();
		}
	}

	public static void reportAchievement(String identifier) {
		try {
			GameCenterClass.getInstance().reportAchievement(identifier);
		} catch (Exception ex) {
			System.out.println("Exception: reportAchievement?? ");
			ex.printStackTrace();
		}
	}

	// Incremental Achievement
	public static void reportAchievementIncrement(String identifier, int step) {
		try {
			GameCenterClass.getInstance().reportAchievementIncrement(identifier,
					step);
		} catch (Exception ex) {
			System.out.println("Exception: reportAchievementIncrement?? ");
			ex.printStackTrace();
		}
	}

	public static void showAchievements() {
		try {
			GameCenterClass.getInstance().showAchievements();
		} catch (Exception ex) {
			System.out.println("Exception: showAchievements?? ");
			ex.printStackTrace();
		}
	}

	// InApp
	public static int purchase(String objid, int type) {
		// Returns 1 only when the request reached IAPClass without an exception. This says nothing
		// about whether the purchase completed.
		try {
			IAPClass.getInstance().purchase(objid, type);
			return 1;
		} catch (Exception ex) {
			System.out.println("Exception: purchase?? ");
			ex.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Unlike its neighbours, this call is not wrapped in try/catch, so a helper exception reaches
	 * the caller.
	 */
	public static void declareNoneConsumableProducts(String[] noconiapnames, int noconiapcount) {
		IAPClass.getInstance().declareNoneConsumbleProducts(noconiapnames, noconiapcount);
	}
	
	public static void getAllProductsInfo(String[] iapnames, int iapcount) {
		try {
			IAPClass.getInstance().getAllProductsInfo(iapnames, iapcount);
		} catch (Exception ex) {
			System.out.println("Exception: getAllProductsInfo?? ");
			ex.printStackTrace();
		}
	}
	
	public static void restorePurchase() {
	}

	/**
	 * The hosting activity must forward purchase-flow activity results here so that IAPClass can
	 * process them.
	 */
	public static void onIAPActivityResult(int request, int response, Intent data) {
		try {
			IAPClass.getInstance().handleActivityResult(request, response, data);
		} catch (Exception ex) {
			System.out.println("Exception: onIAPActivityResult?? ");
			ex.printStackTrace();
		}
	}

	/**
	 * Uses getPackageInfo as an existence probe, where NameNotFoundException means the package is
	 * not installed. For example, "com.example.app" returns 1 when installed and 0 otherwise. This
	 * method throws if currentactivity is null.
	 */
	public static int ifInstallSoftware(String app_package_name) {
		boolean isSucInstall = false;

		PackageManager pm = currentactivity.getPackageManager();

		try {
			pm.getPackageInfo(app_package_name,
					PackageManager.GET_ACTIVITIES);

			isSucInstall = true;
		} catch (PackageManager.NameNotFoundException e) {
			isSucInstall = false;
		}
		return isSucInstall ? 1 : 0;
	}
	
	public static void recordGameStart() {
	}
	
	public static void recordGameEnd() {
	}

	public static void trackEvent(String name) {

	}

    public static void showRateApp(final String sname, final String sid) {
    	try {
    		Uri uri = Uri.parse("market://details?id=" + sname);
    		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		currentactivity.startActivity(intent);
		} catch (Exception ex) {
			System.out.println("Exception: showRateApp?? ");
			ex.printStackTrace();
		}
    }
    
    /**
     * First tries the Facebook app's page URI. startActivity throws ActivityNotFoundException when
     * nothing handles the fb: scheme, and the catch then opens the web page instead. That fallback
     * call is not itself guarded.
     */
    public static void dianZan(){
    	try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
            currentactivity.startActivity(intent);
    	}catch(Exception e){
    		currentactivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
    				.parse("http://www.facebook.com/samplegamepage")));
    	}
    }
    /**
     * Uses strID for the app's page URI and strName for the web fallback, with the same
     * try-app-then-browser pattern as dianZan.
     */
    public static void faceBook(String strName, String strID) {
		try {
			Uri uri = Uri.parse("fb://page/" + strID);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			currentactivity.startActivity(intent);
		} catch (Exception ex) {
			Uri uri = Uri.parse("https://www.facebook.com/" + strName);
			currentactivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	/**
	 * Opens the profile in the Instagram app by username, and falls back to the profile's web URL
	 * when no app handles the scheme.
	 */
	public static void instagram(String strName) {
		try {
			Uri uri = Uri.parse("instagram://user?username=" + strName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			currentactivity.startActivity(intent);
		} catch (Exception ex) {
			Uri uri = Uri.parse("https://www.instagram.com/" + strName);
			currentactivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	/**
	 * Opens the profile in the Twitter app by screen name, and falls back to the profile's web URL
	 * when no app handles the scheme.
	 */
	public static void twitter(String strName) {
		try {
			Uri uri = Uri.parse("twitter://user?screen_name=" + strName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			currentactivity.startActivity(intent);
		} catch (Exception ex) {
			Uri uri = Uri.parse("https://twitter.com/" + strName);
			currentactivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}
    
	/**
	 * Does nothing without an activity. If img names an existing file, it is decoded, written as
	 * PNG to screenshoot/<sid>.png under external storage, and attached as EXTRA_STREAM. An empty
	 * or null img sends plain text. The chooser lets the user pick the target, and exceptions are
	 * printed.
	 */
	public static void shareApp(final String stext, final String img, final String sname, final String sid) {
		if (currentactivity != null) {
			try {
		        Intent intent = new Intent(Intent.ACTION_SEND);     
		        if (img != null && !img.equals("")) {
					File file = new File(img);
					if(file != null && file.exists() && file.isFile()) {
	                    Bitmap bmp = BitmapFactory.decodeFile(img);
	                    // Dividing by a scale of 1 copies the bitmap at its original size. A scale
	                    // of 2 would turn 1080x1920 into 540x960.
	                    int scale = 1;
	                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth()/scale, bmp.getHeight()/scale, true);

	                    File filepath= Environment.getExternalStorageDirectory();
	                    
	                    File dir=new File(filepath.getAbsolutePath()+"/screenshoot/");
	                    
	                    dir.mkdirs();
	                    // The file name depends only on sid, so a later share with the same sid
	                    // overwrites the earlier PNG.
	                    String tmpname = sid+ ".png";
	                    File pngFile=new File(dir,tmpname);

	                    try (OutputStream output = new FileOutputStream(pngFile)) {
	                    	thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
	                    	output.flush();
	                    }

	                    // 获得图片的uri 
	                    Uri uri = Uri.fromFile(pngFile);
	                    intent.setType("image/png");
	                    intent.putExtra(Intent.EXTRA_STREAM, uri);
					}
				} else {
			        intent.setType("text/plain");
				}
		        intent.putExtra(Intent.EXTRA_TEXT, stext);
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        currentactivity.startActivity(Intent.createChooser(intent, "Share"));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
    }
    
    /**
     * Thin wrapper that passes "Facebook" as the name to look for; shareAppTwitter and
     * shareAppInstagram below do the same with their own names.
     */
    public static void shareAppFacebook(final String stext, final String img, final String sname, final String sid) {
    	String sTargetApp = "Facebook";
    	shareAppSearchTarget(sTargetApp,  stext, img,  sname,  sid);
    }
    
    public static void shareAppTwitter(final String stext, final String img, final String sname, final String sid) {
    	String sTargetApp = "Twitter";
    	shareAppSearchTarget(sTargetApp,  stext, img,  sname,  sid);
    }
    
    public static void shareAppInstagram(final String stext, final String img, final String sname, final String sid) {
    	String sTargetApp = "Instagram";
    	shareAppSearchTarget(sTargetApp,  stext, img,  sname,  sid);
    }
    
    /**
     * Lists the activities that accept image/png sends and takes the first whose package or
     * activity name contains the target name. It sends an intent restricted to that package, with
     * the store link appended to the text, then stops. It falls back to the generic chooser in
     * shareApp when nothing matches or anything throws.
     */
    private static void shareAppSearchTarget(String sTargetApp, final String stext, final String img, final String sname, final String sid) {
		if (currentactivity != null) {
			try {
		        Intent intent = new Intent(Intent.ACTION_SEND);     

		        {
			        intent.setType("image/png");
		        }

		        {
					PackageManager pm = currentactivity.getPackageManager();
					List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
					List<Intent> targetedShareIntents = new ArrayList<Intent>();
					for (ResolveInfo info : resInfo) {
						Intent targeted = new Intent(Intent.ACTION_SEND);
				        targeted.setType("image/png");
				        ActivityInfo activityInfo = info.activityInfo;
				        // Only three spellings are tried: as given, lower case and upper case.
				        // "Facebook" matches "facebook" or "FACEBOOK" but not "faceBook".
				        if (activityInfo.packageName.contains(sTargetApp) ||     
				                activityInfo.name.contains(sTargetApp) ||    
				                activityInfo.packageName.contains(sTargetApp.toLowerCase()) ||     
				                activityInfo.name.contains(sTargetApp.toLowerCase()) ||
				                activityInfo.packageName.contains(sTargetApp.toUpperCase()) ||     
				                activityInfo.name.contains(sTargetApp.toUpperCase()) ) {
					        if (img != null && !img.equals("")) {
			                    Bitmap bmp = BitmapFactory.decodeFile(img);
			                    int scale = 1;
			                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth()/scale, bmp.getHeight()/scale, true);

			                    File filepath= Environment.getExternalStorageDirectory();
			                    
			                    File dir=new File(filepath.getAbsolutePath()+"/screenshoot/");
			                    dir.mkdirs();
			                    
			                    String tmpname = sid+ ".png";

			                    File file=new File(dir,tmpname);
			                    try (OutputStream output = new FileOutputStream(file)) {
			                    	thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
			                    	output.flush();
			                    }

			                    // Attaches the PNG only if the write produced a regular file. A
			                    // missing file leaves a text-only share with the image/png type
			                    // set above.
			                    if (file != null && file.exists() && file.isFile()) {
				                    Uri uri = Uri.fromFile(file);
							        targeted.setType("image/png");
							        targeted.putExtra(Intent.EXTRA_STREAM, uri);
			                    }
							} else {
						        targeted.setType("text/plain");
							}
					        // The list serves only as a "found a match" marker for the fallback
					        // check below; the intent is added before its package and extras are
					        // set.
					        targetedShareIntents.add(targeted);
					        
				            targeted.setPackage(activityInfo.packageName);
					        String tmpurl = String.format("https://play.google.com/store/apps/details?id=%s",sname);
							targeted.putExtra(Intent.EXTRA_TEXT, stext + tmpurl);
					        targeted.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							currentactivity.startActivity(Intent.createChooser(targeted, "Share"));
							break;
				        }
					}
					// No installed activity matched the name, so the share goes to the generic
					// chooser instead.
					if (targetedShareIntents.isEmpty()) {
						shareApp(stext, img,  sname,  sid);
					}
				}
			} catch (Exception ex) {
				shareApp(stext, img,  sname,  sid);
			}
		}
    }
    
    public static void sendMailUrl(String tostr, String ccstr, String subjectstr, String bodystr) {
		// ACTION_SENDTO with a mailto: URI limits handlers to mail apps. The address is tostr, and
		// only the subject is filled from the arguments.
		Intent data=new Intent(Intent.ACTION_SENDTO);
		data.setData(Uri.parse("mailto:"+tostr));
		data.putExtra(Intent.EXTRA_SUBJECT, subjectstr);
		data.putExtra(Intent.EXTRA_TEXT, "");
		currentactivity.startActivity(data);
}
	
	/**
     * 使用支付结果上报系统上报支付结果
     * 
     */
    public static void gameAnalyticsChargeSuccess(String orderid, String itemtype, String wherebuy) {
    	// Looks up the purchase and its inventory info by orderid in IAPClass's maps. Both values
    	// are logged first, and the report goes out only when both lookups succeed.
    	Purchase purchase = IAPClass.getInstance().item2purchasemap.get(orderid);
    	InventoryInfo inventoryinfo=IAPClass.getInstance().inventorymap.get(orderid);
		Log.d("InventoryInfo", "gameAnalyticsChargeSuccess error: " + inventoryinfo);
		Log.d("InventoryInfo", "gameAnalyticsChargeSuccess error: " + purchase);

    	if (purchase != null&&inventoryinfo != null) {
    		GameAnalyticsClass.getInstance().gameAnalyticsChargeSuccess(purchase, inventoryinfo, itemtype, wherebuy);
    	}
    }

    /**
	 *
	 * 使用支付结果上报系统上报支付结果
	 *
	 */
	public static void GameAnalyticsChargeSuccess(Purchase purchase, InventoryInfo inventoryinfo) {
		// The design event is recorded before the null check, so it is counted even when the
		// business event is skipped.
		GameAnalytics.addDesignEventWithEventId("GameAnalyticsPayEvent", 1.0);
		if (purchase == null || inventoryinfo == null)
			return;
		Log.d("InventoryInfo", "gameAnalyticsChargeSuccess error: " + inventoryinfo.sku_currencycode + ":" + inventoryinfo.sku_priceIncents);
		// Argument order follows GameAnalytics' business event: currency, amount in cents, item
		// type (the fixed label "item_type"), item id (the SKU), cart type ("where_buy"), receipt
		// (the purchase JSON), store and signature.
		GameAnalytics.addBusinessEventWithCurrency(
				inventoryinfo.sku_currencycode, inventoryinfo.sku_priceIncents,
				"item_type", purchase.getSku(), "where_buy",
				purchase.getOriginalJson(), "google_play",
				purchase.getSignature());
	}

	/**
	 * Overload for callers holding SkuDetails instead of inventory info; it delegates without any
	 * null check.
	 */
	public static void gameAnalyticsChargeSuccess(Purchase purchase, SkuDetails skudetails) {
		GameAnalyticsClass.getInstance().gameAnalyticsChargeSuccess(purchase, skudetails);
	}

	/**
	 * Each mission and event wrapper below passes its arguments unchanged to GameAnalyticsClass,
	 * with no try/catch.
	 */
	public static void gameAnalyticsMissionBegin(String strMissionID) {
		GameAnalyticsClass.getInstance().gameAnalyticsMissionBegin(strMissionID);
    }
    
    public static void gameAnalyticsMissionComplete(String strMissionID) {
    	GameAnalyticsClass.getInstance().gameAnalyticsMissionComplete(strMissionID);
    }

    public static void gameAnalyticsMissionFailed(String strMissionID, String strCause) {
    	GameAnalyticsClass.getInstance().gameAnalyticsMissionFailed(strMissionID, strCause);
    }
    
    public static void gameAnalyticsEvent(String strEventID) {
    	GameAnalyticsClass.getInstance().gameAnalyticsEvent(strEventID);
    }

    public static void gameAnalyticsEventData(String strEventID, String key, String value) {
    	GameAnalyticsClass.getInstance().gameAnalyticsEventData(strEventID, key, value);
    }

    public static void gameAnalyticsEventData_2(String strEventID, String key_1, String value_1, String key_2, String value_2) {
    	GameAnalyticsClass.getInstance().gameAnalyticsEventData_2(strEventID, key_1, value_1, key_2, value_2);
    }

    public static void gameAnalyticsGetGoal(String strEventID, int num) {
    	GameAnalyticsClass.getInstance().gameAnalyticsGetGoal(strEventID, num);
    }

    public static void gameAnalyticsUseGoal(String strEventID, int num) {
    	GameAnalyticsClass.getInstance().gameAnalyticsUseGoal(strEventID, num);
    }

    /**
     * Entry points into native code for purchase and price results. Nothing in this class calls
     * them.
     */
    public static native void nativePurchaseID(final String proid, final boolean iscomplete,final boolean isrestore);
    public static native void nativeGetProductPrice(final String proid, final String price, final String isCaffes, final boolean isNoCon);

	public static native void nativeSetInitEnvironment(final Context activitycontext);
    public static native void nativeNotFinishReward(final String adName);
    public static native void nativeFinishReward(final String adName);
    
    public static native void nativePushAdClose();
    public static native void nativePushAdStart();
    public static native void nativePushAdClick();

    public static native void nativeAppWallClick(final String adName);
    public static native void nativeAppWallClose();
    public static native void nativeAppWallExitApplication();
	public static native void nativeTestFunc(final String testData);
	public static native void nativeShowAd();
	public static native void nativeHideAd();
	/**
	 * Posts the toast to the UI thread, so it can be called from any thread once setMainActivity
	 * has run.
	 */
	public static void showDebugToast(final String str) {
		toastStr = str;
		currentactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(currentactivity, str, Toast.LENGTH_SHORT).show();
            }
        });
	}
	
	/**
	 * Routing rule shared by all six callback methods: Cocos2d-x goes to the matching native
	 * method, and Unity goes to the registered listener, with an error logged if none is set. Any
	 * other call_type is only logged.
	 */
	private static void pushAdCloseCallback() {
		if (call_type == CallType.CALLTYPE_CALLBYCOCOS2DX) {
			nativePushAdClose();
		} else if (call_type == CallType.CALLTYPE_CALLBYUNITY) {
			if (callbackinterfaceforunity != null) {			
				callbackinterfaceforunity.onPushAdCloseListener();
			} else {
				Log.e("AdplugIn unity", "AdPlugIn.callbackinterfaceforunity == null");
			}
		} else {
			Log.e("AdplugIn", "NO CALL TYPE");
		}
	}
	
	private static void pushAdStartCallback() {
		if (call_type == CallType.CALLTYPE_CALLBYCOCOS2DX) {
			nativePushAdStart();
		} else if (call_type == CallType.CALLTYPE_CALLBYUNITY) {
			if (callbackinterfaceforunity != null) {			
				callbackinterfaceforunity.onPushAdStartListener();
			} else {
				Log.e("AdplugIn unity", "AdPlugIn.callbackinterfaceforunity == null");
			}
		} else {
			Log.e("AdplugIn", "NO CALL TYPE");
		}
	}

	private static void pushAdClickCallback() {
		if (call_type == CallType.CALLTYPE_CALLBYCOCOS2DX) {
			nativePushAdClick();
		} else if (call_type == CallType.CALLTYPE_CALLBYUNITY) {
			if (callbackinterfaceforunity != null) {			
				callbackinterfaceforunity.onPushAdClickListener();
			} else {
				Log.e("AdplugIn unity", "AdPlugIn.callbackinterfaceforunity == null");
			}
		} else {
			Log.e("AdplugIn", "NO CALL TYPE");
		}
	}
	
	/**
	 * Forwards the path that AdPlugInCore's onAppWallClickListener supplies; it arrives here as
	 * adname.
	 */
	private static void appWallClickCallback(String adname) {
		if (call_type == CallType.CALLTYPE_CALLBYCOCOS2DX) {
			nativeAppWallClick(adname);
		} else if (call_type == CallType.CALLTYPE_CALLBYUNITY) {
			if (callbackinterfaceforunity != null) {			
				callbackinterfaceforunity.onAppWallClick(adname);
			} else {
				Log.e("AdplugIn unity", "AdPlugIn.callbackinterfaceforunity == null");
			}
		} else {
			Log.e("AdplugIn", "NO CALL TYPE");
		}
	}

	private static void appWallCloseCallback() {
		if (call_type == CallType.CALLTYPE_CALLBYCOCOS2DX) {
			nativeAppWallClose();
		} else if (call_type == CallType.CALLTYPE_CALLBYUNITY) {
			if (callbackinterfaceforunity != null) {			
				callbackinterfaceforunity.onAppWallClose();
			} else {
				Log.e("AdplugIn unity", "AdPlugIn.callbackinterfaceforunity == null");
			}
		} else {
			Log.e("AdplugIn", "NO CALL TYPE");
		}
	}
	
	private static void appWallExitApplicationCallback() {
		if (call_type == CallType.CALLTYPE_CALLBYCOCOS2DX) {
			nativeAppWallExitApplication();
		} else if (call_type == CallType.CALLTYPE_CALLBYUNITY) {
			if (callbackinterfaceforunity != null) {			
				callbackinterfaceforunity.onAppWallExitApplication();
			} else {
				Log.e("AdplugIn unity", "AdPlugIn.callbackinterfaceforunity == null");
			}
		} else {
			Log.e("AdplugIn", "NO CALL TYPE");
		}
	}
	public static void IRateEvent(){
	}

	/**
	 * Checks the suffix of the configuration's language code: "zh" gives true and "en" gives
	 * false.
	 */
	public static boolean isZh() {
	    Locale locale = currentactivity.getResources().getConfiguration().locale;
	    String language = locale.getLanguage();
	    if (language.endsWith("zh"))
	        return true;
	    else
	        return false;
	}

	/**
     * 获取系统总内存
     *
     * @return 总内存大小，单位为MB。
     */
    public static long getTotaoMemory() {
        // Reads only the first line of /proc/meminfo, which on Linux is the total, such as
        // "MemTotal:  3924316 kB".
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        String firstLine = null;
        BufferedReader localBufferedReader = null;

        try {
            localBufferedReader = new BufferedReader(
                    new FileReader(memInfoPath), 8);
            String line = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
            if (line != null) {
                firstLine = line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // If /proc/meminfo could not be opened or its first line was empty, firstLine is still null
        // here and indexOf throws NullPointerException; nothing in this method catches it.
        int begin = firstLine.indexOf(':');
        // Takes the text between ':' and the first 'k' and trims it. "MemTotal:  3924316 kB"
        // yields 3924316, and integer division by 1024 returns 3832 MB.
        int end = firstLine.indexOf('k');
        long initial_memory = Long.parseLong(firstLine.substring(begin + 1, end).trim());
        return initial_memory / 1024;//mb
    }
    
    /** 返回当前可用内存 */
    public static long getAvailMemory() {
        // availMem is in bytes, and two integer divisions by 1024 turn it into MB, truncating:
        // 1610612736 bytes returns 1536.
        ActivityManager am = (ActivityManager) currentactivity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // 将获取的内存大小规格化
        return mi.availMem / 1024 / 1024;
    }
    
    /**
     * Copies an asset to newPath in 1024-byte chunks until read returns -1. If the target already
     * exists, the copy is posted to the UI thread and overwrites it; otherwise it runs on the
     * caller's thread. A missing parent directory makes FileOutputStream throw, which is printed.
     * Nothing happens without an activity.
     */
    public static void copyFileFromAssetsToSDCard(final String oldPath, final String newPath) { 
    	
    	if (currentactivity != null) {
			try { 
	            File fWrite = new File(newPath);
	            if (fWrite.exists()) {
	            	currentactivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
			                try {
						    	File fWrite = new File(newPath);
				                try (InputStream is = currentactivity.getAssets().open(oldPath);
				                     FileOutputStream fos = new FileOutputStream(fWrite)) {
				                
				                byte[] buffer = new byte[1024]; 
				                while(true) {
				                	 
						             int byteCount = is.read(buffer);
						             if (byteCount == -1) {
						            	 break;
						             }
						             fos.write(buffer, 0, byteCount); 
						        }
				                fos.flush(); 
				                }
				            } catch (Exception e) { 
				                e.printStackTrace(); 
				            }
						}
					});
	            } else {
	                try (InputStream is = currentactivity.getAssets().open(oldPath);
		                 FileOutputStream fos = new FileOutputStream(fWrite)) {

	                byte[] buffer = new byte[1024]; 
	                while(true) {
	                	 
			             int byteCount = is.read(buffer);
			             if (byteCount == -1) {
			            	 break;
			             }
			             fos.write(buffer, 0, byteCount); 
			        }
	                fos.flush(); 
	                }
	            }
	        } catch (Exception e) { 
	            e.printStackTrace(); 
	        } 
    	}
    }
    
    /**
     * Returns the app's own versionCode, or 0 when no activity is set or the lookup throws.
     */
    public static int getVersion() {
    	int nVersion = 0;
    	if (currentactivity != null) {
    		try {
    			PackageManager manager = currentactivity.getPackageManager();
    			PackageInfo info = manager.getPackageInfo(currentactivity.getPackageName(), 0);
    			nVersion = info.versionCode;
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	return nVersion;
    }
    
    /**
     * Returns the MD5 of the first signing certificate as 32 lowercase hex characters, or an empty
     * string on any exception.
     */
    public static String getSignatureMd5() {
    	String sMd5 = "";
    	try {
    		PackageInfo packageInfo = currentactivity.getPackageManager().getPackageInfo(currentactivity.getPackageName(), PackageManager.GET_SIGNATURES);
    		Signature[] signatures = packageInfo.signatures;
    		Signature sign = signatures[0];
    		MessageDigest digest=MessageDigest.getInstance("md5");
    		byte [] btData = sign.toByteArray();
    		digest.update(btData,0, btData.length);
    		byte [] result = digest.digest();
    		StringBuffer sb = new StringBuffer();
    		for(byte bt : result) {
    			// Masking keeps bytes non-negative, so -1 becomes 255 and prints "ff" instead of
    			// "ffffffff". The check below pads single digits: 0x0a prints "0a", not "a".
    			int number = bt&0xff;
    			String str = Integer.toHexString(number);
    			if (str.length() == 1) {
    				sb.append("0");
    			}
    			sb.append(str);
    		}
    		sMd5 = sb.toString();
    	} catch (Exception exception) {
    		exception.printStackTrace();
    	}
    	return sMd5;
    }

    /**
     * Returns 1 when RECORD_AUDIO permission is granted. It checks permission state, not whether a
     * microphone exists.
     */
    public static int isHaveMicrophone() {
    	boolean isHaveMicrophone= false;

	    if (PermissionChecker.checkSelfPermission(currentactivity, Manifest.permission.RECORD_AUDIO)
	         == PackageManager.PERMISSION_GRANTED) {

	        // Permission is granted
			Log.d("11111111111111", "isHaveMicrophone1");
			isHaveMicrophone = true;
	    }

		return isHaveMicrophone ? 1 : 0;

	}

	/**
	 * Asks for the permission only while it is not granted. Request code 100 is what the
	 * activity's onRequestPermissionsResult receives, and this class does not handle that result.
	 */
	public static void requestMicrophone() {
		Log.d("11111111111111", "requestMicrophone");
		if (PermissionChecker.checkSelfPermission(currentactivity, Manifest.permission.RECORD_AUDIO)
				!= PackageManager.PERMISSION_GRANTED) {
			Log.d("11111111111111", "requestMicrophone1");

			ActivityCompat.requestPermissions(currentactivity,
					new String[]{Manifest.permission.RECORD_AUDIO},
					100);
		}
	}
}
