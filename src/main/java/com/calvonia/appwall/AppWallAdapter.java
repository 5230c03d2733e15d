/*
 * Feeds the app wall grid, one ImageView per app map, read by the keys "image" and "packagename".
 * Each getView call starts a thread that loads the image and sends AppWallActivity's handler
 * either the view, bitmap and package name, or the view and the placeholder's drawable id when
 * there is no bitmap.
 */
package com.calvonia.appwall;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvonia.adplugincore.ResourceUtil;
import com.calvonia.promotion.PromotionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 游戏墙网格：每格一个游戏，图片在后台加载后交给游戏墙的handler
 */
public class AppWallAdapter extends BaseAdapter {
	private AppWallActivity activity;
	private List<Map<String, Object>> data;

	public AppWallAdapter(AppWallActivity activity, List<Map<String, Object>> data) {
		this.activity = activity;
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused as is; otherwise the appwallcell layout is inflated,
		// and its root has to be an ImageView because of this cast.
		final ImageView view = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(ResourceUtil.getResourceId(
						activity.getPackageName(), "layout", "appwallcell"), parent, false));
		final String image = (String) data.get(position).get("image");
		final String packageName = (String) data.get(position).get("packagename");
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A null image skips the download and goes straight to the placeholder.
				Bitmap bitmap = image != null ? PromotionHelper.loadBitmap(image) : null;
				Message message = new Message();
				if (bitmap != null) {
					// COMPLETED_LIST_ITEM carries view, bitmap and packageName in this order in
					// message.obj.
					ArrayList<Object> list = new ArrayList<Object>();
					list.add(view);
					list.add(bitmap);
					list.add(packageName);
					message.what = AppWallActivity.COMPLETED_LIST_ITEM;
					message.obj = list;
				} else {
					message.what = AppWallActivity.COMPLETED_LIST_ITEM_DEFAULT;
					message.obj = view;
					// arg1 holds the placeholder's drawable id, 0 if the host app has no
					// appwallcellplaceholder.
					message.arg1 = ResourceUtil.getResourceId(activity.getPackageName(),
							"drawable", "appwallcellplaceholder");
				}
				activity.handler.sendMessage(message);
			}
		}).start();
		return view;
	}
}
