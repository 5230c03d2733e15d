// Stand-in for Facebook Audience Network's AdListener (not served).
package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdListener (not served). */
public interface AdListener
{
	void onError(Ad ad, AdError adError);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);
}
