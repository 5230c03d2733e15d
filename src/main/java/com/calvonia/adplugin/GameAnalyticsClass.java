/*
 * Turns game-side calls into GameAnalytics SDK events through one instance created on first
 * request. init registers the game and secret keys read from the app's string resources. Every
 * other method sends exactly one SDK event, passing its arguments through or joining them into a
 * colon-separated design event id.
 */
package com.calvonia.adplugin;

import android.app.Activity;

import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GAResourceFlowType;
import com.gameanalytics.sdk.GameAnalytics;
import com.veldanix.screamhero.R;
import com.veldanix.screamhero.utils.InventoryInfo;
import com.veldanix.screamhero.utils.Purchase;
import com.veldanix.screamhero.utils.SkuDetails;

/**
 * GameAnalytics for AdPlugIn: purchases are business events, missions progression events, game
 * events design events ("id:key:value"), goals got and used resource source and sink events.
 */
public class GameAnalyticsClass {
	private static GameAnalyticsClass instance = null;

	/**
	 * Created on first call and kept for the life of the process.
	 */
	public static GameAnalyticsClass getInstance() {
		if (instance == null)
			instance = new GameAnalyticsClass();
		return instance;
	}

	public void init(Activity activity) {
		GameAnalytics.initializeWithGameKey(activity, activity.getString(R.string.gameanalytics_game_key),
				activity.getString(R.string.gameanalytics_secret_key));
	}

	/**
	 * Records a store purchase: currency and price in cents come from the InventoryInfo, while the
	 * purchase JSON and signature go as the receipt for the google_play store; itemtype becomes
	 * the item type and wherebuy the cart type.
	 */
	public void gameAnalyticsChargeSuccess(Purchase purchase, InventoryInfo inventoryinfo, String itemtype, String wherebuy) {
		GameAnalytics.addBusinessEventWithCurrency(inventoryinfo.sku_currencycode, inventoryinfo.sku_priceIncents,
				itemtype, purchase.getSku(), wherebuy, purchase.getOriginalJson(), "google_play", purchase.getSignature());
	}

	/**
	 * Same business event built from SkuDetails, with the SKU's type as item type and "shop" as
	 * the cart type.
	 */
	public void gameAnalyticsChargeSuccess(Purchase purchase, SkuDetails skudetails) {
		GameAnalytics.addBusinessEventWithCurrency(skudetails.getCurrencyCode(), skudetails.getPriceInCents(),
				skudetails.getType(), purchase.getSku(), "shop", purchase.getOriginalJson(), "google_play", purchase.getSignature());
	}

	public void gameAnalyticsMissionBegin(String strMissionID) {
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Start, strMissionID);
	}

	public void gameAnalyticsMissionComplete(String strMissionID) {
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Complete, strMissionID);
	}

	/**
	 * strCause goes in as the second progression level, after the mission id.
	 */
	public void gameAnalyticsMissionFailed(String strMissionID, String strCause) {
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Fail, strMissionID, strCause);
	}

	public void gameAnalyticsEvent(String strEventID) {
		GameAnalytics.addDesignEventWithEventId(strEventID);
	}

	/**
	 * For example, ("level", "score", "10") sends the design event id "level:score:10".
	 */
	public void gameAnalyticsEventData(String strEventID, String key, String value) {
		GameAnalytics.addDesignEventWithEventId(strEventID + ":" + key + ":" + value);
	}

	/**
	 * Two key/value pairs give five parts, for example "a:k1:v1:k2:v2".
	 */
	public void gameAnalyticsEventData_2(String strEventID, String key_1, String value_1, String key_2, String value_2) {
		GameAnalytics.addDesignEventWithEventId(strEventID + ":" + key_1 + ":" + value_1 + ":" + key_2 + ":" + value_2);
	}

	/**
	 * Logs num units of the resource named strEventID flowing in, with item type "goal" and
	 * strEventID reused as the item id; gameAnalyticsUseGoal logs the same as a sink.
	 */
	public void gameAnalyticsGetGoal(String strEventID, int num) {
		GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Source, strEventID, num, "goal", strEventID);
	}

	public void gameAnalyticsUseGoal(String strEventID, int num) {
		GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Sink, strEventID, num, "goal", strEventID);
	}
}
