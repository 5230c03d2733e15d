// Stand-in for the AppLovin SDK's AppLovinAd (not served).
package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinAd (not served): a loaded ad. */
public interface AppLovinAd
{
}
