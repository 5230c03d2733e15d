/*
 * Parses a product listing's JSON into its id, display price, currency code and price in micros,
 * then reports the micros as whole cents.
 */
package com.veldanix.screamhero.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private String mItemType;
    String mSku;
    private String mPrice;
    private long mPriceAmountMicros;
    private String mCurrencyCode;

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        JSONObject o = new JSONObject(jsonSkuDetails);
        mSku = o.optString("productId");
        mPrice = o.optString("price");
        mPriceAmountMicros = o.optLong("price_amount_micros");
        mCurrencyCode = o.optString("price_currency_code");
    }

    public String getType() {
        return mItemType;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public int getPriceInCents() {
        // Micros are millionths of the currency unit, so dividing by 10000 gives cents and drops
        // the remainder: 990000 becomes 99, and a missing field reads as 0.
        return (int) (mPriceAmountMicros / 10000);
    }
}
