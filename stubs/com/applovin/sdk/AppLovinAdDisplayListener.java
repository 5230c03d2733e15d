// Stand-in for the AppLovin SDK's AppLovinAdDisplayListener (not served).
package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinAdDisplayListener (not served). */
public interface AppLovinAdDisplayListener
{
	void adDisplayed(AppLovinAd ad);

	void adHidden(AppLovinAd ad);
}
