/*
 * Forwards a soft-keyboard update to the player: when run, it either resets or sends the input
 * string, then reports closure when mode is 1.
 */
package com.unity3d.player;

	final class SoftInputAction extends UnityPlayer.c
	{
		final UnityPlayer player;
		final boolean reset;
		final String inputString;
		final int mode;

		SoftInputAction(UnityPlayer player, boolean reset, String inputString, int mode)
		{
			player.super((byte) 0);
			this.player = player;
			this.reset = reset;
			this.inputString = inputString;
			this.mode = mode;
		}

		public final void a()
		{
			// Reset takes precedence over the string, and a null string without reset sends
			// nothing.
			if (this.reset)
			{
				this.player.t();
			}
			else if (this.inputString != null)
			{
				this.player.nativeSetInputString(this.inputString);
			}

			// Mode 1 means the soft keyboard was closed
			if (this.mode == 1)
			{
				this.player.nativeSoftInputClosed();
			}
		}
	}
