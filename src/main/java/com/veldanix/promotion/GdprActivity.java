/*
 * Shows a consent dialog filled from GdprHelper's policy strings, stores the checkbox choice under
 * PlayerGDPROptIn in the "<package>.promotion" preferences, and reports it through the static
 * callback. onCreate reads the policy, fills the texts, pre-ticks the box from the current status
 * and sizes the panel. OnClick, which receives the clicked view, handles the rights header and the
 * play button. Back presses are ignored, so the play button is the only exit the code provides.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldanix.promotion.Dto.ClickableLinkDto;
import com.veldanix.promotion.Dto.PopUpSettingsDto;
import com.veldanix.promotion.Unity3d.BoolResultCallback;

/**
 * GDPR consent screen. popUpSettingsDto is GdprHelper's policy, taken on create; resultCallback is
 * static, so it must be set before the activity starts and is shared by every instance.
 */
public class GdprActivity extends Activity{

	private static PopUpSettingsDto popUpSettingsDto;

	public static BoolResultCallback resultCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Fetched again on each create, replacing the static copy that SetUpLinks reads.
		popUpSettingsDto = GdprHelper.getInstance().GetPopUpWindow();
	    setContentView(R.layout.gdpr);

		// The rights block starts hidden until OnClick reveals it; the texts below need at least
		// two ExtraTexts entries, otherwise get(1) throws IndexOutOfBoundsException.
		findViewById(R.id.my_rights_description_view).setVisibility(View.INVISIBLE);

		((TextView) findViewById(R.id.title)).setText(Html.fromHtml(popUpSettingsDto.PopUpStrings.Header));
		((TextView) findViewById(R.id.user_terms)).setText(Html.fromHtml(popUpSettingsDto.PopUpStrings.Description));
		((TextView) findViewById(R.id.user_terms)).setMovementMethod(LinkMovementMethod.getInstance());
		((TextView) findViewById(R.id.gdpr_links)).setText(Html.fromHtml(SetUpLinks()));
		((TextView) findViewById(R.id.gdpr_links)).setMovementMethod(LinkMovementMethod.getInstance());

		((TextView) findViewById(R.id.my_rights)).setText(popUpSettingsDto.PopUpStrings.ExtraTexts.get(0).Header);
		((TextView) findViewById(R.id.my_rights_description)).setText(popUpSettingsDto.PopUpStrings.ExtraTexts.get(0).Text);
		((TextView) findViewById(R.id.my_rights_description_second)).setText(popUpSettingsDto.PopUpStrings.ExtraTexts.get(1).Text);
		((Button) findViewById(R.id.play_button)).setText(Html.fromHtml(popUpSettingsDto.PopUpStrings.ActionText));

		GDPROptInStatus gdprOptInStatus = GdprHelper.getInstance().IsVeldanixGdprOptin();
		// Both accepted and first launch pre-tick the box, so a first-time user who just presses
		// play stores true; only a stored refusal starts it unticked.
		boolean checkValue = gdprOptInStatus == GDPROptInStatus.GDPR_ACCEPTED || gdprOptInStatus == GDPROptInStatus.GDPR_FIRST_LAUNCH;
		((CheckBox) findViewById(R.id.optin_choice)).setChecked(checkValue);
		setLayoutParams();
	}

	/**
	 * Sizes the content panel to 85% of the display each way and centres it; a 1080x1920 display
	 * gives 918x1632. The cast needs the panel's parent to be a FrameLayout.
	 */
	private void setLayoutParams(){
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.content_view);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		params.width = (int) (width * 0.85);
		params.height = (int) (height * 0.85);
		params.gravity = Gravity.CENTER;

		relativeLayout.setLayoutParams(params);
	}

	/**
	 * Empty override, so the back key does nothing.
	 */
	@Override
	public void onBackPressed() {
	}

	public void OnClick(View view){
		if(view.getId() == R.id.my_rights){
			findViewById(R.id.my_rights).setVisibility(View.INVISIBLE);
			findViewById(R.id.my_rights_description_view).setVisibility(View.VISIBLE);
		}
		else  if(view.getId() == R.id.play_button)
		{
			CheckBox checkBox = (CheckBox) findViewById(R.id.optin_choice);
			// The choice is saved before finishing; apply() updates the in-memory preferences at
			// once, so a callback that reads them sees the new value.
			savePlayerPreference(checkBox.isChecked());
			finish();
			overridePendingTransition(0, R.anim.fade_out);
			// The callback is static and never cleared here, so it stays set for later instances
			// until replaced.
			if(resultCallback != null)
				resultCallback.OnResult(checkBox.isChecked());
		}
	}

	private void savePlayerPreference(boolean isChecked){
		SharedPreferences prefs = getSharedPreferences(getPackageName()+".promotion", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(GdprHelper.SHARED_PREFS_GDPR_OPTIN_KEY, isChecked);
		editor.apply();
	}

	/**
	 * Joins anchor tags with no separator: two links give "<a href="x">A</a><a href="y">B</a>",
	 * and an empty list gives an empty string.
	 */
	private String SetUpLinks() {
		String htmlTextLink = new String();
		for (ClickableLinkDto clickableLinkDto: popUpSettingsDto.PopUpStrings.ClickableLinks)
		{
			htmlTextLink += String.format("<a href=\"%s\">%s</a>",  clickableLinkDto.Link, clickableLinkDto.Header);
		}

		return htmlTextLink;
	}
}
