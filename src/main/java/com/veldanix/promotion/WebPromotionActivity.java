/*
 * Renders the static htmlContent string in a WebView and reports when the user closes it. Callers
 * set htmlContent and onPromotionClosed before starting the activity. onCreate enables JavaScript
 * and file access, turns on storage and cache settings through reflection, then loads the HTML
 * with no base URL. The close handler runs the callback and finishes the activity.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldanix.promotion.Unity3d.SimpleCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebPromotionActivity extends Activity {
	public static final String EXTRA_HTML_CONTENT = "TAG_EXTRA_HTML_CONTENT";
	private static final String TAG = "VeldanixWebActivity";

	public static SimpleCallback onPromotionClosed;
	/**
	 * This default is shown when no caller has set content before launch; the value is never
	 * reset, so the next launch shows the last content that was set.
	 */
	public static String htmlContent = "<html><h1>Undefined HTML Content.</h1></html>";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_promotion);
		WebView webview = findViewById(R.id.webView);

		webview.setWebViewClient(new WebViewClient());
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		// Each setting is looked up by name at run time. A missing method throws
		// NoSuchMethodException and skips every call after it in this block, so the order decides
		// which settings still apply.
		try  {
			Log.d(TAG, "Enabling HTML5-Features");
			Method m1 = WebSettings.class.getMethod("setDomStorageEnabled", new Class[]{Boolean.TYPE});
			m1.invoke(webSettings, Boolean.TRUE);

			Method m2 = WebSettings.class.getMethod("setDatabaseEnabled", new Class[]{Boolean.TYPE});
			m2.invoke(webSettings, Boolean.TRUE);

			Method m3 = WebSettings.class.getMethod("setDatabasePath", new Class[]{String.class});
			m3.invoke(webSettings, "/data/data/" + getPackageName() + "/databases/");

			// 1024*1024*8 = 8,388,608 bytes, passed as an int and widened to the long parameter by
			// Method.invoke.
			Method m4= WebSettings.class.getMethod("setAppCacheMaxSize", new Class[]{ long.class});
			m4.invoke(webSettings, 1024*1024*8);

			Method m5 = WebSettings.class.getMethod("setAppCachePath", new Class[]{String.class});
			m5.invoke(webSettings, "/data/data/" + getPackageName() + "/cache/");

			Method m6 = WebSettings.class.getMethod("setAppCacheEnabled", new Class[]{Boolean.TYPE});
			m6.invoke(webSettings, Boolean.TRUE);

			Log.d(TAG, "Enabled HTML5-Features");
		} catch (NoSuchMethodException e) {
			Log.e(TAG, "Reflection fail", e);
		} catch (InvocationTargetException e) {
			Log.e(TAG, "Reflection fail", e);
		} catch (IllegalAccessException e) {
			Log.e(TAG, "Reflection fail", e);
		}
		Log.d(TAG, "HTMLContent char count : " + htmlContent.length());

		// Logs up to the last 501 characters: for a 1000-character string the start is 1000 - 501
		// = 499, and for 300 characters max() clamps the start to 0.
		Log.d(TAG, "End : " + htmlContent.substring(Math.max(0, htmlContent.length() - 500 - 1), htmlContent.length()));

		webview.loadDataWithBaseURL(null, htmlContent, "text/html",
		"UTF-8", null);
	}

	/**
	 * The callback runs before finish(), while the activity is still alive.
	 */
	public void OnCloseButtonClick(View targetView){
		if(onPromotionClosed != null){
			onPromotionClosed.OnCallback();
		}

		this.finish();
	}
}
