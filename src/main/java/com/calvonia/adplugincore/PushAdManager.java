/*
 * Loads promotion campaigns from a web service on background threads and shares the results
 * between the push ad dialog and the app wall. Each load reads the JSON, keeps only the campaign
 * whose Id equals the requested number and records it in an insertion-ordered map keyed by Id.
 * fetch also downloads that campaign's image and, when the download works, makes it the current
 * push ad. The map, push ad and bitmap are guarded by the instance lock, and show copies the pair
 * under it before switching to the UI thread.
 */
package com.calvonia.adplugincore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.calvonia.appwall.AppWallData;
import com.calvonia.promotion.PromotionHelper;
import com.veldanix.promotion.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 推广弹窗：从推广服务取游戏列表（推广活动的JSON：CampaignData里的Id、Bundle、Image），
 * 游戏指定id的那个作为弹窗广告；取到的游戏也给游戏墙用
 */
public class PushAdManager {
	private static PushAdManager instance = null;
	private Activity activity = null;
	/**
	 * Loading the same Id again replaces the item but keeps its first position, since
	 * LinkedHashMap keeps insertion order on a re-put.
	 */
	private final Map<String, AppWallData.AppItem> apps = new LinkedHashMap<String, AppWallData.AppItem>(); // 已取到的游戏
	private AppWallData.AppItem pushAd = null; // 当前弹窗广告
	private Bitmap pushAdBitmap = null;

	public static PushAdManager getInstance() {
		if (instance == null) {
			instance = new PushAdManager();
		}
		return instance;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Empties the app wall list and makes isFetched false until a later fetch succeeds.
	 */
	public synchronized void init() {
		apps.clear();
		pushAd = null;
		pushAdBitmap = null;
	}

	// 取列表并把指定id的游戏设为弹窗广告
	public void fetch(final String webServiceURL, final int pushAdId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				AppWallData.AppItem item = load(webServiceURL, pushAdId);
				// An item with no Image, or whose bitmap fails to load, stays in the app list but
				// does not become the push ad.
				if (item != null && item.getImage() != null) {
					Bitmap bitmap = PromotionHelper.loadBitmap(item.getImage());
					if (bitmap != null) {
						// Item and bitmap are set together under the lock, so show never gets one
						// without the other.
						synchronized (PushAdManager.this) {
							pushAd = item;
							pushAdBitmap = bitmap;
						}
					}
				}
			}
		}).start();
	}

	// 只把指定id的游戏加入列表
	public void add(final String webServiceURL, final int pushAdId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				load(webServiceURL, pushAdId);
			}
		}).start();
	}

	public synchronized boolean isFetched() {
		return pushAd != null;
	}

	/**
	 * Returns a copy, so callers can iterate while loader threads keep adding.
	 */
	synchronized List<AppWallData.AppItem> getApps() {
		return new ArrayList<AppWallData.AppItem>(apps.values());
	}

	public void show() {
		final AppWallData.AppItem item;
		final Bitmap bitmap;
		synchronized (this) {
			item = pushAd;
			bitmap = pushAdBitmap;
		}
		// A non-null item always comes with its bitmap, since both are set and cleared together.
		if (item == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ImageView imageView = new ImageView(activity);
				imageView.setImageBitmap(bitmap);
				final AlertDialog dialog = new AlertDialog.Builder(activity)
						.setView(imageView)
						.setNegativeButton(ResourceUtil.getResourceId(activity.getPackageName(), "string", "pushad_close"), null)
						.create();
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the app or its store page and reports the click; the dismiss then
						// also fires the close callback below.
						PromotionHelper.openApp(activity, item.getPackageName());
						if (AdPlugInCore.callbackinterface != null) {
							AdPlugInCore.callbackinterface.onPushAdClickListener();
						}
						dialog.dismiss();
					}
				});
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						if (AdPlugInCore.callbackinterface != null) {
							AdPlugInCore.callbackinterface.onPushAdCloseListener();
						}
					}
				});
				dialog.show();
				// The start callback fires only after the dialog is on screen.
				if (AdPlugInCore.callbackinterface != null) {
					AdPlugInCore.callbackinterface.onPushAdStartListener();
				}
			}
		});
	}

	// 从推广服务读列表，把指定id的游戏记下并返回；取不到返回null
	private AppWallData.AppItem load(String webServiceURL, int pushAdId) {
		try {
			InputStream in = new URL(webServiceURL).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Utils.copyStream(in, out);
			in.close();
			// Expects an object holding a CampaignData array. Id is compared as text, so pushAdId
			// 7 matches "7" but not "07".
			JSONArray list = new JSONObject(out.toString("UTF-8")).getJSONArray("CampaignData");
			for (int i = 0; i < list.length(); ++i) {
				JSONObject app = list.getJSONObject(i);
				if (String.valueOf(pushAdId).equals(app.optString("Id"))) {
					// A missing Image gives a null image, but a missing Bundle throws, so that
					// load returns null without adding anything.
					AppWallData.AppItem item = new AppWallData.AppItem(app.optString("Image", null), app.getString("Bundle"));
					synchronized (this) {
						apps.put(app.getString("Id"), item);
					}
					return item;
				}
			}
		} catch (Exception e) {
			// Any network, stream or JSON error is printed and the load returns null, leaving the
			// list unchanged.
			e.printStackTrace();
		}
		return null;
	}
}
