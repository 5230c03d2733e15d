// Stand-in for AdMob's AdListener (not served).
package com.google.android.gms.ads;

/** Stand-in for AdMob's AdListener (not served); the callbacks an ad answers with. */
public abstract class AdListener
{
	public void onAdClosed()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdLeftApplication()
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdLoaded()
	{
	}
}
