package com.veldanix.promotion;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Utility class used to load photos from URL.
 *
 */
public class PhotoLoader {

	/**
	 * Downloads images to the cache on a thread pool and reports results on the UI thread.
	 */
	static final String TAG = PhotoLoader.class.getSimpleName();

	/** Listener used to get loading photo events */
	public static interface Listener {
		/**
		 * Called when the photo is loaded successfully.
		 * @param url Photo url
		 * @param photoPath Local cached path
		 */
		public void onPhotoLoaded(String url, String photoPath);
		/**
		 * Called when the photo is not loaded due to an error. 
		 * @param url Photo url 
		 * @param cause Failure cause
		 */
		public void onPhotoFailedToLoad(String url, int cause);
	}

	private Listener listener;
	ExecutorService executorService;
    private String url;
	/**
	 * Weak reference, so a pending download does not keep the activity alive; the code does not
	 * check for a cleared reference, so get() may return null once it is collected.
	 */
	private WeakReference<Activity> activity;

	/**
	 * Create an helper instance to load photos.
	 * @param listener Listener for photo events.
	 * @param threadCount Amount of threads to load photos in parallel.
	 */
	public PhotoLoader(Activity activity, int threadCount, Listener listener) {
        this.activity = new WeakReference<>(activity);
		this.listener = listener;
		// Fixed pool: at most threadCount downloads run at once, the rest queue.
		this.executorService = Executors.newFixedThreadPool(threadCount);
	}

	/**
	 * Load the provided photo url. Events will be send to the listener provided in constructor.  
	 * @param url Photo url to load
	 */
	void load(final String url) {
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				if (downloadImage(url)) {
					// Rebuilds the same cache path that downloadImage wrote to, so both must
					// derive it from the url identically.
					final File f = Utils.getCacheFile(activity.get(), url);

					// update the UI thread
					activity.get().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onPhotoLoaded(url, f.getAbsolutePath());
						}
					});
				}
				else {
					activity.get().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// 1 is the only failure cause ever reported.
							listener.onPhotoFailedToLoad(url, 1);
						}
					});
				}
			}
		});
	}

    /**
     * Call this method to shutdown the thread pool in order to stop download threads.
     * WARNING: After calling shutdown() no photo can be loaded again: you should load
     * a new instance.
     */
    public void shutdown() {
        executorService.shutdown();
    }


	/**
	 * Writes the response into the cache file for this url; any exception, including a timeout
	 * after 30 s to connect or read, returns false. The streams are closed either way.
	 */
	private boolean downloadImage(final String url) {
		
		try {
			final File f = Utils.getCacheFile(activity.get(), url);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setInstanceFollowRedirects(true);
			try (InputStream is = connection.getInputStream(); OutputStream os = new FileOutputStream(f)) {
				Utils.copyStream(is, os);
			}
			return true;
		} catch (Exception e) {
			Log.e(TAG, "Failed to download " + url);
			e.printStackTrace();
			return false;
		}
	}

	
}
