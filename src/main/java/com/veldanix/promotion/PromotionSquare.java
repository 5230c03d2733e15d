/*
 * Runs the same one-at-a-time load-then-show flow as PromotionInterstitial, but with its own
 * static slot, so a square run and an interstitial run can be active together. Both write the same
 * static callbacks on PromotionActivity, and whichever call came later has its callbacks
 * installed.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.util.Log;

import com.veldanix.promotion.Unity3d.EventResultCallback;

public class PromotionSquare extends Promotion {

	/**
	 * Typed as the base class; non-null while a run is in progress.
	 */
	public static Promotion promotion = null;

	public PromotionSquare(Activity activity) {
		super(activity);
	}

	public PromotionSquare(Activity activity, long videoTimeout) {
		super(activity, videoTimeout);
	}

	/**
	 * Without a timeout argument, DEFAULT_VIDEO_PREPARE_TIME_OUT is used.
	 */
	public static void loadAndShow(
			final Activity activity,
			String campaignLink,
			PromotionLoadCallback promotionLoadCallback,
			PromotionActivity.PromotionClosedCallback promotionClosedCallback,
			EventResultCallback eventResultCallback) {
		loadAndShow(activity, DEFAULT_VIDEO_PREPARE_TIME_OUT, campaignLink, promotionLoadCallback,
			promotionClosedCallback, eventResultCallback);
	}

	public static void loadAndShow(
			final Activity activity,
			String campaignLink,
			long videoTimeout,
			PromotionLoadCallback promotionLoadCallback,
			PromotionActivity.PromotionClosedCallback promotionClosedCallback,
			EventResultCallback eventResultCallback) {
		loadAndShow(activity, videoTimeout, campaignLink, promotionLoadCallback, promotionClosedCallback,
			eventResultCallback);
	}

	/**
	 * Held in promotion for the length of the run, as the interstitial does with its own field; a
	 * second call while a run is active gets ALREADY_IN_PROGRESS at once and starts nothing.
	 */
	private static void loadAndShow(
			final Activity activity,
			long videoTimeout,
			String campaignLink,
			final PromotionLoadCallback promotionLoadCallback,
			final PromotionActivity.PromotionClosedCallback promotionClosedCallback,
			final EventResultCallback eventResultCallback) {
		if (promotion != null) {
			if (promotionLoadCallback != null) {
				promotionLoadCallback.OnPromotionFailedToLoad(PromotionLoadCallback.PromotionLoadError.ALREADY_IN_PROGRESS);
			}
			return;
		}

		promotion = new PromotionSquare(activity, videoTimeout);
		promotion.setListener(new Promotion.Listener() {
			@Override
			public void onPromotionLoaded(final Promotion promotion) {
				// Shown on the activity's UI thread, with the slot cleared after show; without an
				// app the slot is cleared at once.
				if (promotion.hasPromotion()) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							promotion.show();
							PromotionSquare.promotion = null;
						}
					});
				} else {
					PromotionSquare.promotion = null;
				}
				// Reports true only when the video path loaded, so an image fallback gives false.
				if (promotionLoadCallback != null) {
					promotionLoadCallback.OnPromotionLoaded(promotion.promotionType == PromotionType.PROMOTION_TYPE_VIDEO);
				}
			}

			@Override
			public void onPromotionFailedToLoad(Promotion promotion, PromotionLoadCallback.PromotionLoadError error) {
				Log.e(TAG, "loadAndShow - onPromotionFailedToLoad");
				// Cleared before the callback, so a retry made inside OnPromotionFailedToLoad is
				// accepted.
				PromotionSquare.promotion = null;
				if (promotionLoadCallback != null) {
					promotionLoadCallback.OnPromotionFailedToLoad(error);
				}
			}
		});

		// Installed before loading begins, replacing callbacks set by any other run.
		PromotionActivity.onPromotionClosedCallback = promotionClosedCallback;
		PromotionActivity.onEventResultCallbackCallback = eventResultCallback;
		promotion.loadCampaign(campaignLink);
	}
}
