package com.veldanix.promotion;

import android.app.Activity;

import com.veldanix.promotion.Unity3d.EventResultCallback;

/**
 * Square promotion with the same overloads as the interstitial.
 */
public class PromotionSquare extends Promotion {

	public static Promotion promotion = null;

	public PromotionSquare(Activity activity) {
		super(activity);
	}

	public PromotionSquare(Activity activity, long videoTimeout) {
		super(activity, videoTimeout);
	}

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
	 * Runs the interstitial's load-and-show flow, so a run of either one gets ALREADY_IN_PROGRESS
	 * while the other is active.
	 */
	private static void loadAndShow(
			final Activity activity,
			long videoTimeout,
			String campaignLink,
			final PromotionLoadCallback promotionLoadCallback,
			final PromotionActivity.PromotionClosedCallback promotionClosedCallback,
			final EventResultCallback eventResultCallback) {
		PromotionInterstitial.loadAndShow(activity, campaignLink, videoTimeout, promotionLoadCallback,
			promotionClosedCallback, eventResultCallback);
	}
}
