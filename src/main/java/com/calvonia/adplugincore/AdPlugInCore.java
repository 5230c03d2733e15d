/*
 * Shared facade over the ad plug-in. A lazily built single instance holds the host activity and
 * forwards push-ad and app-wall calls to PushAdManager and AppWallManager. The app-wall screens
 * read the static callback field to report clicks, closes and exits. setMainActivity must run
 * before openStore or exitMainActivity, because both use the stored activity.
 */
package com.calvonia.adplugincore;

import android.app.Activity;
import android.os.Handler;

import com.calvonia.promotion.PromotionHelper;

/**
 * 插件公用函数库 所有的具体外部SDK插件公用方法
 * 
 */
public class AdPlugInCore {

	/**
	 * Read directly by the app-wall screens, which check it for null before each call, so events
	 * are dropped until a callback is set.
	 */
	public static CallBackInterface callbackinterface = null; // 广告回调接口
	public static Handler handle = new Handler(); // 主线程
	private Activity mainActivity = null; // 主activity
	private static AdPlugInCore instance = null;

	/**
	 * Created on the first call; every later call returns the same object.
	 */
	public static AdPlugInCore getInstance() {
		if (instance == null) {
			instance = new AdPlugInCore();
		}
		return instance;
	}

	/**
	 * Once a callback is stored, later calls leave it in place and the new one is ignored.
	 */
	public void setCallBack(CallBackInterface callbackinterface) {
		if (AdPlugInCore.callbackinterface == null) {
			AdPlugInCore.callbackinterface = callbackinterface;
		}
	}

	/**
	 * Passes the same activity to both managers, so they share the host used here for the store
	 * and for exiting.
	 */
	public void setMainActivity(Activity activity) {
		mainActivity = activity;
		PushAdManager.getInstance().setActivity(activity);
		AppWallManager.getInstance().setActivity(activity);
	}

	/**
	 * 获取广告插件版本
	 * 
	 */
	public String getAdPlugInCoreVersion() {
		return "2.0";
	}

	/**
	 * Prints a marker with the method name taken from the current stack trace at index 1.
	 */
	public void DeBugFunction() {
		System.out.println("=====Java=========="
				+ Thread.currentThread().getStackTrace()[1].getMethodName());
	}

	public void initAppWall(int orientation) {
		AppWallManager.getInstance().init(orientation);
	}

	public void initPushAd() {
		PushAdManager.getInstance().init();
	}

	public void fetchPushAd(String webServiceURL, int pushAdId) {
		PushAdManager.getInstance().fetch(webServiceURL, pushAdId);
	}

	public void addPushAd(String webServiceURL, int pushAdId) {
		PushAdManager.getInstance().add(webServiceURL, pushAdId);
	}

	public boolean ifSucFetchPushAd() {
		return PushAdManager.getInstance().isFetched();
	}

	public boolean ifSucFetchAppWall() {
		return AppWallManager.getInstance().isFetched();
	}

	public void showPushAd() {
		PushAdManager.getInstance().show();
	}

	public void showAppWall() {
		AppWallManager.getInstance().show();
	}

	public void showExitAppWall() {
		AppWallManager.getInstance().showExit();
	}

	public void openStore() {
		PromotionHelper.openStore(mainActivity);
	}

	/**
	 * Throws if setMainActivity has not been called, because mainActivity starts as null.
	 */
	public void exitMainActivity() {
		mainActivity.finish();
	}
}
