/*
 * Provides a persistent identity string stored in the default SharedPreferences under "identity",
 * created on first call and returned unchanged afterwards.
 */
package com.calvonia.wfnetplugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.UUID;

@SuppressLint("CommitPrefEdits")
public class WFUtils
{
    public static String getIdentity(Context context)
    {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        String identity = preference.getString("identity", null);
        if (identity == null)
        {
            SharedPreferences.Editor editor = preference.edit();
            // A random UUID with its four hyphens removed, so 32 hex characters.
            identity = UUID.randomUUID().toString().replace("-","");
            Log.e("WfNetPlugin", "uuid :" + identity);
            editor.putString("identity", identity);
            // commit writes synchronously, so the value is stored before the method returns.
            editor.commit();
        }
        return identity;
    }
}
