/*
 * setUp writes an 8x8 PNG and a campaign list of three apps, whose image is given as a file URI,
 * as a plain path, and not at all, and uses the list's file URI as the service address. Fetches
 * finish asynchronously, so await polls a condition while idling the main looper and fails after
 * five seconds. openWall adds one app, can also fetch a push ad, opens the normal or exit wall,
 * then builds AppWallActivity from the intent the game started and waits for its grid.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.calvonia.appwall.AppWallActivity;
import com.calvonia.appwall.ExitActivity;
import com.veldanix.screamhero.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Push ads and the app wall, with the promotion web service as a local JSON file (CampaignData format). */
@RunWith(RobolectricTestRunner.class)
public class PushAdAppWallTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Activity activity;
	private String service;

	@Before
	public void setUp() throws Exception {
		activity = GameBridge.start();
		File image = folder.newFile("a.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		File json = folder.newFile("apps.json");
		Files.writeString(json.toPath(), "{\"CampaignData\":[{\"Id\":\"1\",\"Bundle\":\"com.example.one\",\"Image\":\""
				+ image.toURI() + "\"},{\"Id\":\"2\",\"Bundle\":\"com.example.two\",\"Image\":\"" + image.getPath()
				+ "\"},{\"Id\":\"3\",\"Bundle\":\"com.example.three\"}]}");
		service = json.toURI().toString();
		AdPlugIn.initPushAd();
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Each pass idles the main looper so results posted there land before the condition is
		// checked again.
		for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String nextStarted() {
		// String.valueOf turns missing data into the text null rather than throwing.
		return String.valueOf(shadowOf(activity).getNextStartedActivity().getData());
	}

	/** Adds the app with the given id (then fetches the push ad fetchId, if any) and opens the wall the main activity started. */
	private AppWallActivity openWall(boolean exit, int orientation, int id, int fetchId) throws InterruptedException {
		AdPlugIn.initAppWall(orientation);
		AdPlugIn.addPushAd(service, id);
		// The wall is usable only once the added app's fetch completes and isSucFetchAppWall
		// reports 1.
		await(() -> AdPlugIn.isSucFetchAppWall() == 1);
		if (fetchId != 0) {
			AdPlugIn.fetchPushAd(service, fetchId);
			await(() -> AdPlugIn.ifSucFetchPushAd() == 1);
		}
		if (exit) {
			AdPlugIn.showExitAppWall();
		} else {
			AdPlugIn.showAppWall();
		}
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppWallActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric records startActivity without launching, so the wall is built by hand from
		// the recorded intent.
		AppWallActivity wall = Robolectric.buildActivity(AppWallActivity.class, intent).setup().get();
		GridView grid = wall.findViewById(R.id.grid);
		// The adapter appears only after the wall has loaded its apps.
		await(() -> grid.getAdapter() != null);
		return wall;
	}

	@Test
	public void pushAdShowsAndReportsStartClickClose() throws Exception {
		AdPlugIn.fetchPushAd(service, 2);
		await(() -> AdPlugIn.ifSucFetchPushAd() == 1);
		AdPlugIn.showPushAd();
		shadowOf(Looper.getMainLooper()).idle();
		// A click on the dialog's view opens app 2's store page and closes the ad, giving start,
		// click and close in that order.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.example.two", nextStarted());
		assertEquals(Arrays.asList("onPushAdStartListener()", "onPushAdClickListener()", "onPushAdCloseListener()"), GameBridge.messages());
	}

	@Test
	public void appWallShowsFirstAppBigAndGridOfFour() throws Exception {
		// App 1 is added and app 2 fetched as the push ad: grid cell 0 opens app 2, the background
		// opens app 1, and the title closes the wall.
		AppWallActivity wall = openWall(false, 0, 1, 2);
		GridView grid = wall.findViewById(R.id.grid);
		assertEquals(4, grid.getAdapter().getCount());
		ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
		await(() -> cell.getTag() != null);
		cell.performClick();
		wall.findViewById(R.id.background).performClick();
		wall.findViewById(R.id.title).performClick();
		assertTrue(wall.isFinishing());
		assertEquals(Arrays.asList("onAppWallClick(com.example.two)", "onAppWallClick(com.example.one)", "onAppWallClose()"), GameBridge.messages());
	}

	@Test
	public void landscapeWallWithoutBigImageOpensAllApps() throws Exception {
		// App 3 has no image, so both the cell and the background open the publisher search page
		// under a fixed tag instead of one app.
		AppWallActivity wall = openWall(false, 1, 3, 0);
		ImageView cell = (ImageView) ((GridView) wall.findViewById(R.id.grid)).getAdapter().getView(0, null, null);
		await(() -> cell.hasOnClickListeners());
		cell.performClick();
		wall.findViewById(R.id.background).performClick();
		assertEquals(Arrays.asList("onAppWallClick(WindforceAllApps)", "onAppWallClick(WindforceAllApps)"), GameBridge.messages());
		assertEquals("market://search?q=pub:Calvonia", String.valueOf(shadowOf(wall).getNextStartedActivity().getData()));
	}

	@Test
	public void exitWallYesFinishesTheGame() throws Exception {
		AppWallActivity wall = openWall(true, 1, 1, 0);
		// No only closes the wall; Yes also finishes the game's activity.
		wall.findViewById(R.id.exitno).performClick();
		wall.findViewById(R.id.exityes).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Arrays.asList("onAppWallClose()", "onAppWallExitApplication()"), GameBridge.messages());
	}

	@Test
	public void exitScreenWithoutAppsNoCloses() {
		// With no apps added, the exit call opens ExitActivity rather than the wall.
		AdPlugIn.showExitAppWall();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
		exit.findViewById(R.id.exitno).performClick();
		assertTrue(exit.isFinishing());
		exit.findViewById(R.id.exityes).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Arrays.asList("onAppWallClose()", "onAppWallExitApplication()"), GameBridge.messages());
	}

	@Test
	public void openStoreOpensThePublisherPage() {
		AdPlugIn.openStore();
		assertEquals("market://search?q=pub:Calvonia", nextStarted());
	}
}
