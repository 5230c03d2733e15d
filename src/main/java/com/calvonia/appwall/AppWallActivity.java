/*
 * Shows the promotion wall. onCreate picks a layout from the exit and orientation extras, scales
 * it to fit the screen and wires the close and exit buttons. A worker thread then reads the
 * AppWallData extra, loads the first item's large image and builds the grid cells. Because views
 * may only be changed on the UI thread, the worker posts its results to handler, which applies
 * bitmaps, click handlers and the adapter. Clicks go through PromotionHelper and are reported to
 * AdPlugInCore.callbackinterface when one is set.
 */
package com.calvonia.appwall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.calvonia.adplugincore.AdPlugInCore;
import com.calvonia.adplugincore.ResourceUtil;
import com.calvonia.promotion.PromotionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏墙
 */
public class AppWallActivity extends Activity {
	/**
	 * Runs on the UI thread and dispatches on msg.what. Code 0 sets the large bitmap from obj and
	 * opens clickedPackageName on tap. Code 1 sets the placeholder resource from arg1 and opens
	 * the store. Code 2 attaches the adapter. Code 3 expects obj as a list of ImageView, Bitmap
	 * and package-name tag. Code 4 expects obj as an ImageView with a resource id in arg1.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				if (msg.what == 0) {
					backgroundView.setImageBitmap((Bitmap) msg.obj);
					backgroundView
							.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The package name is read at tap time; the worker stores it
									// before posting message 0, so it is already set here.
									openApp(clickedPackageName);
								}
							});
				} else if (msg.what == 1) {
					backgroundView.setImageResource(msg.arg1);
					backgroundView
							.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View v) {
									openAllApps();
								}
							});
				} else if (msg.what == 2) {
					gridView.setAdapter(adapter);
				} else if (msg.what == COMPLETED_LIST_ITEM) {
					@SuppressWarnings("unchecked")
					ArrayList<Object> list = (ArrayList<Object>) msg.obj;
					((ImageView) list.get(0)).setImageBitmap((Bitmap) list
							.get(1));
					((ImageView) list.get(0)).setTag(list.get(2));
					((ImageView) list.get(0))
							.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The tag set just above carries the package name, so each
									// cell opens its own app.
									openApp((String) v.getTag());
								}
							});
				} else if (msg.what == COMPLETED_LIST_ITEM_DEFAULT) {
					((ImageView) msg.obj).setImageResource(msg.arg1);
					((ImageView) msg.obj)
							.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View v) {
									openAllApps();
								}
							});
				}
			} catch (Exception e) {
				Log.e("eeeeeeeeeeeeeeee", "error");
			}
		}
	};
	/**
	 * Codes for a grid cell that got its image (3) or falls back to a default image (4); unlike
	 * codes 0 to 2, these are public.
	 */
	public static final int COMPLETED_LIST_ITEM = 3;
	public static final int COMPLETED_LIST_ITEM_DEFAULT = 4;

	private String clickedPackageName; // 大图标展示的游戏包名
	private AppWallAdapter adapter;
	private ImageView backgroundView; // 大图标视图
	private GridView gridView;
	private boolean exitMode; // 是否为退出游戏墙
	private int orientation; // 显示方向

	// 打开所有应用
	private void openAllApps() {
		PromotionHelper.openStore(this);
		if (AdPlugInCore.callbackinterface != null) {
			AdPlugInCore.callbackinterface.onAppWallClickListener("WindforceAllApps");
		}
	}

	// 打开某个应用
	private void openApp(String packageName) {
		PromotionHelper.openApp(this, packageName);
		if (AdPlugInCore.callbackinterface != null) {
			AdPlugInCore.callbackinterface.onAppWallClickListener(packageName);
		}
	}

	// 关闭游戏墙
	private void closeAppWall() {
		finish();
		// Called right after finish so the closing screen fades out; 0 means no enter animation
		// for the screen underneath.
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
		// Closes this screen first, then the host activity stored through
		// AdPlugInCore.setMainActivity, which must have been set, and only then reports the exit.
		finish();
		AdPlugInCore.getInstance().exitMainActivity();
		if (AdPlugInCore.callbackinterface != null) {
			AdPlugInCore.callbackinterface.onAppWallExitApplication();
		}
	}

	/**
	 * The default back handling finishes the activity, so this gives the same fade and close event
	 * as the title tap.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(
				0,
				ResourceUtil.getResourceId(getApplicationContext()
						.getPackageName(), "anim", "fade_out"));
		if (AdPlugInCore.callbackinterface != null) {
			AdPlugInCore.callbackinterface.onAppWallClose();
		}
	}

	// 进入游戏墙
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		exitMode = getIntent().getBooleanExtra("exit", false);
		// Any oritention value other than 1 picks a portrait layout, while the placeholder check
		// further down treats any value other than 0 as landscape.
		orientation = getIntent().getIntExtra("oritention", 0);
		String appwall = "appwall";
		// The layout name combines both extras: exit true with orientation 1 gives
		// exitlandscapeappwall, and exit false with orientation 0 gives appwall.
		if (exitMode) {
			appwall = "exitappwall";
			if (1 == orientation) {
				appwall = "exitlandscapeappwall";
			}
		} else {
			if (1 == orientation) {
				appwall = "landscapeappwall";
			}
		}
		setContentView(ResourceUtil.getResourceId(getApplicationContext()
				.getPackageName(), "layout", appwall));
		View appwallLayoutView = findViewById(ResourceUtil.getResourceId(
				getApplicationContext().getPackageName(), "id", "layout"));
		ViewGroup.LayoutParams layoutParams = appwallLayoutView
				.getLayoutParams();
		Display display = getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		float screenWidth = outSize.x;
		float screenHeight = outSize.y;
		// These are the sizes declared in the layout, so it must give fixed pixel sizes for the
		// ratios below to be positive.
		int layoutWidth = layoutParams.width;
		int layoutHeight = layoutParams.height;
		// 最多占屏幕的0.9
		float widthRate = 0.9f * screenWidth / layoutWidth;
		float heightRate = 0.9f * screenHeight / layoutHeight;
		// The smaller ratio is used on both axes so the aspect ratio is kept. A 1080 by 1920
		// screen and an 800 by 600 layout give 1.215 and 2.88, so the scale is 1.215 and the
		// layout spans 90 percent of the width.
		float rate = widthRate < heightRate ? widthRate : heightRate;
		appwallLayoutView.setScaleX(rate);
		appwallLayoutView.setScaleY(rate);
		ImageView titleView = (ImageView) findViewById(ResourceUtil
				.getResourceId(getApplicationContext().getPackageName(), "id",
						"title"));
		titleView
				.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeAppWall();
					}
				});
		// In exit mode, yes also closes the host app, while no behaves like the title tap.
		if (exitMode) {
			ImageView yesView = (ImageView) findViewById(ResourceUtil
					.getResourceId(getApplicationContext().getPackageName(),
							"id", "exityes"));
			yesView.setOnClickListener(
							new android.view.View.OnClickListener() {
								@Override
								public void onClick(
										View v) {
									exitApp();
								}
							});
			ImageView noView = (ImageView) findViewById(ResourceUtil
					.getResourceId(getApplicationContext().getPackageName(),
							"id", "exitno"));
			noView
					.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(
										View v) {
									closeAppWall();
								}
							});
		}
		// Item data and the large image are prepared here so image loading does not run on the UI
		// thread; every view change goes back through handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 在后台线程中准备游戏墙数据
				List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
				Intent intent = getIntent();
				AppWallData appWall = (AppWallData) intent
						.getSerializableExtra("appwall");
				// Without the appwall extra no message is posted, so the grid never gets an
				// adapter.
				if (appWall != null) {
					for (int i = 0; i < appWall.getAppItems().size(); ++i) {
						// 不是第一个游戏，加入网格数据
						if (i != 0) {
							Map<String, Object> cell = new HashMap<String, Object>();
							cell.put("image", appWall.getAppItems().get(i)
									.getImage());
							cell.put("packagename", appWall.getAppItems()
									.get(i).getPackageName());
							data.add(cell);
						} else {
							int id = ResourceUtil.getResourceId(
									getApplicationContext().getPackageName(),
									"id", "background");
							backgroundView = (ImageView) findViewById(id);
							// 如果有图片就展示
							if (appWall.getAppItems().get(i).getImage() != null) {
								clickedPackageName = appWall.getAppItems()
										.get(i).getPackageName();
								Bitmap bigImageBitmap = PromotionHelper
										.loadBitmap(appWall.getAppItems()
												.get(i).getImage());
								Message message = new Message();
								message.what = 0;
								message.obj = bigImageBitmap;
								handler.sendMessage(message);
							}
							// 没有图片时横屏展示默认大图标
							else {
								// In portrait (orientation 0) with no image nothing is posted, so
								// the background keeps what the layout shows.
								if (orientation != 0) {
									int resId = ResourceUtil.getResourceId(
											getApplicationContext()
													.getPackageName(),
											"drawable",
											"bigplaceholderlandscape");
									Message message = new Message();
									message.what = 1;
									message.arg1 = resId;
									handler.sendMessage(message);
								}
							}
						}
					}
					// 不足4个时用空格子补齐
					for (int i = 4 - data.size(); i > 0; --i) {
						Map<String, Object> cell = new HashMap<String, Object>();
						cell.put("image", null);
						cell.put("download", null);
						cell.put("packagename", null);
						data.add(cell);
					}
					// adapter and gridView are assigned before message 2 is posted, because the
					// handler reads both when it handles that message.
					adapter = new AppWallAdapter(AppWallActivity.this, data);
					int id = ResourceUtil
							.getResourceId(getApplicationContext()
									.getPackageName(), "id", "grid");
					gridView = (GridView) findViewById(id);
					Message messageForFetchAllData = new Message();
					messageForFetchAllData.what = 2;
					handler.sendMessage(messageForFetchAllData);
				}
			}
		}).start();
	}
}
