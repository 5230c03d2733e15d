/*
 * Static helpers with no state. The two openers start activities from the given Activity, and
 * loadBitmap blocks on I/O, so PushAdManager and AppWallAdapter call it from background threads.
 */
package com.calvonia.promotion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.calvonia.adplugincore.ResourceUtil;

import java.io.InputStream;
import java.net.URL;

/**
 * 推广公用函数：打开商店、打开应用、加载图片
 */
public class PromotionHelper {
	// 打开发行商在商店的页面
	public static void openStore(Activity activity) {
		// The store address is the host app's appwall_publisher_store string, found by name.
		String url = activity.getString(ResourceUtil.getResourceId(
				activity.getPackageName(), "string", "appwall_publisher_store"));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	// 已安装就启动，否则打开它的商店页面
	public static void openApp(Activity activity, String packageName) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			// When the app is not installed, a market details URI for its package is opened
			// instead.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		}
		activity.startActivity(intent);
	}

	// 从图片的网址或路径加载图片，失败返回null
	public static Bitmap loadBitmap(String image) {
		// A string without "://" is read as a local file path; decodeFile returns null when it
		// cannot decode the file.
		if (!image.contains("://")) {
			return BitmapFactory.decodeFile(image);
		}
		try {
			InputStream in = new URL(image).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
