// Stand-in for AdMob's MobileAds (not served here): see the class comment.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's MobileAds (not served); there is no service to start here. */
public class MobileAds
{
	public static void initialize(Context context, String applicationCode)
	{
	}
}
