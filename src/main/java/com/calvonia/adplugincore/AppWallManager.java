/*
 * Opens the app wall screen with the apps PushAdManager has loaded so far; setActivity has to come
 * before show or showExit, and init sets the orientation handed to the screen. start copies the
 * current list into a serializable AppWallData extra, so the screen gets a snapshot taken at that
 * moment.
 */
package com.calvonia.adplugincore;

import android.app.Activity;
import android.content.Intent;

import com.calvonia.appwall.AppWallActivity;
import com.calvonia.appwall.AppWallData;
import com.calvonia.appwall.ExitActivity;

import java.util.List;

/**
 * 游戏墙：显示推广弹窗已取到的游戏，第一个大图
 */
public class AppWallManager {
	private static AppWallManager instance = null;
	private Activity activity = null;
	private int orientation = 0; // 1为横屏

	public static AppWallManager getInstance() {
		if (instance == null) {
			instance = new AppWallManager();
		}
		return instance;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void init(int orientation) {
		this.orientation = orientation;
	}

	/**
	 * True once any load, from fetch or add, found its app; it does not depend on a push ad being
	 * set.
	 */
	public boolean isFetched() {
		return !PushAdManager.getInstance().getApps().isEmpty();
	}

	public void show() {
		start(false);
	}

	// 有游戏时显示退出游戏墙，否则只显示退出界面
	public void showExit() {
		if (isFetched()) {
			start(true);
		} else {
			activity.startActivity(new Intent(activity, ExitActivity.class));
		}
	}

	private void start(boolean exit) {
		List<AppWallData.AppItem> apps = PushAdManager.getInstance().getApps();
		Intent intent = new Intent(activity, AppWallActivity.class);
		intent.putExtra("appwall", new AppWallData(apps));
		intent.putExtra("exit", exit);
		// These three extra keys, "oritention" spelling included, are what the screen is given;
		// renaming one changes what it receives.
		intent.putExtra("oritention", orientation);
		activity.startActivity(intent);
	}
}
