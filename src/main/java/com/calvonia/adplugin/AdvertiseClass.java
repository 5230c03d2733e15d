package com.calvonia.adplugin;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.veldanix.screamhero.R;

/**
 * The ads behind AdPlugIn: AdMob's banner and interstitial (the big ad), and AppLovin's rewarded
 * interstitial for the incentivized and the normal video. Its events reach the game the way
 * AdPlugIn dispatches its own: the Cocos2d-x natives or the Unity listener, by call type.
 */
public class AdvertiseClass {

	private static final int SHOW_AD = 0, HIDE_AD = 1, START_AUDIO = 2, FINISH_AUDIO = 3, FINISH_REWARD = 4, NOT_FINISH_REWARD = 5;
	/** The tag the game is given with a reward result. */
	private static final String REWARD_TAG = "AppLovin";
	private static AdvertiseClass instance = null;
	private Activity mainActivity = null;
	private AdView bannerView = null;
	private InterstitialAd bigAd = null;
	private volatile boolean isBigAdFetched = false;
	private Video incentivizedVideo = null;
	private Video normalVideo = null;

	public static AdvertiseClass getInstance() {
		if (instance == null) {
			instance = new AdvertiseClass();
		}
		return instance;
	}

	public void setMainActivity(Activity activity) {
		mainActivity = activity;
		incentivizedVideo = new Video(activity, true);
		normalVideo = new Video(activity, false);
	}

	public void loadAD(String advertiseid) {
		MobileAds.initialize(mainActivity, advertiseid);
	}

	/**
	 * Adds the banner at the bottom of the screen, in place of an earlier one, and loads it and the
	 * big ad; the big ad loads again after each close.
	 */
	public void initBannerAndInterstitial() {
		if (bannerView != null) {
			((ViewGroup) bannerView.getParent()).removeView(bannerView);
		}
		bannerView = new AdView(mainActivity);
		bannerView.setAdSize(AdSize.BANNER);
		bannerView.setAdUnitId(mainActivity.getString(R.string.admob_banner_id));
		mainActivity.addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		bannerView.loadAd(new AdRequest.Builder().build());

		isBigAdFetched = false;
		bigAd = new InterstitialAd(mainActivity);
		bigAd.setAdUnitId(mainActivity.getString(R.string.admob_interstitial_id));
		bigAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				isBigAdFetched = true;
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("AdvertiseClass", "big ad failed to load: " + errorCode);
			}

			@Override
			public void onAdOpened() {
				isBigAdFetched = false;
				adCallback(SHOW_AD);
			}

			@Override
			public void onAdClosed() {
				adCallback(HIDE_AD);
				bigAd.loadAd(new AdRequest.Builder().build());
			}
		});
		bigAd.loadAd(new AdRequest.Builder().build());
	}

	public void showBanner() {
		setBannerVisibility(View.VISIBLE);
	}

	public void hideBanner() {
		setBannerVisibility(View.GONE);
	}

	private void setBannerVisibility(final int visibility) {
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bannerView != null) {
					bannerView.setVisibility(visibility);
				}
			}
		});
	}

	public void removeBanner() {
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bannerView != null) {
					((ViewGroup) bannerView.getParent()).removeView(bannerView);
					bannerView = null;
				}
			}
		});
	}

	/**
	 * Shows the big ad only once it has loaded; its open and close send the show and hide events.
	 */
	public void showBigAd() {
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isBigAdFetched) {
					bigAd.show();
				}
			}
		});
	}

	public boolean ifSucFetchBigAd() {
		return isBigAdFetched;
	}

	/**
	 * AdMob's interstitial is closed only from its own screen, which sends the hide event; there
	 * is nothing here to hide.
	 */
	public void hideBigAd() {
	}

	public void fetchIncentivizedVideo() {
		incentivizedVideo.fetch();
	}

	public boolean ifSucFetchIncentivizedVideo() {
		return incentivizedVideo.fetched;
	}

	public void showIncentivizedVideo() {
		incentivizedVideo.show();
	}

	public void fetchNormalVideo() {
		normalVideo.fetch();
	}

	public boolean ifSucFetchNormalVideo() {
		return normalVideo.fetched;
	}

	public void showNormalVideo() {
		normalVideo.show();
	}

	public void showTestActivity() {
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppLovinSdk.getInstance(mainActivity).showMediationDebugger();
			}
		});
	}

	/**
	 * Starts the first fetch of both videos.
	 */
	public void initWfIncentivizeSDK() {
		fetchIncentivizedVideo();
		fetchNormalVideo();
	}

	/**
	 * One AppLovin video: fetched is set by its load callbacks and cleared when it is shown.
	 * Display sends the show/hide events, playback the audio events, and a rewarded video ends
	 * with the reward result.
	 */
	private static class Video implements AppLovinAdLoadListener, AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener {
		private final Activity activity;
		private final boolean rewarded;
		private final AppLovinIncentivizedInterstitial ad;
		volatile boolean fetched = false;

		Video(Activity activity, boolean rewarded) {
			this.activity = activity;
			this.rewarded = rewarded;
			ad = AppLovinIncentivizedInterstitial.create(activity);
		}

		void fetch() {
			ad.preload(this);
		}

		void show() {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fetched = false;
					ad.show(activity, null, Video.this, Video.this);
				}
			});
		}

		@Override
		public void adReceived(AppLovinAd appLovinAd) {
			fetched = true;
		}

		@Override
		public void failedToReceiveAd(int errorCode) {
			fetched = false;
		}

		@Override
		public void adDisplayed(AppLovinAd appLovinAd) {
			adCallback(SHOW_AD);
		}

		@Override
		public void videoPlaybackBegan(AppLovinAd appLovinAd) {
			adCallback(START_AUDIO);
		}

		@Override
		public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
			adCallback(FINISH_AUDIO);
			if (rewarded) {
				adCallback(fullyWatched ? FINISH_REWARD : NOT_FINISH_REWARD);
			}
		}

		@Override
		public void adHidden(AppLovinAd appLovinAd) {
			adCallback(HIDE_AD);
		}
	}

	private static void adCallback(int event) {
		if (AdPlugIn.call_type == CallType.CALLTYPE_CALLBYCOCOS2DX) {
			switch (event) {
			case SHOW_AD: AdPlugIn.nativeShowAd(); break;
			case HIDE_AD: AdPlugIn.nativeHideAd(); break;
			case START_AUDIO: AdPlugIn.nativeStartAudio(); break;
			case FINISH_AUDIO: AdPlugIn.nativeFinishAudio(); break;
			case FINISH_REWARD: AdPlugIn.nativeFinishReward(REWARD_TAG); break;
			default: AdPlugIn.nativeNotFinishReward(REWARD_TAG);
			}
		} else if (AdPlugIn.call_type == CallType.CALLTYPE_CALLBYUNITY) {
			CallBackInterfaceForUnity unity = AdPlugIn.callbackinterfaceforunity;
			if (unity == null) {
				Log.e("AdplugIn unity", "AdPlugIn.callbackinterfaceforunity == null");
				return;
			}
			switch (event) {
			case SHOW_AD: unity.onShowAdListener(); break;
			case HIDE_AD: unity.onHideAdListener(); break;
			case START_AUDIO: unity.onStartAudioListener(); break;
			case FINISH_AUDIO: unity.onFinishAudioListener(); break;
			case FINISH_REWARD: unity.onFinishRewardListener(REWARD_TAG); break;
			default: unity.onNotFinishRewardListener(REWARD_TAG);
			}
		} else {
			Log.e("AdplugIn", "NO CALL TYPE");
		}
	}
}
