/*
 * Parses one purchase record from its JSON, keeping the raw JSON and signature together with the
 * productId, developerPayload and purchaseToken read from it.
 */
package com.veldanix.screamhero.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private String mItemType;
    private String mOriginalJson;
    private String mSignature;
    private String mSku;
    private String mDeveloperPayload;
    String mToken;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        // Malformed JSON throws JSONException out of the constructor, while an absent key gives an
        // empty string through optString, never null.
        JSONObject o = new JSONObject(mOriginalJson);
        mSku = o.optString("productId");
        mDeveloperPayload = o.optString("developerPayload");
        mToken = o.optString("purchaseToken");
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }
}
