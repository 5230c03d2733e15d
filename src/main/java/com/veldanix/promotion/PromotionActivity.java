/*
 * Shows one promotion chosen by intent extras. When the type extra matches the video type, it
 * attaches the shared VideoLoader's player to a new surface view and starts playback; otherwise it
 * decodes the image file at the temp path. It reports an impression on creation and a click before
 * opening the store page, both through the static event callback. The close button releases any
 * video, notifies the static closed callback and finishes with a fade.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldanix.promotion.SquareVideo.VideoSurfaceView;
import com.veldanix.promotion.Unity3d.EventResultCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The promotion screen Promotion.show() starts: the cached image or the prepared video; a click
 * opens the app's store page, the close button finishes with fade_out.
 */
public class PromotionActivity extends Activity {
	/**
	 * Static, so one callback serves every instance; null means nothing is notified on close.
	 */
	public static PromotionClosedCallback onPromotionClosedCallback;
	public static EventResultCallback onEventResultCallbackCallback;

	private VideoLoader videoLoader;

	public interface PromotionClosedCallback {
		void OnPromotionClosed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion_screen);
		Intent intent = getIntent();
		// A missing type extra reads as 0, which takes the image branch unless the video type's
		// value is 0.
		if (intent.getIntExtra(Promotion.EXTRA_PROMOTION_TYPE, 0) == Promotion.PromotionType.PROMOTION_TYPE_VIDEO.GetValue()) {
			// The video was prepared by the promotion's VideoLoader; its player is shown here.
			videoLoader = VideoLoader.getCurrentInstance();
			VideoSurfaceView videoView = new VideoSurfaceView(this);
			// The surface buffer size comes from the width and height extras, each 0 when absent.
			videoView.getHolder().setFixedSize(intent.getIntExtra(Promotion.EXTRA_VIDEO_WIDTH, 0),
				intent.getIntExtra(Promotion.EXTRA_VIDEO_HEIGHT, 0));
			videoView.setMediaPlayer(videoLoader.getMediaPlayer());
			((ViewGroup) findViewById(R.id.promotion_root)).addView(videoView, 0);
			videoView.getMediaPlayer().start();
		} else {
			((ImageView) findViewById(R.id.promotion_image))
				.setImageBitmap(Utils.getBitmap(intent.getStringExtra(Promotion.EXTRA_TMP_IMAGE_PATH)));
		}
		// Sent after the media is set up, because sendEvent picks the video or image URL by
		// whether videoLoader was assigned.
		sendEvent("2");
	}

	public void OnPromotionClick(View view) {
		sendEvent("3");
		Utils.openStore(this, getIntent().getStringExtra(Promotion.EXTRA_PACKAGE_NAME));
	}

	public void OnCloseButtonClick(View view) {
		// Only the video branch sets videoLoader, so image promotions skip the release.
		if (videoLoader != null) {
			videoLoader.release();
		}
		if (onPromotionClosedCallback != null) {
			onPromotionClosedCallback.OnPromotionClosed();
		}
		finish();
		// Called right after finish() so the transition applies to this exit: no enter animation,
		// fade_out on the leaving screen.
		overridePendingTransition(0, R.anim.fade_out);
	}

	/**
	 * Sends the event JSON as Square does: "2" for the impression, "3" for a click.
	 */
	private void sendEvent(String eventType) {
		if (onEventResultCallbackCallback == null) {
			return;
		}
		// Formats the current time in UTC with no zone suffix; the default locale can change the
		// digits used.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		Intent intent = getIntent();
		String packageName = intent.getStringExtra(Promotion.EXTRA_PACKAGE_NAME);
		// The promoted package name fills both PromotedBundleId and StoreId, while BundleId is
		// this app's own package and Placement is always "Interstitial".
		EventResultCallback.NativeData nativeData = new EventResultCallback.NativeData(eventType,
			Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPackageName(), packageName,
			intent.getStringExtra(videoLoader != null ? Promotion.EXTRA_VIDEO_URL : Promotion.EXTRA_IMAGE_URL),
			df.format(new Date()), packageName, "Interstitial", intent.getStringExtra(Promotion.EXTRA_CAMPAIGN_NAME));
		onEventResultCallbackCallback.OnResult(new JSONLoader().getJsonFromEvent(nativeData));
	}
}
