/*
 * Custom Application class; its onCreate override runs no startup work at all.
 */
package com.calvonia.mazefever;

import android.app.Application;

public class MazeFeverApplication
		extends Application
{
	@Override
	public void onCreate()
	{
	}

}
