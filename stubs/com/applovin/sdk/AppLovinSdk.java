// Stand-in for AppLovin's AppLovinSdk (not served here): see the class comment.
package com.applovin.sdk;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for AppLovin's AppLovinSdk (not served); there is no service to start, and the
 * mediation debugger is a plain dialog.
 */
public class AppLovinSdk
{
	private final Context context;

	private AppLovinSdk(Context context)
	{
		this.context = context;
	}

	public static void initializeSdk(Context context)
	{
	}

	public static AppLovinSdk getInstance(Context context)
	{
		return new AppLovinSdk(context);
	}

	public void showMediationDebugger()
	{
		new AlertDialog.Builder(context).setTitle("Mediation Debugger").setMessage("AppLovin stand-in: no networks").setPositiveButton("Close", null).show();
	}
}
