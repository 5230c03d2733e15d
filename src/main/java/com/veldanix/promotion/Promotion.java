/*
 * Loads and shows one app promotion. loadCampaign fetches a Campaign, and onCampaignLoaded picks
 * the first app still under its display limit and not installed. A video is then prepared through
 * VideoLoader or an image is downloaded through PhotoLoader, and a video error or timeout falls
 * back to the image. Success sets loaded and promotionType and calls the Listener, while each
 * failure reports UNDEFINED_ERROR. show then counts a display and starts PromotionActivity with
 * the app's data as extras, so it needs a finished load.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.safedk.android.utils.Logger;

public abstract class Promotion implements VideoLoader.Listener {
	protected final static String TAG = Promotion.class.getSimpleName();

	/**
	 * Keys of the extras that show puts on the PromotionActivity intent.
	 */
	public final static String EXTRA_TMP_IMAGE_PATH = "com.veldanix.EXTRA_TMP_IMAGE_PATH";
	public final static String EXTRA_IMAGE_URL = "com.veldanix.EXTRA_IMAGE_URL";
	public final static String EXTRA_PACKAGE_NAME = "com.veldanix.EXTRA_PACKAGE_NAME";

	public final static String EXTRA_PROMOTION_TYPE = "com.veldanix.EXTRA_PROMOTION_TYPE";
	public final static String EXTRA_VIDEO_URL = "com.veldanix.EXTRA_VIDEO_URL";

	public final static String EXTRA_CAMPAIGN_NAME = "com.veldanix.EXTRA_CAMPAIGN_NAME";

	public final static String EXTRA_VIDEO_WIDTH = "com.veldanix.EXTRA_VIDEO_WIDTH";
	public final static String EXTRA_VIDEO_HEIGHT = "com.veldanix.EXTRA_VIDEO_HEIGHT";

	public final static String EXTRA_HEADER_IMAGE_PATH = "com.veldanix.EXTRA_HEADER_IMAGE_PATH";
	public final static String EXTRA_LOGO_IMAGE_PATH = "com.veldanix.EXTRA_LOGO_IMAGE_PATH";
	public final static String EXTRA_PLAY_IMAGE_PATH = "com.veldanix.EXTRA_PLAY_IMAGE_PATH";

	/**
	 * 5000, passed to VideoLoader as its prepare timeout when no other value is given.
	 */
	public final static long DEFAULT_VIDEO_PREPARE_TIME_OUT = 5 * 1000;
	public final static boolean DEBUG_LOG = false;

	// image promotion variables
	private Activity activity;
	private Campaign campaign;
	private Campaign.App app;
	private boolean loaded;
	private PhotoLoader photoLoader;
	private String tmpImagePath;
	private CampaignLoader campaignLoader;

	// video promotion variables
	public VideoLoader videoLoader;
	private long videoTimeout = DEFAULT_VIDEO_PREPARE_TIME_OUT;

	public PromotionType promotionType;

	public enum PromotionType {
		PROMOTION_TYPE_IMAGE(0),
		PROMOTION_TYPE_VIDEO(1);

		private final int value;

		PromotionType(int value) {
			this.value = value;
		}

		public int GetValue() {
			return value;
		}

		/**
		 * Indexes values() by the number, so 0 gives IMAGE and 1 gives VIDEO; any other number
		 * throws ArrayIndexOutOfBoundsException.
		 */
		public static PromotionType FromInt(int value) {
			return PromotionType.values()[value];
		}
	}

	private Listener listener;

	public interface Listener {
		void onPromotionLoaded(final Promotion promotion);

		void onPromotionFailedToLoad(final Promotion promotion, PromotionLoadCallback.PromotionLoadError error);
	}

	/**
	 * ALREADY_IN_PROGRESS comes only from the static loadAndShow helpers, when a run is already
	 * going.
	 */
	public interface PromotionLoadCallback {
		void OnPromotionLoaded(boolean isVideo);

		void OnPromotionFailedToLoad(PromotionLoadCallback.PromotionLoadError error);

		enum PromotionLoadError {
			UNDEFINED_ERROR, ALREADY_IN_PROGRESS
		}
	}

	public Promotion(Activity activity) {
		this(activity, DEFAULT_VIDEO_PREPARE_TIME_OUT);
	}

	/**
	 * Nothing loads here; loadCampaign starts the work.
	 */
	public Promotion(Activity activity, long videoTimeout) {
		this.activity = activity;
		this.listener = null;
		this.loaded = false;
		this.app = null;

		this.campaignLoader = null;
		this.photoLoader = null;
		this.tmpImagePath = null;
		this.videoTimeout = videoTimeout;
	}

	public String getImagePromotionPath() {
		return tmpImagePath;
	}

	/**
	 * This getter and the URL getters return null until onCampaignLoaded has chosen an app.
	 */
	public String getPackageName() {
		if (app != null) {
			return app.getPackageName();
		}

		return null;
	}

	public String getImageUrl() {
		if (app != null) {
			return app.getImageUrl();
		}

		return null;
	}

	public String getVideoUrl() {
		if (app != null) {
			return app.getVideoUrl();
		}

		return null;
	}

	public String getCampaignName() {
		if (app != null) {
			return app.getCampaignName();
		}

		return null;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void loadCampaign(String link) {
		// The loader reference is dropped on both outcomes; success goes to onCampaignLoaded on
		// the loader's thread, while failure is posted to the UI thread.
		campaignLoader = new CampaignLoader(activity, link, new CampaignLoader.Listener() {
			@Override
			public void onWaterfallLoaded(final Campaign campaign) {
				Log.d(TAG, "onCampaignLoaded");
				Promotion.this.onCampaignLoaded(campaign);
				campaignLoader = null;
			}

			@Override
			public void onWaterfallFailedToLoad(final int errorCode) {
				Log.e(TAG, "Campaign Failed to Load");

				if (listener != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onPromotionFailedToLoad(Promotion.this, PromotionLoadCallback.PromotionLoadError
								.UNDEFINED_ERROR);
						}
					});
				}

				campaignLoader = null;
			}
		});

		campaignLoader.load();
	}

	/**
	 * Keeps the first app in campaign order whose display count is below its limit and that is not
	 * installed; with A at 3 of 3, B installed and C at 0 of 2, C is chosen. If none qualifies,
	 * failure is posted.
	 */
	private void onCampaignLoaded(Campaign campaign) {
		this.campaign = campaign;

		for (int i = 0; i < campaign.getApps().size(); i++) {
			Campaign.App currentApp = campaign.getApps().get(i);
			if (currentApp.getDisplayCount() < currentApp.getDisplayLimit()) {
				if (!Utils.isAppInstalled(activity, currentApp.getPackageName())) {
					app = currentApp;
					break;
				}
			}
		}

		if (app != null) {
			// Video is tried first when the app has one; its error and timeout paths fall back to
			// loadImagePromotion.
			if (app.hasVideo()) {
				loadVideoPromotion(); // alternative
			} else {
				loadImagePromotion(); // default
			}
		} else {
			if (listener != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listener.onPromotionFailedToLoad(Promotion.this, PromotionLoadCallback.PromotionLoadError
							.UNDEFINED_ERROR);
					}
				});
			}
		}
	}

	private void loadVideoPromotion() {
		// Runs on the UI thread; an existing VideoLoader is reused rather than rebuilt, with this
		// object as its listener.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (videoLoader == null) {
					videoLoader = new VideoLoader(videoTimeout, app.getVideoUrl());
					videoLoader.setListener(Promotion.this);
				}

				videoLoader.start();
			}
		});
	}

	private void loadImagePromotion() {
		// Unlike the campaign path, these callbacks call the listener directly; PhotoLoader
		// already calls them on the UI thread.
		photoLoader = new PhotoLoader(activity, 1, new PhotoLoader.Listener() {
			@Override
			public void onPhotoLoaded(String url, String tmpImagePath) {
				Promotion.this.onPhotoLoaded(url, tmpImagePath);
				photoLoader = null;
			}

			@Override
			public void onPhotoFailedToLoad(String url, int cause) {
				if (listener != null) {
					listener.onPromotionFailedToLoad(Promotion.this, PromotionLoadCallback.PromotionLoadError
						.UNDEFINED_ERROR);
				}

				photoLoader = null;
			}
		});
		photoLoader.load(app.getImageUrl());
	}

	/**
	 * Stores the downloaded file's path, which show passes on as EXTRA_TMP_IMAGE_PATH.
	 */
	private void onPhotoLoaded(String url, String tmpImagePath) {
		this.loaded = true;
		this.tmpImagePath = tmpImagePath;
		promotionType = PromotionType.PROMOTION_TYPE_IMAGE;

		if (listener != null) {
			listener.onPromotionLoaded(Promotion.this);
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean hasPromotion() {
		return app != null;
	}

	public Campaign.App getApp() {
		return app;
	}

	/**
	 * Needs a loaded campaign and a chosen app; show already counts a display, so calling both
	 * counts twice.
	 */
	public void increaseDisplayCount() {
		campaign.increaseDisplayCount(activity, app);
	}

	public void show() {
		// Does nothing until a load has finished with an app chosen; each call counts one display.
		if (loaded && app != null) {
			campaign.increaseDisplayCount(activity, app);

			Intent intent = new Intent(activity.getApplicationContext(), PromotionActivity.class);
			intent.putExtra(EXTRA_TMP_IMAGE_PATH, tmpImagePath);
			intent.putExtra(EXTRA_IMAGE_URL, app.getImageUrl());
			intent.putExtra(EXTRA_PACKAGE_NAME, app.getPackageName());
			intent.putExtra(EXTRA_PROMOTION_TYPE, promotionType.GetValue());
			intent.putExtra(EXTRA_CAMPAIGN_NAME, app.getCampaignName());

			// Video extras follow hasVideo, not promotionType, so an app whose video fell back to
			// the image still sends them.
			if (app.hasVideo()) {
				intent.putExtra(EXTRA_VIDEO_URL, app.getVideoUrl());
				intent.putExtra(EXTRA_VIDEO_WIDTH, app.getVideoWidth());
				intent.putExtra(EXTRA_VIDEO_HEIGHT, app.getVideoHeight());
				intent.putExtra(EXTRA_HEADER_IMAGE_PATH, app.getHeaderImageUrl());
				intent.putExtra(EXTRA_LOGO_IMAGE_PATH, app.getLogoImageUrl());
				intent.putExtra(EXTRA_PLAY_IMAGE_PATH, app.getPlayImageUrl());
			}

			safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);
			activity.overridePendingTransition(R.anim.fade_in, 0);
		}
	}

	@Override
	public void onVideoPrepared(VideoLoader videoLoader) {
		// VideoLoader may call this off the UI thread, so the listener call is posted there.
		loaded = true;
		promotionType = PromotionType.PROMOTION_TYPE_VIDEO;

		if (listener != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onPromotionLoaded(Promotion.this);
				}
			});
		}
	}

	@Override
	public void onVideoError(VideoLoader videoLoader, int error) {
		// Video errors and timeouts are not reported; both switch to the image load, whose own
		// failure is reported.
		loadImagePromotion();
	}

	@Override
	public void onVideoTimedOut(VideoLoader videoLoader) {
		loadImagePromotion();
	}

	/**
	 * Logs the call, then starts the activity; a null intent is ignored.
	 */
	public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
