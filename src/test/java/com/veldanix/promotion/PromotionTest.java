/*
 * Tests the cross-promotion flow. PromotionInterstitial and PromotionSquare load a campaign, pick
 * an app and start PromotionActivity. SquareHelper places a Square view in the activity's window,
 * and WebPromotionActivity shows given HTML. One HttpServer is created once and kept in static
 * fields. It serves the PNG for paths ending in .png and campaignJson for every other path, and
 * LoopbackHttps routes https requests to it too. Load and close callbacks add to results, while
 * event callbacks add JSON strings to events. waitFor advances the main looper while polling, so
 * work posted to the main thread runs.
 */
package com.veldanix.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.veldanix.screamhero.LoopbackHttps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Cross-promotion: campaign JSON and images served on loopback; Square's fixed https URL routed there too. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
	private static HttpServer server;
	/**
	 * Volatile because the server's handler thread reads what each test writes here.
	 */
	private static volatile String campaignJson;
	private static byte[] png;

	private Activity activity;
	/**
	 * A synchronized list, because the load callbacks may add from a thread other than the test's.
	 */
	private final List<String> results = Collections.synchronizedList(new ArrayList<String>());
	private final List<String> events = new ArrayList<>();
	private final Promotion.PromotionLoadCallback loadCallback = new Promotion.PromotionLoadCallback() {
		@Override
		public void OnPromotionLoaded(boolean isVideo) {
			results.add("loaded:" + isVideo);
		}

		@Override
		public void OnPromotionFailedToLoad(PromotionLoadError error) {
			results.add("failed:" + error);
		}
	};

	@Before
	public void setUp() throws IOException {
		// Created only in the first setUp. Later tests reuse the same server and change only
		// campaignJson.
		if (server == null) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
			png = bytes.toByteArray();
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> {
				byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? png : campaignJson.getBytes();
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			server.start();
			// Square's waterfall URL is https on a fixed host: every https URL goes to the loopback server.
			LoopbackHttps.routeTo(server.getAddress().getPort());
		}
		activity = Robolectric.setupActivity(Activity.class);
	}

	private static String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/**
	 * Builds one campaign app entry with bundle com.game.<id>, image <id>.png on the server, the
	 * given Repeat limit and ad name ad-<id>, and adds a Video URL only when video is non-null.
	 * For example, app("a", null, 1) gives Id a, Bundle com.game.a and Repeat 1 with no Video.
	 */
	private static String app(String id, String video, int repeat) {
		return "{\"Id\":\"" + id + "\",\"Bundle\":\"com.game." + id + "\",\"Image\":\"" + base() + id + ".png\",\"Repeat\":" + repeat
			+ ",\"AdName\":\"ad-" + id + "\"" + (video == null ? "" : ",\"Video\":\"" + base() + video + "\"") + "}";
	}

	private static String campaign(String... apps) {
		return "{\"CampaignData\":[" + String.join(",", apps) + "]}";
	}

	private void waitFor(Callable<Boolean> done) throws Exception {
		// Each round fails once 5 seconds have passed, then runs 10 ms of main-looper time and
		// sleeps 10 ms.
		for (long end = System.currentTimeMillis() + 5000; !done.call(); Thread.sleep(10)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** Runs the interstitial on the served campaign and returns the PromotionActivity intent it started. */
	private Intent loadAndShow(String json, long videoTimeout) throws Exception {
		campaignJson = json;
		// This overload takes a video timeout in milliseconds. The run counts as over when
		// PromotionInterstitial.promotion is null again.
		PromotionInterstitial.loadAndShow(activity, base() + "campaign.json", videoTimeout, loadCallback,
			() -> results.add("closed"), events::add);
		waitFor(() -> PromotionInterstitial.promotion == null);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void interstitialShowsFirstAppUnderItsLimitAndNotInstalled() throws Exception {
		// App a has already been shown once and its Repeat is 1, so it is at its limit. The count
		// key is default-<id>-displayCount.
		activity.getSharedPreferences(activity.getPackageName() + ".promotion", 0).edit().putInt("default-a-displayCount", 1).commit();
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.game.b";
		// com.game.b is installed, so b is skipped and c is the first eligible app.
		shadowOf(activity.getPackageManager()).installPackage(installed);
		campaignJson = campaign(app("a", null, 1), app("b", null, 5), app("c", null, 5));
		PromotionInterstitial.loadAndShow(activity, base() + "campaign.json", loadCallback, null, null);
		// The second call starts while the first run is still active and is refused. That is why
		// ALREADY_IN_PROGRESS is reported before the load.
		PromotionInterstitial.loadAndShow(activity, base() + "campaign.json", loadCallback, null, null);
		waitFor(() -> PromotionInterstitial.promotion == null);

		Intent shown = shadowOf(activity).getNextStartedActivity();
		assertEquals(PromotionActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals("com.game.c", shown.getStringExtra(Promotion.EXTRA_PACKAGE_NAME));
		assertEquals(Arrays.asList("failed:ALREADY_IN_PROGRESS", "loaded:false"), results);
		// Showing c is expected to record one display for it.
		assertEquals(1, activity.getSharedPreferences(activity.getPackageName() + ".promotion", 0).getInt("default-c-displayCount", 0));
	}

	@Test
	public void promotionScreenSendsImpressionAndClickOpensStoreAndCloseCallsBack() throws Exception {
		PromotionActivity screen = Robolectric.buildActivity(PromotionActivity.class,
			loadAndShow(campaign(app("a", null, 5)), 5000)).setup().get();
		assertTrue(((ImageView) screen.findViewById(R.id.promotion_image)).getDrawable() != null);

		screen.findViewById(R.id.promotion_image).performClick();
		// Clicking the image is expected to open the market URI for the app's bundle.
		assertEquals("market://details?id=com.game.a", shadowOf(screen).getNextStartedActivity().getData().toString());
		screen.findViewById(R.id.promotion_close).performClick();
		assertTrue(screen.isFinishing());
		// Exactly two events are expected across showing, clicking and closing.
		assertEquals(2, events.size());
		assertTrue(events.get(0).contains("\"EventType\":\"2\"") && events.get(0).contains(base() + "a.png"));
		assertTrue(events.get(1).contains("\"EventType\":\"3\"") && events.get(1).contains("\"CampaignName\":\"ad-a\""));
		assertEquals(Arrays.asList("loaded:false", "closed"), results);
	}

	@Test
	public void videoAppPlaysItsVideoAndFallsBackToTheImageOnErrorOrTimeout() throws Exception {
		// ok.mp4 prepares at once with a 1000 ms duration. bad.mp4 throws an IOException when set
		// as the data source. slow.mp4 has a preparation delay of -1, so its preparation never
		// finishes on its own.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + "ok.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.addException(DataSource.toDataSource(base() + "bad.mp4"), new IOException("bad"));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + "slow.mp4"), new ShadowMediaPlayer.MediaInfo(1000, -1));

		Intent video = loadAndShow(campaign(app("v", "ok.mp4", 5)), 5000);
		// EXTRA_PROMOTION_TYPE is 1 when the video prepared and 0 when the image is used instead.
		assertEquals(1, video.getIntExtra(Promotion.EXTRA_PROMOTION_TYPE, -1));
		Robolectric.buildActivity(PromotionActivity.class, video).setup();
		assertTrue(VideoLoader.getCurrentInstance().getMediaPlayer().isPlaying());
		assertEquals(0, loadAndShow(campaign(app("e", "bad.mp4", 5)), 5000).getIntExtra(Promotion.EXTRA_PROMOTION_TYPE, -1));
		// The 100 ms video timeout expires before slow.mp4 prepares, so the image is used.
		assertEquals(0, loadAndShow(campaign(app("t", "slow.mp4", 5)), 100).getIntExtra(Promotion.EXTRA_PROMOTION_TYPE, -1));
		// isVideo is true only for the one video that prepared.
		assertEquals(Arrays.asList("loaded:true", "loaded:false", "loaded:false"), results);
	}

	@Test
	public void noEligibleAppOrBadJsonReportsUndefinedError() throws Exception {
		// With Repeat 0 the only app may not be shown at all.
		loadAndShow(campaign(app("z", null, 0)), 5000);
		loadAndShow("{not json", 5000);
		assertEquals(Arrays.asList("failed:UNDEFINED_ERROR", "failed:UNDEFINED_ERROR"), results);
	}

	@Test
	public void squarePromotionLoadsAndShows() throws Exception {
		campaignJson = campaign(app("s", null, 5));
		PromotionSquare.loadAndShow(activity, base() + "campaign.json", loadCallback, null, null);
		// the run holds its own square promotion: a second square run is refused until it ends
		assertTrue(PromotionSquare.promotion instanceof PromotionSquare);
		PromotionSquare.loadAndShow(activity, base() + "campaign.json", loadCallback, null, null);
		waitFor(() -> PromotionSquare.promotion == null);
		assertEquals("com.game.s", shadowOf(activity).getNextStartedActivity().getStringExtra(Promotion.EXTRA_PACKAGE_NAME));
		assertEquals(Arrays.asList("failed:ALREADY_IN_PROGRESS", "loaded:false"), results);
	}

	/**
	 * Clears results, fetches a square and waits for its single result. It then returns the Square
	 * among the views added to the activity's window manager, or null if none was added.
	 */
	private Square fetchSquare(String json) throws Exception {
		campaignJson = json;
		results.clear();
		SquareHelper.GetInstance().SetActivity(activity);
		SquareHelper.GetInstance().FetchSquare(activity, result -> results.add(result.name()));
		waitFor(() -> !results.isEmpty());
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
			if (view instanceof Square) {
				return (Square) view;
			}
		}
		return null;
	}

	@Test
	public void squareHelperFetchesPlacesShowsClicksAndDestroysTheSquare() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + "sq.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		Square square = fetchSquare(campaign(app("q", "sq.mp4", 5)));
		assertEquals(Arrays.asList("LOAD_VIDEO"), results);

		// Only x 10, y 20 and width 300 are checked below.
		SquareHelper.GetInstance().SetSquareTransform(10, 20, 300, 200, false);
		SquareHelper.GetInstance().ShowSquare(events::add);
		// Runs pending main-looper work before the layout params are read.
		shadowOf(Looper.getMainLooper()).idle();
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) square.getLayoutParams();
		assertEquals(Arrays.asList(10, 20, 300), Arrays.asList(params.x, params.y, params.width));
		assertEquals(View.VISIBLE, square.getVisibility());
		square.performClick();
		assertEquals("market://details?id=com.game.q", shadowOf(activity).getNextStartedActivity().getData().toString());
		assertTrue(events.get(0).contains("\"EventType\":\"2\"") && events.get(1).contains("\"EventType\":\"3\""));
		assertTrue(events.get(1).contains("\"Placement\":\"Square\"") && events.get(1).contains(base() + "sq.mp4"));

		// The square's private player is captured before destroying, so the test can check that it
		// reached the END state.
		MediaPlayer player = ReflectionHelpers.getField(square, "mediaPlayer");
		SquareHelper.GetInstance().DestroySquare();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().contains(square));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void squareHelperReportsImageAndFailedLoads() throws Exception {
		Square square = fetchSquare(campaign(app("i", null, 5)));
		assertEquals(Arrays.asList("LOAD_IMAGE"), results);
		SquareHelper.GetInstance().ShowSquare(events::add);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, square.getVisibility());
		assertTrue(events.get(0).contains("\"EventType\":\"2\"") && events.get(0).contains(base() + "i.png"));
		fetchSquare("{not json");
		assertEquals(Arrays.asList("LOAD_FAILED"), results);

		// The promotion prepares the video, but it is gone when the square opens it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + "gone.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Counts MediaPlayer creations. The promotion's player is the first, so gone.mp4 throws
		// only when the second, the square's, sets it as its data source.
		int[] players = {0};
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
			if (++players[0] == 2) {
				ShadowMediaPlayer.addException(DataSource.toDataSource(base() + "gone.mp4"), new IOException("gone"));
			}
		});
		fetchSquare(campaign(app("g", "gone.mp4", 5)));
		assertEquals(Arrays.asList("LOAD_FAILED"), results);

		// Offline, a fetch without a callback just fails.
		shadowOf((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// A null callback must not throw. Nothing is asserted beyond that.
		SquareHelper.GetInstance().FetchSquare(activity, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void webPromotionShowsGivenHtmlAndCloseCallsBack() {
		// htmlContent and onPromotionClosed are static inputs, so they are set before the activity
		// starts.
		WebPromotionActivity.htmlContent = "<html><body style=\"color:#336699\">Play our other game, 50% off</body></html>";
		WebPromotionActivity.onPromotionClosed = () -> results.add("closed");
		WebPromotionActivity web = Robolectric.setupActivity(WebPromotionActivity.class);
		// The HTML is expected to be loaded through loadDataWithBaseURL and is read back from the
		// WebView's shadow.
		assertEquals(WebPromotionActivity.htmlContent, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
		web.findViewById(R.id.closeButton).performClick();
		assertTrue(web.isFinishing());
		assertEquals(Arrays.asList("closed"), results);
	}
}
