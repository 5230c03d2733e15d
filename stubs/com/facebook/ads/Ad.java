// Stand-in for Facebook Audience Network's Ad (not served).
package com.facebook.ads;

/** Stand-in for Facebook Audience Network's Ad (not served): the ad a listener is told about. */
public interface Ad
{
}
