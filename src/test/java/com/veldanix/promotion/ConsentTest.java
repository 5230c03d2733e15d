/*
 * Tests GdprHelper: it fetches a policy JSON from the policy URL, stores it in the app's promotion
 * preferences, and drives PopUpActivity and GdprActivity from it. POLICY is the served document,
 * with two toggles (Ads on, Stats off), the first pop-up enabled, and pop-up strings holding two
 * extra texts. The helper comes from getInstance and keeps the parsed pop-up in a static field.
 * setUp therefore clears that field by reflection and binds a fresh host activity. storePolicy
 * writes JSON straight into preferences and reloads it, so no network is needed. Consent results
 * arrive in results through the callbacks.
 */
package com.veldanix.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    static final String POLICY = "{\"Header\":\"Policy\",\"Description\":\"Rights text\",\"ActionText\":\"Go\","
            + "\"ClickableLinks\":[{\"Link\":\"http://127.0.0.1/terms\",\"Header\":\"Terms\"}],"
            + "\"ToggleDto\":[{\"Description\":\"Ads\",\"DefaultValue\":true},{\"Description\":\"Stats\",\"DefaultValue\":false}],"
            + "\"IsFirstPopUpAvailable\":true,\"PopUpStrings\":{\"Header\":\"Consent\",\"Description\":\"Terms\",\"ActionText\":\"OK\","
            + "\"ClickableLinks\":[],\"ExtraTexts\":[{\"Header\":\"Rights\",\"Text\":\"R1\"},{\"Text\":\"R2\"}]}}";

    final GdprHelper helper = GdprHelper.getInstance();
    final List<Boolean> results = new ArrayList<>();
    Activity host;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Field cached = GdprHelper.class.getDeclaredField("popUpWindowDto");
        cached.setAccessible(true);
        // The field is static, so the target object passed is null.
        cached.set(null, null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        helper.setActivity(host);
        // Mode 0 is MODE_PRIVATE, and the file name is the package name plus .promotion.
        prefs = host.getSharedPreferences(host.getPackageName() + ".promotion", 0);
    }

    void storePolicy(String json) throws Exception {
        prefs.edit().putString(GdprHelper.SHARED_PREFS_Policies_Json, json).commit();
        // setUp is rerun so the cached pop-up is dropped and getInitialData parses the stored JSON
        // again.
        setUp();
        helper.getInitialData();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void getInitialDataStoresServedPolicyThenReadsItBack() throws Exception {
        // Before any policy is loaded, the helper reports first launch, no first pop-up, age 0 and
        // the default locale's country, US.
        assertEquals(GDPROptInStatus.GDPR_FIRST_LAUNCH, helper.IsVeldanixGdprOptin());
        assertFalse(helper.IsFirstPopUpAvailable());
        assertEquals(0, helper.ReturnGDPRAge());
        assertEquals("US", helper.GetLocaleCountry());

        final int[] hits = {0};
        // The server binds the port named in the policy URL resource, so getInitialData reaches it
        // unchanged.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                new URL(host.getString(R.string.veldanix_policy_url)).getPort()), 0);
        server.createContext("/policies", exchange -> {
            hits[0]++;
            byte[] body = POLICY.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            helper.getInitialData();
        } finally {
            server.stop(0);
        }
        // Exactly one request reached /policies.
        assertEquals(1, hits[0]);
        // With the cache cleared and no server running, the data below can only come from what the
        // fetch stored.
        setUp();
        helper.getInitialData();
        assertEquals("Policy", helper.GetPopUpWindow().Header);
        assertTrue(helper.IsFirstPopUpAvailable());
        assertEquals(GDPROptInStatus.GDPR_FIRST_LAUNCH, helper.IsVeldanixGdprOptin());
        // No consent has been given yet, and SetNotGDPRCountry moves the status from first launch
        // to refused.
        helper.SetNotGDPRCountry();
        assertEquals(GDPROptInStatus.GDPR_REFUSED, helper.IsVeldanixGdprOptin());
    }

    @Test
    public void unreachableServiceStoresNothingAndGivesDefaults() {
        // No server listens on the policy port here, so the fetch fails and the helper falls back
        // to JSONLoader's built-in pop-up.
        helper.getInitialData();
        assertFalse(prefs.contains(GdprHelper.SHARED_PREFS_Policies_Json));
        assertEquals(new JSONLoader().getDefaultPopUpWindowDto().Header, helper.GetPopUpWindow().Header);
        assertTrue(helper.GetPopUpWindow().ToggleDto.size() > 0);
    }

    @Test
    public void disabledPopUpCountsAsAcceptedAndIsStored() throws Exception {
        // With IsFirstPopUpAvailable false no pop-up is needed, and the helper is expected to
        // store acceptance in preferences.
        storePolicy(POLICY.replace("\"IsFirstPopUpAvailable\":true", "\"IsFirstPopUpAvailable\":false"));
        assertEquals(GDPROptInStatus.GDPR_ACCEPTED, helper.IsVeldanixGdprOptin());
        assertTrue(prefs.getBoolean(GdprHelper.SHARED_PREFS_GDPR_OPTIN_KEY, false));
    }

    @Test
    public void popUpShowsTogglesRevealsRightsAndStoresChoice() throws Exception {
        storePolicy(POLICY);
        helper.OpenVeldanixGdprWindow(results::add);
        PopUpActivity popUp = open(PopUpActivity.class, shadowOf(host).getNextStartedActivity());
        ViewGroup toggles = popUp.findViewById(R.id.toggles_layout);
        // There is one toggle row per ToggleDto entry, and each switch starts at its DefaultValue.
        assertEquals(2, toggles.getChildCount());
        Switch second = toggles.getChildAt(1).findViewById(R.id.switch_element);
        assertTrue(((Switch) toggles.getChildAt(0).findViewById(R.id.switch_element)).isChecked());
        assertFalse(second.isChecked());

        popUp.findViewById(R.id.my_rights).performClick();
        assertEquals(View.VISIBLE, popUp.findViewById(R.id.my_rights_description_view).getVisibility());
        // The rights text is the policy's top-level Description.
        assertEquals("Rights text", ((TextView) popUp.findViewById(R.id.my_rights_description)).getText().toString());

        // Turning Stats on makes every switch on, so the play button reports true. Closing also
        // stores age 18 and acceptance.
        second.setChecked(true);
        popUp.findViewById(R.id.play_button).performClick();
        assertEquals(List.of(true), results);
        assertTrue(popUp.isFinishing());
        assertEquals(18, helper.ReturnGDPRAge());
        assertEquals(GDPROptInStatus.GDPR_ACCEPTED, helper.IsVeldanixGdprOptin());
    }

    @Test
    public void untouchedSwitchesConsentOnlyWhenAllAreOn() throws Exception {
        // Adds a third toggle, Mail, on by default, after Stats. Only the toggle list ends in
        // false}], so the replacement lands there. Stats is left off, so the result is false.
        storePolicy(POLICY.replace("false}]", "false},{\"Description\":\"Mail\",\"DefaultValue\":true}]"));
        helper.OpenVeldanixGdprWindow(results::add);
        open(PopUpActivity.class, shadowOf(host).getNextStartedActivity()).findViewById(R.id.play_button).performClick();
        assertEquals(List.of(false), results);
        assertEquals(GDPROptInStatus.GDPR_REFUSED, helper.IsVeldanixGdprOptin());
    }

    @Test
    public void unityPopUpStartsFromStoredChoice() throws Exception {
        storePolicy(POLICY);
        // The stored choice becomes refused, so the Unity pop-up opens with its first switch off
        // even though Ads defaults to true.
        helper.SetNotGDPRCountry();
        helper.OpenUnityVeldanixGdprWindow(results::add);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // IS_UNITY marks the intent as coming from the Unity entry point.
        assertTrue(intent.getBooleanExtra(PopUpActivity.IS_UNITY, false));
        PopUpActivity popUp = open(PopUpActivity.class, intent);
        ViewGroup toggles = popUp.findViewById(R.id.toggles_layout);
        assertFalse(((Switch) toggles.getChildAt(0).findViewById(R.id.switch_element)).isChecked());
        popUp.findViewById(R.id.play_button).performClick();
        assertEquals(List.of(false), results);
        assertEquals(GDPROptInStatus.GDPR_REFUSED, helper.IsVeldanixGdprOptin());
    }

    @Test
    public void gdprActivityShowsPolicyTextsAndStoresCheckBox() throws Exception {
        storePolicy(POLICY);
        // resultCallback is a static hook, so it is set before the activity is built.
        GdprActivity.resultCallback = results::add;
        GdprActivity gdpr = open(GdprActivity.class, new Intent(host, GdprActivity.class));
        // The texts come from PopUpStrings: its Header, the first ExtraTexts Header, and the
        // second entry's Text.
        assertEquals("Consent", ((TextView) gdpr.findViewById(R.id.title)).getText().toString());
        assertEquals("Rights", ((TextView) gdpr.findViewById(R.id.my_rights)).getText().toString());
        assertEquals("R2", ((TextView) gdpr.findViewById(R.id.my_rights_description_second)).getText().toString());
        CheckBox box = gdpr.findViewById(R.id.optin_choice);
        // The opt-in box starts checked. Unchecking it makes the play button report false and
        // store refusal.
        assertTrue(box.isChecked());
        box.setChecked(false);
        gdpr.findViewById(R.id.play_button).performClick();
        assertEquals(List.of(false), results);
        assertEquals(GDPROptInStatus.GDPR_REFUSED, helper.IsVeldanixGdprOptin());
    }
}
