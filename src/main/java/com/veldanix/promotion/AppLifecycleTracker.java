package com.veldanix.promotion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.veldanix.promotion.Unity3d.BoolResultCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the activities started since it was registered; when the last of them stops, the app
 * went to the background and appInBackground is called.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

	public static BoolResultCallback appInBackground;
	private final Set<Activity> started = new HashSet<Activity>();

	@Override
	public void onActivityStarted(Activity activity) {
		started.add(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (started.remove(activity) && started.isEmpty() && appInBackground != null)
			appInBackground.OnResult(true);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
