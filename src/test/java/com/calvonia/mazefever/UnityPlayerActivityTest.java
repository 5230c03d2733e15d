/*
 * Checks under Robolectric that UnityPlayerActivity hosts a running Unity player and that, after
 * its first window focus, it loads the big ad, adds a hidden AdView banner and starts
 * PromotionActivity. It also checks that AdPlugIn sends each subscribed callback to the game as an
 * object and method. The first test reuses StartGame's loopback campaign server and launch
 * sequence. AdPlugIn's subscription map is static and outlives the activity, so it is reset around
 * each test.
 */
package com.calvonia.mazefever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.calvonia.adplugin.AdPlugIn;
import com.calvonia.adplugin.SubscribeType;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;
import com.veldanix.promotion.PromotionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	@After
	public void forgetSubscriptions() {
		// A later test's game subscribes afresh.
		AdPlugIn.unitysubscribemap = null;
	}

	@Test
	public void launchHostsThePlayerAndRunsTheFirstFocusSetUp() throws Exception {
		HttpServer server = StartGame.serveCampaign();
		try {
			ActivityController<UnityPlayerActivity> controller = StartGame.launch();
			UnityPlayerActivity activity = controller.get();
			assertTrue(activity.mUnityPlayer.isShown() && activity.mUnityPlayer.running);
			// Key A is expected to be consumed by the activity, so onKeyDown returns true.
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
			assertEquals(1, AdPlugIn.ifSucFetchBigAd());
			ViewGroup content = activity.findViewById(android.R.id.content);
			// The banner is taken as the last child of the content view, so this relies on it
			// being added after the player.
			View banner = content.getChildAt(content.getChildCount() - 1);
			assertTrue(banner instanceof AdView && banner.getVisibility() != View.VISIBLE);
			assertEquals(PromotionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			// Pausing the activity is expected to stop the player.
			controller.pause();
			assertFalse(activity.mUnityPlayer.running);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void firstSubscriptionOfAnIndexWinsAndAnUnsubscribedEventOnlyLogs() {
		// Cleared before launch as well, so that "First" really is the first subscriber to index
		// showAd.
		AdPlugIn.unitysubscribemap = null;
		Robolectric.setupActivity(UnityPlayerActivity.class);
		int showAd = SubscribeType.SUBSCRIBETYPE_onShowAdListener.getValue();
		AdPlugIn.subscribeUnityCallBackFunctions(showAd, "First", "onShow");
		AdPlugIn.subscribeUnityCallBackFunctions(showAd, "Second", "onShow");
		// Cleared after subscribing so that only the two callback calls are counted.
		// onHideAdListener has no subscriber and must add nothing.
		UnityPlayer.messages.clear();
		AdPlugIn.callbackinterfaceforunity.onShowAdListener();
		AdPlugIn.callbackinterfaceforunity.onHideAdListener();
		assertEquals(Arrays.asList("First.onShow()"), UnityPlayer.messages);
	}
}
