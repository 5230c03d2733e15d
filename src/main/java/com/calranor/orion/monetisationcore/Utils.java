package com.calranor.orion.monetisationcore;

import android.util.Log;

public class Utils {

    private static final String TAG = "MonetisationCore";

    /** 1 selects the dev service; read from the system property houston.env, 0 (prod) when unset. */
    public static int getHoustonEnv() {
        return Integer.getInteger("houston.env", 0);
    }

    public static void Log(String message) {
        Log.d(TAG, message);
    }

    public static void LogError(String message) {
        Log.e(TAG, message);
    }
}
