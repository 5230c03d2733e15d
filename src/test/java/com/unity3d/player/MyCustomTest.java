/*
 * Tests MyCustom, a static helper for Play Games sign-in and leaderboards, store and social links,
 * file paths, permissions and screenshot sharing. Each test builds a fresh UnityPlayerActivity and
 * passes it to MyCustom.init. It then reads what MyCustom started or requested from the activity's
 * Robolectric shadow. GamesSignInClient.signedIn is a static field that the tests set to choose
 * the sign-in outcome. idle() runs the main looper so that queued task callbacks finish before the
 * assertions.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;

import com.calvonia.mazefever.UnityPlayerActivity;
import com.google.android.gms.games.GamesSignInClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyCustomTest {
	private UnityPlayerActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the smallest ResolveInfo that the shadow package manager needs to report an activity
	 * for an intent.
	 */
	private static ResolveInfo resolver(String packageName, String name) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.name = name;
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		info.activityInfo.packageName = packageName;
		return info;
	}

	/**
	 * shareApp starts a chooser, and the actual share intent is carried in the chooser's
	 * EXTRA_INTENT extra.
	 */
	private Intent sharedIntent(String sc_path) {
		MyCustom.shareApp("Play now ", sc_path, "com.x", "shot");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void gameCenterSignsInThenShowsLeaderboards() {
		GamesSignInClient.signedIn = false;
		MyCustom.init(activity);
		MyCustom.onResume();
		// Not signed in: the call signs in instead of showing.
		MyCustom.showGameCenter();
		idle();
		assertTrue(GamesSignInClient.signedIn);
		// Null here means the leaderboards were not opened.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		MyCustom.showGameCenter();
		idle();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The leaderboards screen is expected to be started for a result with request code 5001.
		assertEquals(5001, started.requestCode);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", started.intent.getAction());

		// Signed in already: only force signs in again.
		GamesSignInClient.signedIn = false;
		MyCustom.authenticateLocalPlayer(false);
		idle();
		// signedIn stays false, which shows that no sign-in was attempted.
		assertFalse(GamesSignInClient.signedIn);
		// The session ended elsewhere: SIGN_IN_REQUIRED signs in again and shows nothing.
		MyCustom.showGameCenter();
		idle();
		assertTrue(GamesSignInClient.signedIn);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void playerSignedInBeforeTheGameStartsSeesLeaderboardsAtOnce() {
		// A fresh start: Play Games has the player signed in, the game has not connected yet.
		ReflectionHelpers.setStaticField(MyCustom.class, "isAlreadySignIn", false);
		GamesSignInClient.signedIn = true;
		// The static isAlreadySignIn flag survives earlier tests, so it is reset by reflection
		// above. With it false and the client signed in, showGameCenter is expected to open the
		// leaderboards without signing in first.
		MyCustom.init(activity);
		MyCustom.showGameCenter();
		idle();
		assertEquals(5001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void rateAppOpensTheWebPageWithoutAStoreAppOrThePinnedBrowser() {
		MyCustom.init(activity);
		String page = "http://play.google.com/store/apps/details?id=com.x";
		MyCustom.rateApp("com.x");
		// Nothing resolves the market URI here, so rateApp falls back to the store's web page.
		assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());

		// With checkActivities on, starting an intent that nothing resolves throws. The web intent
		// therefore has to resolve to the browser registered next.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)),
			resolver("org.example.browser", "org.example.browser.Main"));
		MyCustom.rateApp("com.x");
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(page, web.getDataString());
		// No component is set, so the system picks the handler; the intent does not name one.
		assertNull(web.getComponent());
	}

	@Test
	public void linksPathsAndPermissionsGoThroughTheHost() {
		MyCustom.init(activity);
		// With the store app registered for the market URI, rateApp is expected to target that
		// activity explicitly.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.x")),
			resolver("com.android.vending", "com.android.vending.Details"));
		MyCustom.rateApp("com.x");
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.vending.Details", rate.getComponent().getClassName());
		assertEquals("market://details?id=com.x", rate.getDataString());
		MyCustom.FaceBook("veldanix", "42");
		assertEquals("fb://page/42", shadowOf(activity).getNextStartedActivity().getDataString());
		MyCustom.Twitter("bob");
		assertEquals("twitter://user?screen_name=bob", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(activity.getFilesDir().toString(), MyCustom.GetInterPath());
		// An empty screenshot path shares only text: the message followed by the store web link
		// for the bundle.
		assertEquals("Play now https://play.google.com/store/apps/details?id=com.x", sharedIntent("").getStringExtra(Intent.EXTRA_TEXT));

		// Permission checks return 1 when the permission is granted and 0 otherwise.
		assertEquals(0, MyCustom.IPCG());
		MyCustom.RqCA();
		assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(0, MyCustom.ISMP());
		MyCustom.RqMP();
		assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		// Granting through the application shadow turns all three checks below to 1.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		assertEquals(1, MyCustom.IPCG());
		assertEquals(1, MyCustom.ISMP());
		assertEquals(1, MyCustom.isPermissionGranted(Manifest.permission.CAMERA));
	}

	@Test
	public void screenshotIsSharedThroughMediaStoreFrom29AndFileProviderBelow() throws Exception {
		MyCustom.init(activity);
		// A real 4x4 PNG is written to disk for the share code to read.
		File png = new File(activity.getCacheDir(), "sc.png");
		FileOutputStream out = new FileOutputStream(png);
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		Intent shared = sharedIntent(png.getPath());
		assertEquals("image/png", shared.getType());
		// The first share runs at the environment's own SDK level, which this test treats as 29 or
		// above. The image is inserted into MediaStore, so the stream URI's authority is media.
		assertEquals("media", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
		ContentValues inserted = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
		// The display name is the last shareApp argument plus .png.
		assertEquals("shot.png", inserted.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is a static field, so it is forced to 28 only inside try and restored in finally
		// to keep it from reaching later tests.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		try {
			Uri stream = sharedIntent(png.getPath()).getParcelableExtra(Intent.EXTRA_STREAM);
			// Below 29 the file is exposed through the FileProvider authority, under the
			// screenshoot path, with the same display name.
			assertEquals("content://com.veldanix.screamhero.fileprovider/screenshoot/shot.png", stream.toString());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}
}
