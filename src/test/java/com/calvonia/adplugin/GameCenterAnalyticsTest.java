/*
 * Covers AdPlugIn's Play Games sign-in, scores, achievements and screens, and its GameAnalytics
 * events, against Play Games and GameAnalytics classes whose static state setUp clears before each
 * launch. Their calls complete only when the main looper idles, and screens are read back as
 * intents started for result with their request codes. The analytics test fills IAPClass's maps
 * and compares the exact event strings in order.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.veldanix.screamhero.IAPClass;
import com.veldanix.screamhero.utils.InventoryInfo;
import com.veldanix.screamhero.utils.Purchase;
import com.veldanix.screamhero.utils.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameCenterAnalyticsTest {
	private Activity activity;

	@Before
	public void setUp() {
		GamesSignInClient.signedIn = false;
		LeaderboardsClient.scores.clear();
		AchievementsClient.unlocked.clear();
		AchievementsClient.steps.clear();
		GameAnalytics.events.clear();
		activity = GameBridge.start();
		// Called after launch so each test begins with no connection.
		AdPlugIn.onGameCenterStop();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent nextStarted(int requestcode) {
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestcode, started.requestCode);
		return started.intent;
	}

	@Test
	public void gameCenterSignsInThenSubmitsAndShows() {
		AdPlugIn.authenticateLocalPlayer();
		idle();
		assertTrue(GamesSignInClient.signedIn);

		AdPlugIn.submitScoreToCatagory(120, "best");
		AdPlugIn.reportAchievement("first_win");
		// Increments add up: 2 then 3 leave 5 steps on collector.
		AdPlugIn.reportAchievementIncrement("collector", 2);
		AdPlugIn.reportAchievementIncrement("collector", 3);
		AdPlugIn.showLeaderboard("best");
		AdPlugIn.showGameCenter();
		AdPlugIn.showAchievements();
		idle();
		assertEquals(Long.valueOf(120), LeaderboardsClient.scores.get("best"));
		assertTrue(AchievementsClient.unlocked.contains("first_win"));
		assertEquals(Integer.valueOf(5), AchievementsClient.steps.get("collector"));
		// The latest started comes first.
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", nextStarted(5001).getAction());
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", nextStarted(5001).getAction());
		// Both list screens use request code 5001; the single leaderboard, started first, uses
		// 9004.
		assertEquals("best", nextStarted(9004).getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
	}

	@Test
	public void gameCenterConnectionFollowsStartStopAndResults() {
		// Signed out: start finds no session and nothing is kept.
		AdPlugIn.onGameCenterStart();
		idle();
		AdPlugIn.reportAchievement("a");
		assertTrue(AchievementsClient.unlocked.isEmpty());

		// Not connected: showing asks for sign-in instead.
		AdPlugIn.showLeaderboard("best");
		idle();
		assertTrue(GamesSignInClient.signedIn);
		// No screen is started, yet the sign-in connects, so the next report is recorded.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		AdPlugIn.reportAchievement("a");
		assertTrue(AchievementsClient.unlocked.contains("a"));

		// The player signed out from a Play Games screen: the connection is dropped.
		shadowOf(activity).callOnActivityResult(5001, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
		// 5001 is the request code the Play Games screens are started with, so this result reaches
		// AdPlugIn and the score below is not submitted.
		AdPlugIn.submitScoreToCatagory(7, "best");
		assertTrue(LeaderboardsClient.scores.isEmpty());

		// Still signed in to Play Games: start connects without sign-in UI.
		AdPlugIn.onGameCenterStart();
		idle();
		AdPlugIn.reportAchievement("b");
		assertTrue(AchievementsClient.unlocked.contains("b"));

		// The session ended elsewhere: showing fails with SIGN_IN_REQUIRED and signs in again.
		GamesSignInClient.signedIn = false;
		AdPlugIn.showAchievements();
		idle();
		assertTrue(GamesSignInClient.signedIn);
		// As before, the sign-in takes the place of the screen rather than opening it after
		// connecting.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void analyticsRecordsEachGameEvent() throws Exception {
		// The order id links item2purchasemap and inventorymap: the first event takes currency and
		// cents from the InventoryInfo and product id, JSON and signature from the Purchase, with
		// google_play as the store.
		Purchase purchase = new Purchase("inapp", "{\"productId\":\"coins\"}", "sig");
		IAPClass.getInstance().item2purchasemap.put("order1", purchase);
		InventoryInfo info = new InventoryInfo();
		info.sku_currencycode = "USD";
		info.sku_priceIncents = 199;
		IAPClass.getInstance().inventorymap.put("order1", info);

		AdPlugIn.gameAnalyticsChargeSuccess("order1", "coin_pack", "shop");
		// The SkuDetails overload puts the item type where the string overload put the item name,
		// and its 990000 micros become 99 cents.
		AdPlugIn.gameAnalyticsChargeSuccess(purchase, new SkuDetails("inapp", "{\"price_amount_micros\":990000,\"price_currency_code\":\"EUR\"}"));
		AdPlugIn.gameAnalyticsMissionBegin("m1");
		AdPlugIn.gameAnalyticsMissionComplete("m1");
		AdPlugIn.gameAnalyticsMissionFailed("m2", "timeout");
		AdPlugIn.gameAnalyticsEvent("tap");
		AdPlugIn.gameAnalyticsEventData("tap", "button", "play");
		// Design event parts are joined with colons, so five strings become one id.
		AdPlugIn.gameAnalyticsEventData_2("tap", "button", "play", "scene", "menu");
		// Goals gained are Source and goals used are Sink, with amounts sent as floats and "goal"
		// as the item type.
		AdPlugIn.gameAnalyticsGetGoal("gold", 5);
		AdPlugIn.gameAnalyticsUseGoal("gold", 2);
		// With a null purchase only a generic design event of value 1.0 is sent.
		AdPlugIn.GameAnalyticsChargeSuccess(null, info);
		assertEquals(Arrays.asList(
				"business(USD,199,coin_pack,coins,shop,{\"productId\":\"coins\"},google_play,sig)",
				"business(EUR,99,inapp,coins,shop,{\"productId\":\"coins\"},google_play,sig)",
				"progression(Start,m1)", "progression(Complete,m1)", "progression(Fail,m2,timeout)",
				"design(tap)", "design(tap:button:play)", "design(tap:button:play:scene:menu)",
				"resource(Source,gold,5.0,goal,gold)", "resource(Sink,gold,2.0,goal,gold)",
				"design(GameAnalyticsPayEvent,1.0)"), GameAnalytics.events);
	}

	/**
	 * setUp does not clear IAPClass's maps, so this test keeps to its own order id.
	 */
	@Test
	public void chargeSuccessNeedsTheOrderInBothMaps() throws Exception {
		IAPClass.getInstance().item2purchasemap.put("order2", new Purchase("inapp", "{\"productId\":\"gems\"}", "sig"));
		// With the order only in item2purchasemap, no event at all is sent.
		AdPlugIn.gameAnalyticsChargeSuccess("order2", "gem_pack", "shop");
		assertTrue(GameAnalytics.events.isEmpty());
	}
}
