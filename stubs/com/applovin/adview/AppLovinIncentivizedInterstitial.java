// Stand-in for AppLovin's rewarded interstitial (not served here): see the class comment.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Stand-in for AppLovin's rewarded interstitial (not served); no network: preload answers on the
 * main looper (adReceived, or failedToReceiveAd(failWith) while a test sets {@link #failWith}).
 * show() opens a full-screen placeholder ("AD") whose video plays VIDEO_MILLIS and then closes;
 * closing it earlier (back) ends the video not fully watched.
 */
public class AppLovinIncentivizedInterstitial
{
	public static int failWith = 0;
	public static final long VIDEO_MILLIS = 5000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final AppLovinAd ad = new AppLovinAd() {};

	public static AppLovinIncentivizedInterstitial create(Context context)
	{
		return new AppLovinIncentivizedInterstitial();
	}

	public void preload(final AppLovinAdLoadListener listener)
	{
		final int error = failWith;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (error == 0) {
					listener.adReceived(ad);
				} else {
					listener.failedToReceiveAd(error);
				}
			}
		});
	}

	public void show(Context context, AppLovinAdRewardListener rewardListener, final AppLovinAdVideoPlaybackListener playbackListener, final AppLovinAdDisplayListener displayListener)
	{
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView placeholder = new TextView(context);
		placeholder.setText("AD");
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.rgb(0, 120, 60));
		placeholder.setGravity(Gravity.CENTER);
		dialog.setContentView(placeholder);
		final long start = SystemClock.uptimeMillis();
		final Runnable end = new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
			}
		};
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				handler.removeCallbacks(end);
				double percent = Math.min(100.0, (SystemClock.uptimeMillis() - start) * 100.0 / VIDEO_MILLIS);
				playbackListener.videoPlaybackEnded(ad, percent, percent >= 100.0);
				displayListener.adHidden(ad);
			}
		});
		dialog.show();
		displayListener.adDisplayed(ad);
		playbackListener.videoPlaybackBegan(ad);
		handler.postDelayed(end, VIDEO_MILLIS);
	}
}
