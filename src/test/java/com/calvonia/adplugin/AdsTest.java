/*
 * Drives AdPlugIn's banner, interstitial, video, Facebook test banner and native banner calls from
 * a launched game activity, checking content-frame views, dialogs and the callback messages
 * GameBridge collects. Work posted to the main looper runs only when a test idles it, so each test
 * idles between a request and the state it expects. tearDown puts both failWith switches back to 0
 * so a failure set in one test cannot reach the next.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanix.promotion.PromotionInterstitial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = GameBridge.start();
	}

	@After
	public void tearDown() {
		AdRequest.failWith = 0;
		AppLovinIncentivizedInterstitial.failWith = 0;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void playVideo() {
		// idleFor also runs tasks delayed up to VIDEO_MILLIS, which plain idle() leaves queued, so
		// the video reaches its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLovinIncentivizedInterstitial.VIDEO_MILLIS));
	}

	/**
	 * Returns the first direct child of the content frame with the given type, or null; nested
	 * views are not searched.
	 */
	private <T extends View> T contentChild(Class<T> type) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (type.isInstance(content.getChildAt(i))) {
				return type.cast(content.getChildAt(i));
			}
		}
		return null;
	}

	@Test
	public void bannerIsPreparedHiddenThenShownAndRemoved() {
		AdPlugIn.loadAD("app", 0);
		AdPlugIn.initBannerAndInterstitial(0);
		AdPlugIn.hideBanner();
		idle();
		// The banner exists only after idle() runs the posted set-up, and by then the earlier
		// hideBanner has left it GONE.
		AdView banner = contentChild(AdView.class);
		assertEquals(View.GONE, banner.getVisibility());
		AdPlugIn.showBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(1, banner.getChildCount());
		AdPlugIn.removeBanner();
		assertNull(contentChild(AdView.class));
	}

	@Test
	public void laterBannerInitReplacesTheFirstFocusBanner() throws InterruptedException {
		// The first focus runs the activity's own set-up, including a banner; the later init
		// replaces it, so a single removeBanner leaves no AdView.
		activity.onWindowFocusChanged(true);
		AdPlugIn.initBannerAndInterstitial(0);
		AdPlugIn.removeBanner();
		idle();
		assertNull(contentChild(AdView.class));
		// The first focus also ran a promotion, which fails with nothing serving the campaign; a later
		// test's launch runs its own only once this one has ended.
		while (PromotionInterstitial.promotion != null) {
			// Sleeping lets the promotion's background work go on, and each idle() delivers what
			// it posted to the main thread.
			Thread.sleep(10);
			idle();
		}
	}

	@Test
	public void bigAdShowsOnlyOnceLoadedAndSendsShowAndHide() {
		AdPlugIn.initBannerAndInterstitial(0);
		// The load runs only when the looper idles, so until then the flag is 0 and showBigAd
		// opens no dialog.
		assertEquals(0, AdPlugIn.ifSucFetchBigAd());
		AdPlugIn.showBigAd();
		assertNull(ShadowDialog.getLatestDialog());
		idle();
		assertEquals(1, AdPlugIn.ifSucFetchBigAd());
		AdPlugIn.showBigAd();
		// Showing uses up the loaded ad; once the dialog is dismissed and hideBigAd runs, idling
		// brings the flag back to 1.
		assertEquals(0, AdPlugIn.ifSucFetchBigAd());
		ShadowDialog.getLatestDialog().dismiss();
		AdPlugIn.hideBigAd();
		idle();
		assertEquals(Arrays.asList("onShowAdListener()", "onHideAdListener()"), GameBridge.messages());
		assertEquals(1, AdPlugIn.ifSucFetchBigAd());
	}

	@Test
	public void bigAdLoadFailureLeavesNothingToShow() {
		// With failWith set, the load that idle() runs fails, so the flag stays 0 and showBigAd
		// opens nothing.
		AdRequest.failWith = 3;
		AdPlugIn.initBannerAndInterstitial(0);
		idle();
		assertEquals(0, AdPlugIn.ifSucFetchBigAd());
		AdPlugIn.showBigAd();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void watchedIncentivizedVideoRewardsTheGameWithItsTag() {
		// Showing before any fetch opens nothing.
		AdPlugIn.showIncentivizedVideo();
		assertNull(ShadowDialog.getLatestDialog());
		AdPlugIn.fetchIncentivizedVideo();
		idle();
		assertEquals(1, AdPlugIn.ifSucFetchIncentivizedVideo());
		AdPlugIn.showIncentivizedVideo();
		assertEquals(0, AdPlugIn.ifSucFetchIncentivizedVideo());
		playVideo();
		assertEquals(Arrays.asList("onShowAdListener()", "onStartAudioListener()", "onFinishAudioListener()",
				"onFinishRewardListener(AppLovin)", "onHideAdListener()"), GameBridge.messages());
	}

	@Test
	public void incentivizedVideoClosedEarlyOrNotLoadedGivesNoReward() {
		AdPlugIn.fetchIncentivizedVideo();
		idle();
		AdPlugIn.showIncentivizedVideo();
		// Dismissing the dialog before playVideo stops the video early; the fourth message is then
		// the no-reward callback with the same tag.
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals("onNotFinishRewardListener(AppLovin)", GameBridge.messages().get(3));

		// A video failWith makes this fetch fail, so the flag stays 0.
		AppLovinIncentivizedInterstitial.failWith = 204;
		AdPlugIn.fetchIncentivizedVideo();
		idle();
		assertEquals(0, AdPlugIn.ifSucFetchIncentivizedVideo());
	}

	@Test
	public void normalVideoPlaysWithoutReward() {
		AdPlugIn.fetchNormalVideo();
		idle();
		assertEquals(1, AdPlugIn.ifSucFetchNormalVideo());
		AdPlugIn.showNormalVideo();
		playVideo();
		assertEquals(Arrays.asList("onShowAdListener()", "onStartAudioListener()", "onFinishAudioListener()",
				"onHideAdListener()"), GameBridge.messages());
		assertEquals(0, AdPlugIn.ifSucFetchNormalVideo());
	}

	@Test
	public void incentivizeSdkFetchesBothVideosAndTestActivityOpens() {
		AdPlugIn.initWfIncentivizeSDK();
		idle();
		assertEquals(1, AdPlugIn.ifSucFetchIncentivizedVideo());
		assertEquals(1, AdPlugIn.ifSucFetchNormalVideo());
		AdPlugIn.startTestActivity();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void facebookTestBannerLoadsAndAddsOnlyAGivenTestDevice() {
		// testDevices is static, so it is emptied first to keep the checks below independent of
		// earlier tests.
		AdSettings.testDevices.clear();
		AdPlugIn.showFacebookTestBanner("");
		idle();
		assertTrue(AdSettings.testDevices.isEmpty());
		assertEquals(1, contentChild(com.facebook.ads.AdView.class).getChildCount());
		AdPlugIn.showFacebookTestBanner("hash1");
		assertTrue(AdSettings.testDevices.contains("hash1"));
	}

	@Test
	public void nativeBannerShowsOnlyAfterALoad() {
		AdPlugIn.initNativeBanner("native-id");
		AdPlugIn.showNativeBanner();
		assertEquals(0, AdPlugIn.ifSucFetchNativeBanner());
		// The native banner is the second child of a RelativeLayout in the content frame and is
		// created GONE; showing it before the load has no effect.
		AdView nativeBanner = (AdView) ((ViewGroup) contentChild(android.widget.RelativeLayout.class)).getChildAt(1);
		assertEquals(View.GONE, nativeBanner.getVisibility());
		idle();
		assertEquals(1, AdPlugIn.ifSucFetchNativeBanner());
		AdPlugIn.showNativeBanner();
		assertEquals(View.VISIBLE, nativeBanner.getVisibility());
		AdPlugIn.hideNativeBanner();
		assertEquals(View.GONE, nativeBanner.getVisibility());
	}
}
