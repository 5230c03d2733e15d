/*
 * Checks AdPlugIn's device queries and the pages it opens, from a launched game activity. The
 * first test, under a zh locale qualifier, covers install checks, version, signature digest,
 * language, memory, asset copying, microphone permission and toasts; the second follows each
 * store, page, mail and share call through the intent it started, read with started().
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = GameBridge.start();
	}

	/** The intent a chooser or a plain start opened. */
	private Intent started() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// A chooser carries its real target in EXTRA_INTENT, so unwrapping it lets tests check the
		// same intent either way.
		return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
	}

	@Test
	@Config(qualifiers = "zh")
	public void deviceHelpersAnswerFromThePackageAndTheSystem() {
		// The test's own package counts as installed; an unknown one does not.
		assertEquals(1, AdPlugIn.ifInstallSoftware(activity.getPackageName()));
		assertEquals(0, AdPlugIn.ifInstallSoftware("com.example.absent"));
		assertEquals(48, AdPlugIn.getVersion());
		// The signature is set before getSignatureMd5 so the expected digest depends only on these
		// two bytes.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] { new Signature(new byte[] { 1, 2 }) };
		assertEquals("0cb988d042a7f28dd5fe2b55b3f5ac7a", AdPlugIn.getSignatureMd5());
		assertTrue(AdPlugIn.isZh());
		assertTrue(AdPlugIn.getTotaoMemory() > 0);

		File copy = new File(activity.getFilesDir(), "copy.txt");
		// A missing asset leaves no file at the target path.
		AdPlugIn.copyFileFromAssetsToSDCard("absent.txt", copy.getPath());
		assertFalse(copy.exists());

		// RECORD_AUDIO starts ungranted; the request goes out with code 100, and once granted the
		// answer turns to 1.
		assertEquals(0, AdPlugIn.isHaveMicrophone());
		AdPlugIn.requestMicrophone();
		assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		assertEquals(1, AdPlugIn.isHaveMicrophone());

		AdPlugIn.showDebugToast("debug");
		// The toast is posted to the main looper and shows only after it idles.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("debug", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void linksAndSharingOpenTheirPages() {
		AdPlugIn.showRateApp("com.example.game", "1");
		assertEquals("market://details?id=com.example.game", started().getDataString());
		AdPlugIn.faceBook("page", "42");
		assertEquals("fb://page/42", started().getDataString());
		// A "download;" prefix followed by a package opens that package's store page.
		AdPlugIn.setTestFunc2("download;com.example.other");
		assertEquals("market://details?id=com.example.other", started().getDataString());
		AdPlugIn.sendMailUrl("a@example.com", "", "Hi", "body");
		Intent mail = started();
		assertEquals("mailto:a@example.com", mail.getDataString());
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// No Facebook app: the plain share of the text.
		AdPlugIn.shareAppFacebook("Play! ", "", "com.example.game", "1");
		Intent share = started();
		assertEquals("Play! ", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(null, share.getPackage());

		// A Facebook app that takes images: the share goes to it with the store link.
		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new android.content.pm.ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "com.facebook.katana.ShareActivity";
		// The Facebook app is found by resolving an ACTION_SEND of type image/png, so that intent
		// is the one registered.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), facebook);
		AdPlugIn.shareAppFacebook("Play! ", "", "com.example.game", "1");
		share = started();
		assertEquals("com.facebook.katana", share.getPackage());
		assertEquals("Play! https://play.google.com/store/apps/details?id=com.example.game", share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
