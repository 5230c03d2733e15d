package com.veldanix.promotion;

import android.content.Context;
import android.widget.Switch;

import java.util.List;

public class Utils {

	/**
	 * Both forms write into the "<package>.promotion" preferences that GdprHelper reads.
	 */
	public static void savePlayerPreference(Context context, String key, boolean value) {
		context.getSharedPreferences(context.getPackageName() + ".promotion", 0).edit().putBoolean(key, value).apply();
	}

	public static void savePlayerPreference(Context context, String key, int value) {
		context.getSharedPreferences(context.getPackageName() + ".promotion", 0).edit().putInt(key, value).apply();
	}

	public static boolean isAllTrue(List<Switch> switches) {
		for (Switch s : switches) {
			if (!s.isChecked())
				return false;
		}
		return true;
	}
}
