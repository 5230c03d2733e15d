// Stand-in for AdMob's AdRequest (not served here): see the class comment.
package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdRequest (not served); no network: loads answer on the main looper with
 * onAdLoaded, or with onAdFailedToLoad(failWith) while a test sets {@link #failWith} non-zero.
 */
public class AdRequest
{
	public static int failWith = 0;

	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
