/*
 * Converts between JSON and the consent policy model with one Gson instance, and serialises event
 * data for the event callback. getDefaultPopUpWindowDto parses a built-in policy string.
 * LoadFromVeldanixServer instead reads the policy from the configured address and throws on any
 * failure.
 */
package com.veldanix.promotion;

import android.content.Context;

import com.google.gson.Gson;
import com.veldanix.promotion.Dto.PopUpWindowDto;
import com.veldanix.promotion.Unity3d.EventResultCallback;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Reads and writes the consent policy and promotion events with gson. The policy service's address is the
 * veldanix_policy_url setting (res/values/consent.xml).
 */
public class JSONLoader {

	/**
	 * Fills both the top-level fields and PopUpStrings, since PopUpWindowDto inherits PopUpStrings
	 * from PopUpSettingsDto; ClickableLinks appears only inside PopUpStrings, so the top-level
	 * list parses as null.
	 */
	private static final String DEFAULT_POLICY = "{\"Header\":\"Your privacy\",\"Description\":\"We and our partners use your data to show ads and to improve the game.\","
			+ "\"ActionText\":\"Play\",\"ToggleDto\":[{\"Description\":\"Personalised ads\",\"DefaultValue\":true}],\"IsFirstPopUpAvailable\":true,"
			+ "\"PopUpStrings\":{\"Header\":\"Your privacy\",\"Description\":\"We and our partners use your data to show ads and to improve the game.\",\"ActionText\":\"Play\","
			+ "\"ClickableLinks\":[],\"ExtraTexts\":[{\"Header\":\"My rights\",\"Text\":\"You can change your choice at any time.\"},{\"Text\":\"You can ask us to delete your data.\"}]}}";

	/**
	 * Gson instances are thread-safe, so this one is reused by every method.
	 */
	private final Gson gson = new Gson();

	/**
	 * Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
	 * JSON.
	 */
	public PopUpWindowDto getModelFromJson(String json) {
		return gson.fromJson(json, PopUpWindowDto.class);
	}

	public String getJsonFromModel(PopUpWindowDto model) {
		return gson.toJson(model);
	}

	/**
	 * Gson reads NativeData's package-private fields by reflection, so their names, such as
	 * EventType, become the JSON keys.
	 */
	public String getJsonFromEvent(EventResultCallback.NativeData nativeData) {
		return gson.toJson(nativeData);
	}

	public PopUpWindowDto getDefaultPopUpWindowDto() {
		return getModelFromJson(DEFAULT_POLICY);
	}

	public PopUpWindowDto LoadFromVeldanixServer() throws Exception {
		// The loader is made without a context, so the setting is read through the application.
		Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		// No timeouts are set on this connection; network and parse failures reach the caller as
		// exceptions.
		Reader reader = new InputStreamReader(new URL(context.getString(R.string.veldanix_policy_url)).openStream(), "UTF-8");
		try {
			return gson.fromJson(reader, PopUpWindowDto.class);
		} finally {
			reader.close();
		}
	}
}
