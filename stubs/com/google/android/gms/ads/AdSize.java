// Stand-in for AdMob's AdSize (not served).
package com.google.android.gms.ads;

/** Stand-in for AdMob's AdSize (not served): width and height in dp. */
public final class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

	final int width;
	final int height;

	public AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
