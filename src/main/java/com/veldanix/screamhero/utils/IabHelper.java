/*
 * Runs in-app billing version 3 against the store's bound billing service. startSetup must succeed
 * before other calls, because it sets mService and mSubscriptionsSupported. Purchases, inventory
 * queries and consumes share the mAsyncInProgress flag, so starting a second while one runs throws
 * IabAsyncInProgressException. A purchase ends in handleActivityResult, which the hosting activity
 * must call from its own result; inventory and consume run on a new thread and post their
 * listeners to the main looper. A purchase is kept only if its signature verifies against the
 * app's public key.
 */
package com.veldanix.screamhero.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Talks to the store's in-app billing service (API 3): binds to it, asks for SKU details and owned
 * purchases, starts the buy flow and reads its activity result, consumes. One async operation at a time.
 * Every purchase must carry the store's signature, checked with the app's public key.
 */
public class IabHelper {
    /**
     * Codes from 0 up are the service's own response codes; the negative values from -1001 to
     * -1009 are reported by this helper for its own failures.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;
    /**
     * Item-type strings sent to the service and stored in each Purchase.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    private Context mContext;
    /**
     * Holds the Base64 X.509 RSA public key that verifyPurchase decodes on each check.
     */
    private String mSignatureBase64;
    /**
     * Set in onServiceConnected and cleared on disconnect; service calls here use it without a
     * null check, so the service must be connected first.
     */
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    private boolean mSubscriptionsSupported;
    /**
     * Changed only through the synchronized flagStartAsync and flagEndAsync; worker threads clear
     * it before posting their results.
     */
    private boolean mAsyncInProgress;
    /**
     * The request code and listener of the purchase in flight; handleActivityResult matches on
     * them.
     */
    private int mRequestCode;
    private String mPurchasingItemType;
    private OnIabPurchaseFinishedListener mPurchaseListener;
    /**
     * Bound to the main looper, so inventory and consume listeners run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Thrown by flagStartAsync while an earlier operation has not yet ended.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeps the application context, so the helper does not hold on to an Activity.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    /** True when signature (Base64) is the SHA1withRSA signature of purchaseData under the app's Base64 X.509 public key. */
    private boolean verifyPurchase(String purchaseData, String signature) {
        // A null or empty key, or missing data or signature, fails verification, so such purchases
        // are rejected or skipped.
        if (mSignatureBase64 == null || mSignatureBase64.isEmpty() || purchaseData == null || signature == null)
            return false;
        try {
            // Any exception, such as a malformed key or signature, is caught below and gives
            // false.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(purchaseData.getBytes("UTF-8"));
            // The signature is Base64-decoded, then checked against the UTF-8 bytes of the
            // purchase data exactly as received.
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Binds to the billing service; the listener gets a failure result right away when binding is
     * impossible, or a result once the connection has checked billing support on the main thread.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Later calls then find mService null.
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                String packageName = mContext.getPackageName();
                try {
                    // In-app support is required: any non-OK code ends setup with that code before
                    // subscriptions are checked.
                    int response = mService.isBillingSupported(3, packageName, ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                        return;
                    }
                    // Subscription support is optional; a non-OK answer only makes the flag false,
                    // which later fails subscription purchases with -1009 and skips subscription
                    // queries.
                    mSubscriptionsSupported = mService.isBillingSupported(3, packageName, ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
                    return;
                }
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package makes the intent explicit, which bindService requires on Android 5.0
        // and later.
        serviceIntent.setPackage("com.android.vending");
        List<ResolveInfo> intentServices = mContext.getPackageManager().queryIntentServices(serviceIntent, 0);
        // Setup fails with code 3 when no service matches or bindService returns false; the
        // short-circuit skips the bind when none is found.
        if (intentServices == null || intentServices.isEmpty() || !mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        launchPurchaseFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    /**
     * Shared by both public purchase calls; on a successful launch it leaves the async flag set
     * and the listener stored until handleActivityResult runs.
     */
    private void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        flagStartAsync("launchPurchaseFlow");
        // Checked after the flag is taken, so the flag is released before -1009 is reported.
        if (itemType.equals(ITEM_TYPE_SUBS) && !mSubscriptionsSupported) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE, "Subscriptions are not available."), null);
            return;
        }
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, itemType, extraData);
            // A missing RESPONSE_CODE key reads as 0, which counts as OK.
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response != BILLING_RESPONSE_RESULT_OK) {
                flagEndAsync();
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Stored before launching, so handleActivityResult can match the result and know the
            // item type.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            mPurchasingItemType = itemType;
            // No fill-in flags are passed; the result comes back to act's onActivityResult, which
            // must pass it on to handleActivityResult.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or with no purchase pending, are ignored, so the
        // caller can forward every activity result.
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before any callback, so the same result is not delivered twice and the flag is
        // free for the listener.
        mPurchaseListener = null;
        flagEndAsync();
        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return;
        }
        // A result intent without RESPONSE_CODE counts as OK (0).
        int responseCode = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Cases: RESULT_OK with code 0 is verified and parsed; RESULT_OK with another code, say 7,
        // reports 7; any other resultCode, such as RESULT_CANCELED, reports -1005 whatever the
        // code.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (!verifyPurchase(purchaseData, dataSignature)) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed."), null);
                return;
            }
            try {
                // mPurchasingItemType was stored at launch, so the purchase is tagged inapp or
                // subs.
                Purchase purchase = new Purchase(mPurchasingItemType, purchaseData, dataSignature);
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchasing item."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        }
    }

    /**
     * Queries owned purchases only, without SKU details.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        queryInventoryAsync(false, null, null, listener);
    }

    /**
     * Fills one Inventory on a new thread: in-app purchases, then in-app details if asked, then
     * the same for subscriptions when supported; the first non-OK code stops the chain and becomes
     * the result.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreItemSkus, final List<String> moreSubsSkus, final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        flagStartAsync("refresh inventory");
        new Thread(new Runnable() {
            public void run() {
                final Inventory inv = new Inventory();
                IabResult result;
                try {
                    int r = queryPurchases(inv, ITEM_TYPE_INAPP);
                    // If getPurchases for inapp returns 6, for example, every later step is
                    // skipped and the listener gets 6 with an empty inventory.
                    if (r == BILLING_RESPONSE_RESULT_OK && querySkuDetails)
                        r = querySkuDetails(ITEM_TYPE_INAPP, inv, moreItemSkus);
                    if (r == BILLING_RESPONSE_RESULT_OK && mSubscriptionsSupported)
                        r = queryPurchases(inv, ITEM_TYPE_SUBS);
                    if (r == BILLING_RESPONSE_RESULT_OK && mSubscriptionsSupported && querySkuDetails)
                        r = querySkuDetails(ITEM_TYPE_SUBS, inv, moreSubsSkus);
                    result = new IabResult(r, r == BILLING_RESPONSE_RESULT_OK ? "Inventory refresh successful." : "Error refreshing inventory.");
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                final IabResult fresult = result;
                // Cleared on the worker before posting, so the listener on the main thread can
                // start the next operation.
                flagEndAsync();
                mHandler.post(new Runnable() {
                    public void run() {
                        // The listener receives inv even on failure, possibly partly filled.
                        listener.onQueryInventoryFinished(fresult, inv);
                    }
                });
            }
        }).start();
    }

    /**
     * Consumes by the purchase's token on a new thread; the listener then runs on the main thread.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        flagStartAsync("consume");
        new Thread(new Runnable() {
            public void run() {
                IabResult result;
                try {
                    // A non-OK response, such as 8, becomes the result code as it stands.
                    int response = mService.consumePurchase(3, mContext.getPackageName(), purchase.mToken);
                    result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ? "Successful consume of sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku());
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase);
                }
                final IabResult fresult = result;
                flagEndAsync();
                mHandler.post(new Runnable() {
                    public void run() {
                        listener.onConsumeFinished(purchase, fresult);
                    }
                });
            }
        }).start();
    }

    /**
     * Adds each owned purchase whose signature verifies to inv, keyed by SKU; entries that fail
     * are skipped without counting as an error.
     */
    private int queryPurchases(Inventory inv, String itemType) throws RemoteException, JSONException {
        // A null continuation token asks for the owned items from the start of the list.
        Bundle ownedItems = mService.getPurchases(3, mContext.getPackageName(), itemType, null);
        if (ownedItems.getInt("RESPONSE_CODE") != BILLING_RESPONSE_RESULT_OK)
            return ownedItems.getInt("RESPONSE_CODE");
        ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // The two lists are read index by index, so signatureList.get(i) is the signature of
        // purchaseDataList.get(i).
        for (int i = 0; i < purchaseDataList.size(); ++i) {
            if (!verifyPurchase(purchaseDataList.get(i), signatureList.get(i)))
                continue;
            Purchase purchase = new Purchase(itemType, purchaseDataList.get(i), signatureList.get(i));
            inv.mPurchaseMap.put(purchase.getSku(), purchase);
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Asks for details of every owned SKU of this type plus moreSkus; with none, it returns OK
     * without calling the service.
     */
    private int querySkuDetails(String itemType, Inventory inv, List<String> moreSkus) throws RemoteException, JSONException {
        ArrayList<String> skuList = new ArrayList<String>();
        for (Purchase p : inv.mPurchaseMap.values()) {
            if (p.getItemType().equals(itemType))
                skuList.add(p.getSku());
        }
        if (moreSkus != null) {
            for (String sku : moreSkus) {
                // Keeps the list free of duplicates, so owned [a] plus more [a, b] queries [a, b].
                if (!skuList.contains(sku))
                    skuList.add(sku);
            }
        }
        if (skuList.isEmpty())
            return BILLING_RESPONSE_RESULT_OK;
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        Bundle skuDetails = mService.getSkuDetails(3, mContext.getPackageName(), itemType, querySkus);
        if (skuDetails.getInt("RESPONSE_CODE") != BILLING_RESPONSE_RESULT_OK)
            return skuDetails.getInt("RESPONSE_CODE");
        // Each details entry is stored in inv's SKU map under its SKU.
        for (String json : skuDetails.getStringArrayList("DETAILS_LIST")) {
            SkuDetails d = new SkuDetails(itemType, json);
            inv.mSkuMap.put(d.mSku, d);
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Synchronized, so the check and the set happen as one step across the main and worker
     * threads.
     */
    private synchronized void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (mAsyncInProgress)
            throw new IabAsyncInProgressException("Can't start async operation (" + operation + ") because another async operation is in progress.");
        mAsyncInProgress = true;
    }

    private synchronized void flagEndAsync() {
        mAsyncInProgress = false;
    }
}
