// Stand-in for the Play Store's in-app billing service (not served): answers unpaid unless a test's own call sets prices, paid or owned purchases.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends IInAppBillingService.Stub {
    private final Context context;
    private final Map<String, String> skuDetails = new HashMap<String, String>();
    private final Map<String, String[]> paid = new HashMap<String, String[]>();
    private final Map<String, String[]> owned = new HashMap<String, String[]>();

    public InAppBillingService(Context context) {
        this.context = context;
    }

    /** Test call: the catalogue lists this SKU with these store details (productId, price, price_amount_micros, price_currency_code). */
    public void setSkuDetails(String type, String json) throws JSONException {
        skuDetails.put(type + ":" + new JSONObject(json).getString("productId"), json);
    }

    /** Test call: the buy flow of the purchase's productId ends paid with this purchase data and signature. */
    public void setPaid(String type, String json, String signature) throws JSONException {
        paid.put(type + ":" + new JSONObject(json).getString("productId"), purchase(json, signature));
    }

    /** Test call: the user already owns this purchase. */
    public void setOwned(String type, String json, String signature) throws JSONException {
        owned.put(type + ":" + new JSONObject(json).getString("productId"), purchase(json, signature));
    }

    private static String[] purchase(String json, String signature) throws JSONException {
        return new String[] {json, signature, new JSONObject(json).optString("purchaseToken")};
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Reports support for every type and API version, where the Play service can answer 3
        // (billing unavailable).
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<String>();
        for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            if (skuDetails.containsKey(type + ":" + sku))
                details.add(skuDetails.get(type + ":" + sku));
        }
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("DETAILS_LIST", details);
        return b;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle b = new Bundle();
        if (owned.containsKey(type + ":" + sku)) {
            b.putInt("RESPONSE_CODE", 7);
            return b;
        }
        // the buy screen's answer: paid only where a test set it, else cancelled (unpaid)
        Intent answer = new Intent("com.android.vending.billing.PURCHASE");
        String[] p = paid.remove(type + ":" + sku);
        // The buy screen answers paid only where a test called setPaid; otherwise it returns 1
        // (cancelled), with no purchase data or signature.
        answer.putExtra("RESPONSE_CODE", p == null ? 1 : 0);
        if (p != null) {
            owned.put(type + ":" + sku, p);
            answer.putExtra("INAPP_PURCHASE_DATA", p[0]);
            answer.putExtra("INAPP_DATA_SIGNATURE", p[1]);
        }
        b.putInt("RESPONSE_CODE", 0);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, answer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        ArrayList<String> signatures = new ArrayList<String>();
        for (Map.Entry<String, String[]> e : owned.entrySet()) {
            if (e.getKey().startsWith(type + ":")) {
                skus.add(e.getKey().substring(type.length() + 1));
                data.add(e.getValue()[0]);
                signatures.add(e.getValue()[1]);
            }
        }
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map.Entry<String, String[]> e : owned.entrySet()) {
            if (e.getKey().startsWith("inapp:") && e.getValue()[2].equals(purchaseToken)) {
                owned.remove(e.getKey());
                return 0;
            }
        }
        return 8;
    }
}
