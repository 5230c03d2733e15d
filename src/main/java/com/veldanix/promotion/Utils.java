/*
 * Static helpers for the promotion code: package checks and store links, a cache-file naming
 * scheme, stream copying, bitmap decoding, private player preferences, and a check that every
 * switch is on.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Switch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Utils {
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException when the package cannot be found, which
			// maps to false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The cache file of a downloaded url, named by the url's hash.
	 */
	public static File getCacheFile(Context context, String url) {
		// The name uses the url's String.hashCode, which may be negative, giving a name such as
		// promotion--42.
		return new File(context.getCacheDir(), "promotion-" + url.hashCode());
	}

	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		byte[] buffer = new byte[8192];
		// Copies in 8192-byte chunks until read returns -1; neither stream is closed here.
		for (int n; (n = is.read(buffer)) != -1; ) {
			os.write(buffer, 0, n);
		}
	}

	public static String getPackageName(Activity activity) {
		return activity.getPackageName();
	}

	public static void openStore(Activity activity, String packageName) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}

	public static Bitmap getBitmap(String path) {
		// Returns null when the file is missing or cannot be decoded.
		return BitmapFactory.decodeFile(path);
	}


	/**
	 * Both forms write into the "<package>.promotion" preferences that GdprHelper reads.
	 */
	public static void savePlayerPreference(Context context, String key, boolean value) {
		// apply() updates memory at once and writes to disk in the background, so a read right
		// after already sees the value.
		context.getSharedPreferences(context.getPackageName() + ".promotion", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}

	public static void savePlayerPreference(Context context, String key, int value) {
		context.getSharedPreferences(context.getPackageName() + ".promotion", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}

	/**
	 * An empty list returns true.
	 */
	public static boolean isAllTrue(List<Switch> switches) {
		for (Switch s : switches) {
			if (!s.isChecked())
				return false;
		}
		return true;
	}
}
