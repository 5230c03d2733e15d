/*
 * Fetches a campaign JSON document from a URL on a single background thread, parses it with
 * CampaignParser and reports the outcome to a Listener. load() raises a loading flag and queues a
 * task that downloads the text through downloadText, clears the flag, parses, syncs the Campaign
 * with the activity's preferences, then calls back. Callbacks run on the worker thread, not the UI
 * thread.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CampaignLoader
{
	/**
	 * Held weakly so the loader does not keep the activity alive; get() can return null by the
	 * time the task runs.
	 */
	private WeakReference<Activity> activity;
	private String url;
	private Listener listener;
	private ExecutorService executorService;
	private boolean loadingWaterfall;

	/**
	 * Milliseconds, applied separately to connecting and to each read.
	 */
	private static final int LOAD_TIME_OUT = 1000;

	///////////////////////////////////////////////////////////////////////////////////////
	public CampaignLoader(Activity gameActivity, String url, Listener listener)
	{
		this.activity = new WeakReference<>(gameActivity);
		this.url = url;
		this.listener = listener;
		// One thread, so repeated load() calls queue and run one after another.
		this.executorService = Executors.newFixedThreadPool(1);
		this.loadingWaterfall = false;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	public void load()
	{
		loadingWaterfall = true;
		executorService.submit(new Runnable()
		{
			@Override
			public void run()
			{
				String baseJson = downloadText(url);
				Log.d("WaterfallLoader", "LoadWaterfall run: " + url);
				// Cleared before parsing, so IsLoading() already reports false while parsing and
				// the callback are still in progress.
				loadingWaterfall = false;
				if (baseJson != null)
				{
					CampaignParser waterfallParser = new CampaignParser(baseJson);
					Campaign waterfall = waterfallParser.parseJson();
					if (waterfall != null)
					{
						waterfall.synchronizeWithPreferences(activity.get());
						listener.onWaterfallLoaded(waterfall);
					}
					else
					{
						// Code 2: text arrived but parsing gave no Campaign.
						listener.onWaterfallFailedToLoad(2);
					}
				}
				else
				{
					// Code 1: the download returned null.
					listener.onWaterfallFailedToLoad(1);
				}
			}
		});
	}

	///////////////////////////////////////////////////////////////////////////////////////
	private String downloadText(String url)
	{
		try
		{
			StringBuilder text = new StringBuilder();
			URL textUrl = new URL(url);
			URLConnection connection = textUrl.openConnection();
			connection.setConnectTimeout(LOAD_TIME_OUT);
			connection.setReadTimeout(LOAD_TIME_OUT);

			InputStream in = connection.getInputStream();
			InputStreamReader isr = new InputStreamReader(in);
			try (BufferedReader bufferedReader = new BufferedReader(isr))
			{
				String chunk;
				// readLine drops line terminators, so lines are joined with no separator: "{" and
				// "\"a\":1}" become "{\"a\":1}".
				while ((chunk = bufferedReader.readLine()) != null)
				{
					text.append(chunk);
				}
			}
			return text.toString();
		}
		catch (IOException exception)
		{
			exception.printStackTrace();
			Log.e("VeldanixNativeSDK", "IOException in DownloadText : " + exception.getMessage() + "\n" + exception.getStackTrace().toString());
			// Null tells load() the download failed, which it reports as code 1.
			return null;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			Log.e("VeldanixNativeSDK", "Error in DownloadText : " + exception.getMessage() + "\n" + exception.getStackTrace().toString());
			return null;
		}
	}

	///////////////////////////////////////////////////////////////////////////////////////
	public interface Listener
	{
		void onWaterfallLoaded(Campaign waterfall);

		void onWaterfallFailedToLoad(int error_code);
	}

	///////////////////////////////////////////////////////////////////////////////////////
	public boolean IsLoading()
	{
		return this.loadingWaterfall;
	}
}
