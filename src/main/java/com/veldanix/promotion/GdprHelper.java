/*
 * Singleton facade over consent state kept in the "<package>.promotion" preferences plus a policy
 * model cached in a static field. setActivity must be called first: most methods throw
 * RuntimeException without an activity, while the two window openers only log and return.
 * getInitialData fills the cache from the stored policy JSON or, when none is stored, from the
 * loader's server call, saving the result as JSON. IsVeldanixGdprOptin and IsFirstPopUpAvailable
 * reuse that cache or parse the stored JSON. GetPopUpWindow falls back to the loader's default
 * when nothing is cached.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.veldanix.promotion.Dto.PopUpWindowDto;
import com.veldanix.promotion.Unity3d.BoolResultCallback;
import com.veldanix.promotion.Unity3d.EventResultCallback;
import com.veldanix.promotion.Unity3d.IntResultCallback;
import com.veldanix.promotion.Unity3d.SimpleCallback;
import com.safedk.android.utils.Logger;

public class GdprHelper {

	private static final String TAG = GdprHelper.class.getSimpleName();
	/**
	 * Same key that GdprActivity writes when the user presses play.
	 */
	public static final String SHARED_PREFS_GDPR_OPTIN_KEY = "PlayerGDPROptIn";
	public static final String SHARED_PREFS_CCPA_Country = "PlayerCCPACountry";
	public static final String SHARED_PREFS_CCPA_AGE = "PlayerCCPAAge";
	public static final String SHARED_PREFS_Policies_Json = "VeldanixPoliciesJson";

	/**
	 * Lazily created on first call; activity and popUpWindowDto are static, so their values are
	 * shared no matter which instance reads them.
	 */
	public static GdprHelper getInstance(){
		if(instance == null){
			instance = new GdprHelper();
		}
		return instance;
	}

	private static GdprHelper instance = null;
	/**
	 * Held statically until the next setActivity call replaces it.
	 */
	private static Activity activity = null;
	public void setActivity(Activity _activity){
		activity = _activity;
	}

    public void ShowCpOrGdpr(final IntResultCallback intResultCallback, final SimpleCallback promoClosedCallback, final EventResultCallback eventResultCallback) {
    }


	private JSONLoader jsonLoader;
	private static PopUpWindowDto popUpWindowDto;
	private GdprHelper() {}

	/**
	 * Stores an explicit refusal, so IsVeldanixGdprOptin later reports GDPR_REFUSED rather than a
	 * first launch while the popup is enabled.
	 */
	public void SetNotGDPRCountry() {
		if(activity == null)
		{
			Log.e(TAG, "activity is not set.. Please set the activity");
			throw new RuntimeException("Activity not set.");
		}
		//Get the promotion shared preferences
		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + ".promotion", 0);
		SharedPreferences.Editor editor = prefs.edit();

		// Writing false rather than removing the key makes prefs.contains true, which is what lets
		// IsVeldanixGdprOptin reach its final branch.
		editor.putBoolean(SHARED_PREFS_GDPR_OPTIN_KEY, false);
		editor.apply();
	}

	public void OpenVeldanixGdprWindow(BoolResultCallback resultCallback){
		if(activity == null)
		{
			Log.e(TAG, "Activity is not set.. Please set the activity");
			return;
		}
		// The callback goes into the activity's static field before the start, so it is in place
		// when the user presses play.
		PopUpActivity.resultCallback = resultCallback;
		Intent i = new Intent(activity.getApplicationContext(),PopUpActivity.class);
		safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, i);
		// Fade-in for the new screen and no exit animation for the calling one.
		activity.overridePendingTransition(R.anim.fade_in,0);
	}

	public void OpenUnityVeldanixGdprWindow(BoolResultCallback resultCallback){
		if(activity == null)
		{
			Log.e(TAG, "Activity is not set.. Please set the activity");
			return;
		}
		PopUpActivity.resultCallback = resultCallback;
		Intent i = new Intent(activity.getApplicationContext(),PopUpActivity.class);
		// Extra that tells PopUpActivity it was opened from Unity; otherwise identical to
		// OpenVeldanixGdprWindow.
		i.putExtra("com.veldanix.IS_UNITY", true);
        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, i);
		activity.overridePendingTransition(R.anim.fade_in,0);
	}

	/**
	 * Checks run in order: no cached model and no stored JSON gives FIRST_LAUNCH; popup disabled
	 * gives ACCEPTED; no stored choice gives FIRST_LAUNCH; otherwise the stored boolean picks
	 * ACCEPTED or REFUSED.
	 */
	public GDPROptInStatus IsVeldanixGdprOptin() {
		if(activity == null) {
			Log.e(TAG, "activity is not set.. Please set the activity");
			throw new RuntimeException("Activity not set.");
		}
		if(jsonLoader == null)
			jsonLoader = new JSONLoader();

		//Get the promotion shared preferences
		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + ".promotion", 0);

		// Once a model is cached, this method doesn't read the stored JSON again.
		if(popUpWindowDto == null) {
			String popUpWindowJson = prefs.getString(SHARED_PREFS_Policies_Json, null);

			if(popUpWindowJson == null)
				return GDPROptInStatus.GDPR_FIRST_LAUNCH;

			popUpWindowDto = jsonLoader.getModelFromJson(popUpWindowJson);
		}

		if(!popUpWindowDto.IsFirstPopUpAvailable)
        {
            // Side effect on every call while the popup is disabled: the opt-in key is written as
            // true, so later calls find a stored choice.
            Utils.savePlayerPreference(activity, SHARED_PREFS_GDPR_OPTIN_KEY, true);
			return GDPROptInStatus.GDPR_ACCEPTED;
        }

		if (!prefs.contains(SHARED_PREFS_GDPR_OPTIN_KEY))
			return GDPROptInStatus.GDPR_FIRST_LAUNCH;

		return prefs.getBoolean(SHARED_PREFS_GDPR_OPTIN_KEY, false) ? GDPROptInStatus.GDPR_ACCEPTED : GDPROptInStatus.GDPR_REFUSED;
	}

	/**
	 * Returns false when there is neither a cached model nor stored JSON.
	 */
	public boolean IsFirstPopUpAvailable() {
		if(activity == null) {
			Log.e(TAG, "activity is not set.. Please set the activity");
			throw new RuntimeException("Activity not set.");
		}
		if(jsonLoader == null)
			jsonLoader = new JSONLoader();

		if(popUpWindowDto == null) {
			SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + ".promotion", 0);
			String popUpWindowJson = prefs.getString(SHARED_PREFS_Policies_Json, null);
			if(popUpWindowJson == null)
				return false;
			popUpWindowDto = jsonLoader.getModelFromJson(popUpWindowJson);
		}

		return popUpWindowDto.IsFirstPopUpAvailable;
	}

	/**
	 * Returns 0 when no age has been stored.
	 */
	public int ReturnGDPRAge() {
		if(activity == null)
		{
			Log.e(TAG, "activity is not set.. Please set the activity");
			throw new RuntimeException("Activity not set.");
		}

		//Get the promotion shared preferences
		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + ".promotion", 0);
		return prefs.getInt(SHARED_PREFS_CCPA_AGE,0);
	}

	public void getInitialData() {
		jsonLoader = new JSONLoader();
		try {
			// This check sits inside the try, so a missing activity is only logged here instead of
			// reaching the caller as in the other methods.
			if(activity == null)
			{
				Log.e(TAG, "activity is not set.. Please set the activity");
				throw new RuntimeException("Activity not set.");
			}
			//Get the promotion shared preferences
			SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + ".promotion", 0);

			SharedPreferences.Editor editor = prefs.edit();

            String policiesJson;
            // Stored JSON wins; the server is asked only when nothing is stored, and its result is
            // saved so later calls skip the network.
            if (prefs.getString(SHARED_PREFS_Policies_Json, null) != null) {
                policiesJson = prefs.getString(SHARED_PREFS_Policies_Json, null);
                popUpWindowDto = jsonLoader.getModelFromJson(policiesJson);
            }
            else {
                // Runs on the calling thread; if it throws, the catch below only logs, nothing is
                // saved and the cached model stays as it was.
                popUpWindowDto = jsonLoader.LoadFromVeldanixServer();
                policiesJson = jsonLoader.getJsonFromModel(popUpWindowDto);
                editor.putString(SHARED_PREFS_Policies_Json, policiesJson);
                editor.apply();
            }
		} catch (Exception e) {
			Log.e("VeldanixSDKUnityHelper", "We got an error in region check" + e.getMessage());
		}
	}

	/**
	 * Needs no activity; a model loaded by getInitialData or the opt-in checks is returned as is.
	 */
	public PopUpWindowDto GetPopUpWindow(){
		if(jsonLoader == null)
			jsonLoader = new JSONLoader();

		if(popUpWindowDto == null) {
			popUpWindowDto = jsonLoader.getDefaultPopUpWindowDto();
		}
		return popUpWindowDto;
	}

	private void ResetGDPROptin() {
		if(activity == null)
		{
			Log.e(TAG, "activity is not set.. Please set the activity");
			throw new RuntimeException("Activity not set.");
		}

		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + ".promotion", 0);
		// clear() empties the whole promotion preferences file, including campaign counters and
		// the stored policy JSON, not just the opt-in key.
		prefs.edit().clear().apply();
	}

	public interface GDPRWindowResponseCallback{
		void OnResult(boolean getIsPositive);
	}

	/**
	 * From API 24 the first locale in the configuration's list is used, before that the single
	 * locale field; the result is the country code of that locale.
	 */
	public String GetLocaleCountry() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
		}
		return activity.getApplicationContext().getResources().getConfiguration().locale.getCountry();
	}

	/**
	 * Logs a debug line, then starts the activity unless the intent is null.
	 */
	public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}

    private static void showToast(String message) {
    }
}
