/*
 * Wraps Promotion in a single-call load-then-show flow that allows one run at a time, held in the
 * static promotion field. loadAndShow installs the close and event callbacks on PromotionActivity
 * and then loads a campaign. On success it shows the promotion on the UI thread and reports
 * whether it was a video; on failure it passes the error on. The field is cleared on every outcome
 * so the next call can start.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.util.Log;

import com.veldanix.promotion.Unity3d.EventResultCallback;

public class PromotionInterstitial extends Promotion {

    /**
     * Non-null while a run is in progress; the listener below clears it.
     */
    public static PromotionInterstitial promotion = null;

    public PromotionInterstitial(Activity activity) {
        super(activity);
    }

    public PromotionInterstitial(Activity activity, long videoTimeout) {
        super(activity, videoTimeout);
    }

    /**
     * Uses DEFAULT_VIDEO_PREPARE_TIME_OUT; the other public overload takes the timeout after the
     * link, and both route to the private method.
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

    private static void loadAndShow(
            final Activity activity,
            long videoTimeout,
            String campaignLink,
            final PromotionLoadCallback promotionLoadCallback,
            final PromotionActivity.PromotionClosedCallback promotionClosedCallback,
            final EventResultCallback eventResultCallback) {

        // A call during a run gets ALREADY_IN_PROGRESS and changes nothing, not even the callbacks
        // on PromotionActivity.
        if (promotion != null) {
            if (promotionLoadCallback != null) {
                promotionLoadCallback.
                        OnPromotionFailedToLoad(PromotionLoadCallback.PromotionLoadError.ALREADY_IN_PROGRESS);
            }

            return;
        }

        promotion = new PromotionInterstitial(activity, videoTimeout);
        promotion.setListener(new Promotion.Listener() {
            // The parameter shadows the static field, so the field is named through the class.
            @Override
            public void onPromotionLoaded(final Promotion promotion) {
                if (promotion.hasPromotion()) {
                    // The slot is cleared only after show has run on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            promotion.show();
                            PromotionInterstitial.promotion = null;
                        }
                    });
                } else {
                    PromotionInterstitial.promotion = null;
                }

                // True only when the video path loaded; an image fallback reports false.
                if (promotionLoadCallback != null) {
                    promotionLoadCallback.OnPromotionLoaded(promotion.promotionType ==
                            PromotionType.PROMOTION_TYPE_VIDEO);
                }
            }

            @Override
            public void onPromotionFailedToLoad(Promotion promotion, PromotionLoadCallback.PromotionLoadError error) {
                Log.e(TAG, "loadAndShow - onPromotionFailedToLoad");

                PromotionInterstitial.promotion = null;

                if (promotionLoadCallback != null) {
                    promotionLoadCallback.OnPromotionFailedToLoad(error);
                }
            }
        });

        // These statics are global, so each new run replaces any earlier run's callbacks.
        PromotionActivity.onPromotionClosedCallback = promotionClosedCallback;
        PromotionActivity.onEventResultCallbackCallback = eventResultCallback;
        promotion.loadCampaign(campaignLink);
    }
}
