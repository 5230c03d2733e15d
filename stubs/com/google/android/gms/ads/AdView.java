// Stand-in for AdMob's banner view (not served here): see the class comment.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for AdMob's banner view (not served); a loaded banner shows a plain placeholder, a
 * solid box saying "AD", of its AdSize.
 */
public class AdView extends FrameLayout
{
	private AdSize adSize = AdSize.BANNER;
	private AdListener adListener;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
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
				if (error != 0) {
					if (adListener != null) adListener.onAdFailedToLoad(error);
					return;
				}
				if (getChildCount() == 0) {
					float dp = getResources().getDisplayMetrics().density;
					TextView placeholder = new TextView(getContext());
					placeholder.setText("AD");
					placeholder.setTextColor(Color.WHITE);
					placeholder.setBackgroundColor(Color.rgb(0, 90, 160));
					placeholder.setGravity(Gravity.CENTER);
					addView(placeholder, new LayoutParams((int) (adSize.width * dp), (int) (adSize.height * dp)));
				}
				if (adListener != null) adListener.onAdLoaded();
			}
		});
	}
}
