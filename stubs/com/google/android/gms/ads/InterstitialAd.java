// Stand-in for AdMob's interstitial (not served here): see the class comment.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for AdMob's interstitial (not served); show() opens a full-screen placeholder ("AD");
 * closing it (back) answers onAdClosed, as the SDK's ad screen does.
 */
public class InterstitialAd
{
	private final Context context;
	private AdListener adListener;

	public InterstitialAd(Context context)
	{
		this.context = context;
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		final int error = AdRequest.failWith;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (error == 0) {
					adListener.onAdLoaded();
				} else {
					adListener.onAdFailedToLoad(error);
				}
			}
		});
	}

	public void show()
	{
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView placeholder = new TextView(context);
		placeholder.setText("AD");
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.rgb(0, 90, 160));
		placeholder.setGravity(Gravity.CENTER);
		dialog.setContentView(placeholder);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				adListener.onAdClosed();
			}
		});
		dialog.show();
		adListener.onAdOpened();
	}
}
