// Stand-in for the AppLovin SDK's AppLovinAdVideoPlaybackListener (not served).
package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinAdVideoPlaybackListener (not served). */
public interface AppLovinAdVideoPlaybackListener
{
	void videoPlaybackBegan(AppLovinAd ad);

	void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
