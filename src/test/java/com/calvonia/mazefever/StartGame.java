package com.calvonia.mazefever;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.calvonia.adplugin.AdPlugIn;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;
import com.veldanix.promotion.PromotionInterstitial;
import com.veldanix.promotion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;

/**
 * Starts the app without a device: serves the cross-promotion campaign at the campaign-link
 * setting's address on loopback, launches UnityPlayerActivity under Robolectric as a device would
 * (create, start, resume, window focus) and prints what reached the game. The activity is not
 * destroyed: its onDestroy ends the process. Surefire's default includes skip this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	/** The campaign service stand-in: one app, with its image, at the setting's address. */
	static HttpServer serveCampaign() throws IOException {
		URI link = URI.create(RuntimeEnvironment.getApplication().getString(R.string.promotion_campaign_link));
		String base = "http://127.0.0.1:" + link.getPort();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		byte[] campaign = ("{\"CampaignData\":[{\"Id\":\"maze\",\"Bundle\":\"com.example.mazerun\",\"Image\":\"" + base
				+ "/crosspromo/maze.png\",\"Repeat\":3,\"AdName\":\"maze\"}]}").getBytes("UTF-8");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", link.getPort()), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestURI().getPath().equals(link.getPath()) ? campaign : png.toByteArray();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	/** Launches the activity through its first window focus and waits for the promotion run to end. */
	static ActivityController<UnityPlayerActivity> launch() throws InterruptedException {
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		controller.windowFocusChanged(true);
		for (long end = System.currentTimeMillis() + 5000; PromotionInterstitial.promotion != null && System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void start() throws Exception {
		HttpServer server = serveCampaign();
		try {
			UnityPlayerActivity activity = launch().get();
			System.out.println("UnityPlayerActivity started; its content is the Unity player: " + activity.mUnityPlayer.isShown());
			ViewGroup content = activity.findViewById(android.R.id.content);
			View banner = content.getChildAt(content.getChildCount() - 1);
			System.out.println("First focus: ads loaded (big ad fetched " + AdPlugIn.ifSucFetchBigAd() + "), banner "
					+ banner.getClass().getSimpleName() + " prepared, visible: " + (banner.getVisibility() == View.VISIBLE));
			Intent shown = shadowOf(activity).getNextStartedActivity();
			System.out.println("Promotion shown: " + (shown == null ? "none" : shown.getComponent().getClassName() + " " + shown.getExtras()));
			System.out.println("Messages that reached the game: " + UnityPlayer.messages);
		} finally {
			server.stop(0);
		}
	}
}
