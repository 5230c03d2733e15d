// Stand-in for the AppLovin SDK's AppLovinAdRewardListener (not served).
package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinAdRewardListener (not served); AdvertiseClass passes none. */
public interface AppLovinAdRewardListener
{
}
