// Stand-in for the AppLovin SDK's AppLovinAdLoadListener (not served).
package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinAdLoadListener (not served). */
public interface AppLovinAdLoadListener
{
	void adReceived(AppLovinAd ad);

	void failedToReceiveAd(int errorCode);
}
