/*
 * Confirmation screen for leaving the app. onCreate loads the exit layout and wires its yes button
 * to finish both this screen and the host activity. Its no button and the back key close only this
 * screen. Each outcome is reported to AdPlugInCore.callbackinterface when one is set.
 */
package com.calvonia.appwall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calvonia.adplugincore.AdPlugInCore;
import com.calvonia.adplugincore.ResourceUtil;

/**
 * 游戏退出界面
 */
public class ExitActivity extends Activity {
	// 关闭退出界面
	private void closeAppWall() {
		finish();
		// Follows finish directly so this screen fades out instead of using the default
		// transition.
		overridePendingTransition(
				0,
				ResourceUtil.getResourceId(getApplicationContext()
						.getPackageName(), "anim", "fade_out"));
		if (AdPlugInCore.callbackinterface != null) {
			AdPlugInCore.callbackinterface.onAppWallClose();
		}
	}

	// 退出应用
	private void exitApp() {
		finish();
		// Relies on AdPlugInCore.setMainActivity having been called; the exit event is sent after
		// both activities are finishing.
		AdPlugInCore.getInstance().exitMainActivity();
		if (AdPlugInCore.callbackinterface != null) {
			AdPlugInCore.callbackinterface.onAppWallExitApplication();
		}
	}

	// 按返回键
	public void onBackPressed() {
		// Back finishes the screen through the default handling, then fades and reports a close
		// just like the no button.
		super.onBackPressed();
		overridePendingTransition(
				0,
				ResourceUtil.getResourceId(getApplicationContext()
						.getPackageName(), "anim", "fade_out"));
		if (AdPlugInCore.callbackinterface != null) {
			AdPlugInCore.callbackinterface.onAppWallClose();
		}
	}

	// 进入退出界面
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getResourceId(getApplicationContext()
				.getPackageName(), "layout", "exit"));
		ImageView yesView = (ImageView) findViewById(ResourceUtil
				.getResourceId(getApplicationContext().getPackageName(), "id",
						"exityes"));
		yesView.setOnClickListener(
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						exitApp();
					}
				});
		ImageView noView = (ImageView) findViewById(ResourceUtil
				.getResourceId(getApplicationContext().getPackageName(), "id",
						"exitno"));
		noView.setOnClickListener(
						new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								closeAppWall();
							}
						});
	}
}
