// Stand-in for Facebook Audience Network's banner (not served here): see the class comment.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for Facebook Audience Network's banner (not served); no network: loadAd answers
 * onAdLoaded on the main looper and shows a plain placeholder, a solid strip saying "AD".
 */
public class AdView extends RelativeLayout implements Ad
{
	private final AdSize adSize;
	private AdListener adListener;

	public AdView(Context context, String placementId, AdSize adSize)
	{
		super(context);
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				TextView placeholder = new TextView(getContext());
				placeholder.setText("AD");
				placeholder.setTextColor(Color.WHITE);
				placeholder.setBackgroundColor(Color.rgb(60, 90, 150));
				placeholder.setGravity(Gravity.CENTER);
				addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.height * getResources().getDisplayMetrics().density)));
				if (adListener != null) adListener.onAdLoaded(AdView.this);
			}
		});
	}
}
