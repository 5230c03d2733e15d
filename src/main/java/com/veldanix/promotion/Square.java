/*
 * Shows a cross-promotion in a small floating window that holds either a looping, muted video or a
 * still image, and reports impressions and clicks as JSON events. The constructor builds the view
 * and adds it to the window manager off-screen and invisible. LoadSquare checks connectivity and
 * creates a PromotionSquare. SetListeners fills the view once the campaign arrives and reports
 * LOAD_IMAGE, LOAD_VIDEO or LOAD_FAILED to the caller's callback. Show moves the view on screen
 * and starts playback, Hide moves it back off, and Destroy releases the players and detaches the
 * window. LoadSquare, Show and the click handler all treat a non-null promotionSquare as "a load
 * has started".
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.veldanix.promotion.SquareVideo.VideoSurfaceView;
import com.veldanix.promotion.Unity3d.EventResultCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Square extends ViewGroup {

	/**
	 * Used only by the surface callback's log line; the other logs use literal tags.
	 */
	private static final String TAG = Square.class.getSimpleName();

	private Context context = null;
	private WindowManager windowManager = null;
	private Activity activity = null;
	/**
	 * Null until LoadSquare starts a load, replaced by the loaded Promotion in onPromotionLoaded,
	 * and cleared by Destroy; while non-null it makes a second LoadSquare return early.
	 */
	private Promotion promotionSquare = null;
	/**
	 * Created in onPromotionLoaded for video promotions only and shared with videoView; Show
	 * starts it, surfaceDestroyed pauses it, and it stays null for image promotions.
	 */
	private MediaPlayer mediaPlayer;
	private VideoSurfaceView videoView;
	private JSONLoader jsonLoader;
	private OnSquareLoadedCallback onSquareLoadedCallback;
	/**
	 * Static, so every Square instance shares the event callback given to the latest Show();
	 * sendClick and sendImpression both report through it.
	 */
	public static EventResultCallback onEventResultCallbackCallback;
	private Handler mHandler = new Handler();
	/**
	 * Reused on every layout pass instead of allocating a new Rect.
	 */
	private Rect layoutRect = new Rect();
	private int retry;
	private Runnable squareRunnable = new Runnable() {
		@Override
		public void run() {
		}

	};

	/**
	 * Every visible child gets the same full bounds, so the placeholder, the video surface and any
	 * image stack on top of one another; GONE children are skipped.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		final int count = getChildCount();
		for(int i=0; i<count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				layoutRect.left = left;
				layoutRect.right = right;
				layoutRect.top = top;
				layoutRect.bottom = bottom;
				child.layout(layoutRect.left,layoutRect.top,layoutRect.right,layoutRect.bottom);
			}
		}
	}

	/**
	 * removeView throws IllegalArgumentException when the view is not attached; that is caught and
	 * logged, so a second Destroy only logs.
	 */
	public void Destroy()
	{
		try{
			// The player is taken from videoView (the mediaPlayer field holds the same one and is
			// cleared); it and the video loader's player are released.
			if (promotionSquare != null && videoView.getMediaPlayer() != null)
			{
				MediaPlayer mp = videoView.getMediaPlayer();
				if (mp != null) {
					mp.setDisplay(null);
					if (mp.isPlaying()) {
						mp.pause();
					}
					mp.release();
					mediaPlayer = null;
				}
				if (promotionSquare.videoLoader != null) {
					promotionSquare.videoLoader.release();
				}
			}
			promotionSquare = null;
			onSquareLoadedCallback = null;
			if(windowManager != null) {
				windowManager.removeView(this);
			}
		}catch(IllegalArgumentException e){
			Log.e("Square", "View not found!");
		}
	}

	/**
	 * The work runs on the UI thread. If this instance already started a load, it returns without
	 * calling the callback; with no active network it reports LOAD_FAILED at once.
	 */
	public void LoadSquare(final OnSquareLoadedCallback callback)
	{	activity.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			if (promotionSquare != null) {
				return;
			}
			onSquareLoadedCallback = callback;
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				String bundleID = Utils.getPackageName(activity);
				String waterfallUrl = "https://api.ketchappgames.com/crosspromo/GetWaterfall?os=android&waterfallType=square&deviceType=phone&bundleId="
						+ bundleID;
				// When the static PromotionSquare.promotion is already set, this Square reports
				// LOAD_FAILED and starts no load of its own.
				if (PromotionSquare.promotion != null) {
					if (callback != null) {
						callback.OnSquareLoaded(OnSquareLoadedCallback.SquareLoadResult.LOAD_FAILED);
					}
					mHandler.postDelayed(squareRunnable, 0);
					return;
				}
				// promotionSquare is set before loading so that a re-entrant LoadSquare returns early.
				promotionSquare = new PromotionSquare(activity, Promotion.DEFAULT_VIDEO_PREPARE_TIME_OUT);
				promotionSquare.loadCampaign(waterfallUrl);
				SetListeners(callback);
			}
			else {
				Log.e("VeldanixNativeSDK", "Promotion failed to load.");
				if (callback != null) {
					callback.OnSquareLoaded(OnSquareLoadedCallback.SquareLoadResult.LOAD_FAILED);
				}
			}
		}
	});

	}

	public interface OnSquareLoadedCallback
	{
		public enum SquareLoadResult
		{
			LOAD_IMAGE, LOAD_VIDEO, LOAD_FAILED;
		}

		public void OnSquareLoaded(SquareLoadResult result);
	}

	/**
	 * Returns the width of the default display in pixels, as a float for the division in
	 * SetTransform.
	 */
	private static float getScreenWidth(Context context)
	{
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * Returns px as a fraction of the screen width or height, because densityFactor and density
	 * both equal densityDpi/160 and cancel out. Example: densityDpi 480 (density 3), widthPixels
	 * 1080, px 540 gives 1080 / 3 = 360, then × 3 = 1080, then 540 / 1080 = 0.5.
	 */
	public static float convertPixelsToDp(float px, boolean isWidth, Context context){
		float densityFactor = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
		float screenSize = isWidth
						? context.getResources().getDisplayMetrics().widthPixels
						: context.getResources().getDisplayMetrics().heightPixels;
		float standardScreenSize = screenSize / context.getResources().getDisplayMetrics().density;
		float standardScreenSizePx = standardScreenSize * densityFactor;
		return px / standardScreenSizePx;
	}

	/**
	 * ctx must be an Activity; the cast below throws ClassCastException otherwise.
	 */
	public Square(Context ctx){
		super(ctx);
		if (jsonLoader == null) {
			jsonLoader = new JSONLoader();
		}
		context = ctx;
		activity = (Activity)context;
		ImageView placeholderView = new ImageView(context);
		placeholderView.setX(0);
		placeholderView.setY(0);
		placeholderView.setScaleType(ImageView.ScaleType.FIT_XY);
		placeholderView.setImageResource(R.drawable.square_base);
		// A Z of 1 draws the placeholder above sibling views left at the default elevation,
		// including the ImageView added later for image promotions.
		placeholderView.setZ(1f);
		this.addView(placeholderView);
		videoView = new VideoSurfaceView(context);
		videoView.setCornerRadius(45f);
		videoView.getHolder().addCallback(new SurfaceHolder.Callback()
		{
			@Override
			public void surfaceCreated(SurfaceHolder surfaceHolder) {

			}

			@Override
			public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

			}

			// When the surface goes away, the player is detached from it and paused; Show() is
			// what starts it again.
			@Override
			public void surfaceDestroyed(SurfaceHolder surfaceHolder)
			{
				Log.e(TAG, "Surface destroyed");
				if (mediaPlayer != null) {
					mediaPlayer.setDisplay(null);
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
					}
				}
			}
		});
		this.addView(videoView);
		windowManager = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams
				(WindowManager.LayoutParams.WRAP_CONTENT,
						WindowManager.LayoutParams.WRAP_CONTENT,
						PixelFormat.TRANSLUCENT);
		params.flags = 196616;
		params.gravity = Gravity.TOP | Gravity.LEFT;


		// These placement values last only until SetTransform, which builds fresh params.
		params.x = -350;
		params.y = -350;
		params.width = 350;
		params.height = 350;
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

		this.setRotation(0f);
		this.setScaleX(1f);
		this.setScaleY(1f);

		// Clicks are ignored until a load has started; a click reports its event before opening
		// the store page of the promoted package.
		this.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (promotionSquare != null) {
					sendClick(promotionSquare.promotionType == Promotion.PromotionType.PROMOTION_TYPE_VIDEO);
					Utils.openStore(activity, promotionSquare.getPackageName());
				}
			}
		});

		// Added off-screen and hidden until Show() is called
		windowManager.addView(this, params);
		this.setX(-9999);
		this.setY(-9999);
		this.setVisibility(View.INVISIBLE);
	}

	/**
	 * With isNormalized, x and y become horizontalMargin and verticalMargin, which the window
	 * manager reads as fractions of the screen width and height; otherwise they are pixel offsets
	 * from the top-left. Width and height both 0 selects a square of screen width / 3.5, e.g. 1080
	 * / 3.5 = 308.57, which becomes 308 px.
	 */
	public void SetTransform(float x, float y, int width, int height, boolean isNormalized)
	{
		WindowManager.LayoutParams params = new WindowManager.LayoutParams
				(WindowManager.LayoutParams.WRAP_CONTENT,
						WindowManager.LayoutParams.WRAP_CONTENT,
						PixelFormat.TRANSLUCENT);
		params.flags = 196616;
		params.gravity = Gravity.TOP | Gravity.LEFT;

		if (isNormalized)
		{
			params.horizontalMargin = x;
			params.verticalMargin = y;
		}
		else
		{
			params.x = (int) x;
			params.y = (int) y;
		}
		if (width ==0 && height ==0){
			params.width =  (int)(Square.getScreenWidth(context)/3.5f);
			params.height = (int)(Square.getScreenWidth(context)/3.5f);
		}else{
			params.width = width;
			params.height =height;
		}
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		// Undoes the -9999 offset set by the constructor or Hide so the content draws inside its
		// window; visibility is left as it was.
		this.setX(0);
		this.setY(0);
		this.setLayoutParams(params);
		windowManager.updateViewLayout(this, params);
		this.invalidate();
	}


	public void Show(final EventResultCallback eventCallback)
	{
		try
		{
			// Each check returns silently, so Show() does nothing until a promotion has loaded
			// and, for a video, its player exists. Image promotions have no mediaPlayer.
			if (promotionSquare == null)
			{
				return;
			}
			boolean isVideo = promotionSquare.promotionType == Promotion.PromotionType.PROMOTION_TYPE_VIDEO;
			if (isVideo && promotionSquare.videoLoader == null) {
				return;
			}
			if (isVideo && this.mediaPlayer == null)
			{
				return;
			}
			// Stored before sendImpression so the impression goes to this callback; later clicks
			// use it too.
			onEventResultCallbackCallback = eventCallback;
			this.setX(0);
			this.setY(0);
			this.setVisibility(View.VISIBLE);
			sendImpression(isVideo);
			if (isVideo) {
				mediaPlayer.start();
				// The volume is forced to 0 again after start, so playback stays muted.
				mediaPlayer.setVolume(0f, 0f);
			}
			promotionSquare.increaseDisplayCount();
		}
		catch (Exception e)
		{
			// Exceptions are printed, not rethrown, so the caller gets no failure signal.
			System.out.println(e.toString());
		}
	}

	/**
	 * The view is moved off-screen and hidden even when nothing has loaded; after that, only the
	 * video loader's player is stopped, and only if it is playing.
	 */
	public void Hide()
	{
		try
		{
			this.setX(-9999);
			this.setY(-9999);
			this.setVisibility(View.INVISIBLE);
			if (promotionSquare == null) {
				return;
			}
			if (promotionSquare.videoLoader == null) {
				return;
			}
			MediaPlayer mediaPlayer = promotionSquare.videoLoader.getMediaPlayer();
			if (mediaPlayer == null) {
				return;
			}
			if (mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}
	}

	/**
	 * On success, a video promotion gets a new looping, muted player attached to videoView and
	 * streamed from the app's video URL, and an image promotion gets a new ImageView loaded from a
	 * local path.
	 */
	private void SetListeners(final OnSquareLoadedCallback callback)
	{
		promotionSquare.setListener(new Promotion.Listener()
		{
			@Override
			public void onPromotionLoaded(Promotion promotion)
			{
				if (!promotion.hasPromotion()) {
					Log.wtf("VeldanixNativeSDK", "No promotion ?");
					if (callback != null) {
						callback.OnSquareLoaded(OnSquareLoadedCallback.SquareLoadResult.LOAD_FAILED);
					}
					return;
				}
				// Replaces the PromotionSquare that started the load with the promotion the loader
				// handed back.
				promotionSquare = promotion;
				if (promotion.promotionType == Promotion.PromotionType.PROMOTION_TYPE_VIDEO) {

					mediaPlayer = new MediaPlayer();
					videoView.setMediaPlayer( mediaPlayer);
					if (promotionSquare != null)
					{
						videoView.getMediaPlayer().setLooping(true);
						videoView.getMediaPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
						videoView.getMediaPlayer().setVolume(0f,0f);
						try {
							videoView.getMediaPlayer().setDataSource(promotionSquare.getApp().getVideoUrl());
						}
						catch (Exception e)
						{
							Log.e("Square", "Showing SquareError =" + e);
							if (callback != null) {
								callback.OnSquareLoaded(OnSquareLoadedCallback.SquareLoadResult.LOAD_FAILED);
							}
							return;
						}
						// The prepared listener is registered after prepareAsync; LOAD_VIDEO is
						// reported only when preparation completes.
						videoView.getMediaPlayer().prepareAsync();
						videoView.getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
							@Override
							public void onPrepared(MediaPlayer mp) {
								if(callback != null){
									callback.OnSquareLoaded(OnSquareLoadedCallback.SquareLoadResult.LOAD_VIDEO);
								}
							}
						});
					}
				} else {
					String path = promotion.getImagePromotionPath();
					ImageView imageView = new ImageView(context);
					imageView.setX(0);
					imageView.setY(0);
					imageView.setScaleX(0.95f);
					imageView.setScaleY(0.95f);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					// A missing bitmap is only logged: the empty ImageView is still added and
					// LOAD_IMAGE is still reported.
					Bitmap bitmap = Utils.getBitmap(path);
					if (bitmap != null)
					{
						imageView.setImageBitmap(bitmap);
					}
					else
					{
						Log.e("VeldanixNativeSDK", "Could not load image at : " + path);
					}
					Square.this.addView(imageView);
					if(callback != null){
						callback.OnSquareLoaded(OnSquareLoadedCallback.SquareLoadResult.LOAD_IMAGE);
					}
				}
			}

			@Override
			public void onPromotionFailedToLoad(Promotion promotion, Promotion.PromotionLoadCallback.PromotionLoadError code) {
				Log.e("VeldanixNativeSDK", "Promotion Square failed to load.");
				if (callback != null) {
					callback.OnSquareLoaded(OnSquareLoadedCallback.SquareLoadResult.LOAD_FAILED);
				}
			}
		});
	}

	/**
	 * Builds a click event with code "3" (sendImpression uses "2"). The timestamp is UTC clock
	 * time in the form yyyy-MM-ddTHH:mm:ss with no zone suffix. Nothing is sent when Show() set no
	 * event callback.
	 */
	private void sendClick(boolean isVideo){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		final String dateStr = df.format(new Date());
		String bundleId =  context.getPackageName();
		if (onEventResultCallbackCallback !=null){
			String android_id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			EventResultCallback.NativeData nativeData = new EventResultCallback.NativeData("3",
					android_id,bundleId ,promotionSquare.getPackageName(), (isVideo? promotionSquare.getVideoUrl(): promotionSquare.getImageUrl()),
					dateStr,promotionSquare.getPackageName() ,"Square",promotionSquare.getCampaignName());
			String jsonFromEvent = jsonLoader.getJsonFromEvent(nativeData);
			onEventResultCallbackCallback.OnResult(jsonFromEvent);

		}
	}

	/**
	 * Sends the same payload as sendClick apart from the event code; Show() calls it each time the
	 * square is displayed.
	 */
	private void sendImpression(boolean isVideo){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		final String dateStr = df.format(new Date());
		String bundleId =  context.getPackageName();
		if (onEventResultCallbackCallback !=null){
			String android_id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			EventResultCallback.NativeData nativeData = new EventResultCallback.NativeData("2",
					android_id,bundleId ,promotionSquare.getPackageName(), (isVideo? promotionSquare.getVideoUrl(): promotionSquare.getImageUrl()),
					dateStr,promotionSquare.getPackageName() ,"Square",promotionSquare.getCampaignName());
			String jsonFromEvent = jsonLoader.getJsonFromEvent(nativeData);
			onEventResultCallbackCallback.OnResult(jsonFromEvent);

		}
	}
}
