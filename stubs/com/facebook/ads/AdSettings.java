// Stand-in for Facebook Audience Network's AdSettings (not served here): see the class comment.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Facebook Audience Network's AdSettings (not served); keeps the test devices added. */
public class AdSettings
{
	public static final Set<String> testDevices = new LinkedHashSet<String>();

	public static void addTestDevice(String deviceIdHash)
	{
		testDevices.add(deviceIdHash);
	}
}
