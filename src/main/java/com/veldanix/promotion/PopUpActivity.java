/*
 * Shows a consent dialog built from a PopUpWindowDto fetched from GdprHelper, with a title, a
 * description, a row of HTML links, one switch per ToggleDto and a play button. onCreate fills in
 * the texts, and setLayoutParams sizes the panel and then calls FetchToggles, which sets each
 * switch from the saved PlayerGDPROptIn value or its default and keeps acceptEnabled in step with
 * the switches. Pressing play saves the choice, closes the activity and reports acceptEnabled
 * through the static resultCallback. The lifecycle flags, together with the tracker's background
 * signal, let onDestroy start a Unity-launched dialog that went to the background again with its
 * own intent.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.veldanix.promotion.Dto.ClickableLinkDto;
import com.veldanix.promotion.Dto.PopUpWindowDto;
import com.veldanix.promotion.Dto.ToggleDto;
import com.veldanix.promotion.Unity3d.BoolResultCallback;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class PopUpActivity extends Activity {

    /**
     * Intent extra key read into isAlreadyRecreated; when true, onStop no longer sets isStopped
     * and onDestroy skips the relaunch.
     */
    public static final String IS_STOPPED = "com.veldanix.PREVENT_POPUP_BUG";
    /**
     * Intent extra key read into isUnity; onDestroy considers a relaunch only when it is true.
     */
    public static final String IS_UNITY = "com.veldanix.IS_UNITY";

    /**
     * Static, so it outlives any one instance; it receives acceptEnabled after play is pressed and
     * is skipped when null.
     */
    public static BoolResultCallback resultCallback;
    /**
     * Every switch built by FetchToggles; acceptEnabled is computed from the whole list.
     */
    private ArrayList<Switch> switchList = new ArrayList<>();
    private LinearLayout togglesMainLayout;

    /**
     * Static and shared by every instance; it is set in onCreate and then read by FetchToggles and
     * SetUpLinks.
     */
    private static PopUpWindowDto popUpSettingsDto;
    /**
     * Saved and reported on play; FetchToggles overwrites this initial true at the end of its run.
     */
    private boolean acceptEnabled = true;

    /**
     * Set in onStop and cleared by onRestart, onResume and onPostResume; onDestroy relaunches only
     * while it is still true.
     */
    private boolean isStopped;
    private boolean isAlreadyRecreated;
    /**
     * Set through AppLifecycleTracker.appInBackground, and only while this instance owns that
     * static callback.
     */
    private boolean wasInTheBackground;
    private boolean isUnity;
    /**
     * Becomes true only in onRestart, so an instance that was never restarted reaches onDestroy
     * with it false.
     */
    private boolean isResumed;

    private Button playButton;
    private final AppLifecycleTracker lifecycleTracker = new AppLifecycleTracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 28 and up the window extends into the display cutout on the short edges, with
        // translucent status and navigation bars, applied before super.onCreate and
        // setContentView.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        super.onCreate(savedInstanceState);

        // Each instance registers its own tracker and removes it in onDestroy.
        getApplication().registerActivityLifecycleCallbacks(lifecycleTracker);
        // This is a static slot, so the newest instance replaces any earlier one's callback and
        // only it sees the background signal.
        AppLifecycleTracker.appInBackground = new BoolResultCallback() {
            @Override
            public void OnResult(boolean success) {
                wasInTheBackground = true;
            }
        };

        // If the fetch throws, the error is only logged and popUpSettingsDto keeps whatever it
        // held before.
        try {
            popUpSettingsDto = GdprHelper.getInstance().GetPopUpWindow();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
        }

        // Both extras default to false, so a launch without them is treated as a fresh, non-Unity
        // dialog.
        Intent intent = getIntent();
        isAlreadyRecreated = intent.getBooleanExtra(IS_STOPPED, false);
        isUnity = intent.getBooleanExtra(IS_UNITY, false);

        setContentView(R.layout.pop_up_window);
        togglesMainLayout = (LinearLayout) findViewById(R.id.toggles_layout);

        ((TextView) findViewById(R.id.my_rights_description)).setText(popUpSettingsDto.Description);
        ((TextView) findViewById(R.id.title)).setText(popUpSettingsDto.Header);
        ((TextView) findViewById(R.id.gdpr_links)).setText(Html.fromHtml(SetUpLinks()));
        ((TextView) findViewById(R.id.gdpr_links)).setMovementMethod(LinkMovementMethod.getInstance());

        playButton = ((Button) findViewById(R.id.play_button));
        // ActionText is parsed as HTML, so any markup in it is rendered on the button.
        playButton.setText(Html.fromHtml(popUpSettingsDto.ActionText));

        // This also builds the toggles, because setLayoutParams ends by calling FetchToggles.
        setLayoutParams();
    }

    /**
     * Sizes the content panel to 85% of the display in each direction, centred; a 1080 by 1920
     * display gives 918 by 1632, and the int cast drops any fraction.
     */
    private void setLayoutParams() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.content_view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
        Display display = this.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        params.width = (int) (width * 0.85);
        params.height = (int) (height * 0.85);
        params.gravity = Gravity.CENTER;

        relativeLayout.setLayoutParams(params);
        FetchToggles();
    }

    private void FetchToggles() {
        LayoutInflater inflater = getLayoutInflater();
        for (ToggleDto toggleDto : popUpSettingsDto.ToggleDto) {
            View subView = inflater.inflate(R.layout.popup_toggles_layout, null);
            TextView toggleHeader = (TextView) subView.findViewById(R.id.desctiption);
            Switch toggle = (Switch) subView.findViewById(R.id.switch_element);

            switchList.add(toggle);
            toggleHeader.setText(toggleDto.Description);

            // When a saved PlayerGDPROptIn exists, that one value is applied to every switch;
            // DefaultValue is used only if the key was never saved.
            SharedPreferences preferences = getSharedPreferences(getPackageName() + ".promotion", Context.MODE_PRIVATE);
            if (preferences.contains("PlayerGDPROptIn")) {
                toggle.setChecked(preferences.getBoolean("PlayerGDPROptIn", false));
                // These per-row assignments are replaced by the check after the loop.
                acceptEnabled = preferences.getBoolean("PlayerGDPROptIn", false);
            } else {
                toggle.setChecked(toggleDto.DefaultValue);
                acceptEnabled = toggleDto.DefaultValue;
            }

            togglesMainLayout.addView(subView);
            // The listener is attached after setChecked, so setting the starting state does not
            // fire it; each later change recomputes from every switch, not just the one that
            // moved.
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    acceptEnabled = Utils.isAllTrue(switchList);
                }
            });
        }
        // Accept holds from the start only when every switch is on.
        acceptEnabled = Utils.isAllTrue(switchList);
    }

    /**
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    public void OnClick(View v) {
        if (v.getId() == R.id.my_rights) {
            // The rights button gives way to the description panel in the same spot.
            findViewById(R.id.my_rights).setVisibility(View.INVISIBLE);
            findViewById(R.id.my_rights_description_view).setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.play_button) {
            // Saved under the key FetchToggles reads, so the choice sets the switches on a later
            // showing; the age is always saved as 18.
            Utils.savePlayerPreference(this, "PlayerGDPROptIn", acceptEnabled);
            Utils.savePlayerPreference(this, "PlayerCCPAAge", 18);
            finish();
            this.overridePendingTransition(0, R.anim.fade_out);

            // The callback runs after finish and the fade-out have been requested.
            if (resultCallback != null) {
                resultCallback.OnResult(acceptEnabled);
            }
        }
    }

    /**
     * Back does nothing, so the play button is the click that closes the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Appends one anchor per ClickableLinkDto, each followed by four non-breaking spaces; links A
     * and B give A's anchor, four spaces, B's anchor, four spaces. A null list yields an empty
     * string.
     */
    private String SetUpLinks() {
        String htmlTextLink = new String();

        if (popUpSettingsDto.ClickableLinks == null) {
            return htmlTextLink;
        }

        for (ClickableLinkDto clickableLinkDto : popUpSettingsDto.ClickableLinks) {
            htmlTextLink += String.format("<a href=\"%s\">%s</a>", clickableLinkDto.Link, clickableLinkDto.Header);
            htmlTextLink += "&nbsp;&nbsp;&nbsp;&nbsp;";
        }
        return htmlTextLink;
    }

    /**
     * Marking the instance as restarted blocks the relaunch in onDestroy.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isStopped = false;
        isResumed = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        isStopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStopped = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A relaunch is considered only for an instance that was never restarted and not itself
        // relaunched, and only after it went to the background under Unity.
        if (!isResumed && !isAlreadyRecreated) {
            if (wasInTheBackground && isUnity) {
                Intent intent = getIntent();

                if (wasInTheBackground) {
                    isAlreadyRecreated = false;
                    wasInTheBackground = false;
                } else {
                    isAlreadyRecreated = true;
                    intent.putExtra(IS_STOPPED, true);
                    intent.putExtra(IS_UNITY, isUnity);
                }

                finish();
                // The same intent is started only if onStop set isStopped and no later resume
                // cleared it.
                if (isStopped) {
                    safedk_PopUpActivity_startActivity_52c073f44d71ef67149d27727ca1895e(this, intent);
                }
            }
        }
        // The tracker is removed on every destroy, whether or not a relaunch happened.
        isResumed = false;
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleTracker);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A relaunched instance never sets isStopped.
        if (!isAlreadyRecreated) {
            isStopped = true;
        }
    }

    /**
     * Logs the call, then starts the activity; a null intent is ignored.
     */
    public static void safedk_PopUpActivity_startActivity_52c073f44d71ef67149d27727ca1895e(PopUpActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/veldanix/promotion/PopUpActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
