/*
 * Bridges in-app billing to a Unity game: one shared instance sets up an IabHelper with a public
 * key, queries product prices and owned purchases, launches item or subscription purchase flows,
 * and consumes consumable items. Results come back through three IabHelper listeners and are
 * forwarded to Unity as a ':::::'-joined message and, when set, to the AdPlugIn callback
 * interface. The ifstartAsync flag serialises work: it is set when a query or purchase starts and
 * cleared by the listeners, and while it is set new requests are dropped or reported as failed.
 * setBase64PublicKey must run before init, and init's asynchronous setup must succeed before any
 * query or purchase is accepted.
 */
package com.veldanix.screamhero;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.calvonia.adplugin.AdPlugIn;
import com.veldanix.screamhero.utils.IabBroadcastReceiver;
import com.veldanix.screamhero.utils.IabHelper;
import com.veldanix.screamhero.utils.IabResult;
import com.veldanix.screamhero.utils.Inventory;
import com.veldanix.screamhero.utils.InventoryInfo;
import com.veldanix.screamhero.utils.Purchase;
import com.veldanix.screamhero.utils.SkuDetails;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Once setup succeeds, the shared instance is registered as the listener for purchase-update
 * broadcasts, and each broadcast triggers a fresh inventory query.
 */
public class IAPClass implements IabBroadcastReceiver.IabBroadcastListener {
    private static final int PURCHASESTATE_NEEDVALIDATE = 1;
    private static final int PURCHASESTATE_OK = 2;
    private static final int PURCHASESTATE_RECEIVEDPRIZE = 16;
    private static final int PURCHASETYPE_INAPPPURCHASE = 1;
    private static final int PURCHASETYPE_SUBSCRIPTION = 2;
    private static final String PURCHASE_FILENAME = "purchase_incomplete";
    /**
     * Shared instance created on first getInstance call; init registers this same object as the
     * broadcast listener.
     */
    private static IAPClass instance;
    private static final String LOG_TAG = "AdPlugInIapLog";
    private static Map<String, JSONObject> dicPurchaseAutoCheck;
    /**
     * Guards inventorymap, which is written by the caller's thread in getAllProductsInfo* and read
     * or updated by the billing listeners.
     */
    private static Lock lockInventorymap;
    private static Lock lockPurchase;
    private String base64EncodedPublicKey;
    /**
     * Result of the last successful inventory query; the purchase listener reads it to find an
     * already-owned purchase when a failed flow returns no Purchase object.
     */
    protected Inventory currentInventory;
    /**
     * Keyed by SKU; holds a Purchase rebuilt from JSON for each non-consumable delivered or
     * consumable consumed, and a later purchase of the same SKU replaces the entry.
     */
    public Map<String, Purchase> item2purchasemap;
    /**
     * Keys are the SKUs named in the last product request; the price fields of each entry stay
     * empty until got_inventory_listener fills them.
     */
    public Map<String, InventoryInfo> inventorymap;
    /**
     * SKUs that must not be consumed, stored with the SKU as both key and value; owned items found
     * here are reported to the game instead of consumed.
     */
    private Map<String, String> nocosumemap;

    private Activity currentactivity;
    /**
     * Busy flag shared by queries and purchases; checked before starting either and cleared at the
     * start of every listener.
     */
    private boolean ifstartAsync;
    /**
     * Becomes true only in the setup listener on success; never reset in this class.
     */
    private boolean iap_network_conn;
    private IabHelper iaphelper;
    /**
     * Request code passed to the purchase flows; the helper matches it when handleActivityResult
     * forwards the activity result.
     */
    private int RC_REQUEST;
    /**
     * Sent as developer payload with every purchase and compared by verifyDeveloperPayload when
     * the purchase returns.
     */
    private String payload;
    /**
     * SKU of the most recent purchase request, used as the product name in failure callbacks that
     * have no Purchase object to read it from.
     */
    private String strCosume;

    private IabBroadcastReceiver mBroadcastReceiver;
    private final long THREAD_PURCHASECHECK_INTERVAL;
    private final long THREAD_PURCHASECHECK_INTERVAL_FIRST;
    private boolean isFirstPurchaseThread;


    static final String GOOGLE_IAP_SUBSCRIPTIONS_ORDERID = "GOOGLE_IAP_SUBSCRIPTIONS_ORDERID";
    static final String IAP_SENDPURCHASE_ORDERID = "IAP_SENDPURCHASE_ORDERID";

    static{
        lockPurchase = new ReentrantLock();
        lockInventorymap = new ReentrantLock();
        instance = null;
        dicPurchaseAutoCheck = new HashMap<String, JSONObject>();
    }

    public IAPClass()
    {
        this.item2purchasemap = new HashMap<String, Purchase>();
        this.inventorymap = new HashMap<String, InventoryInfo>();
        this.nocosumemap = new HashMap<String, String>();
        this.iap_network_conn = false;
        this.currentactivity = null;
        this.iaphelper = null;
        this.ifstartAsync = false;
        this.RC_REQUEST = 10001;
        // Must equal the payload carried back in each purchase, or verifyDeveloperPayload rejects
        // it and the purchase is reported as failed.
        this.payload = "WeAreExampleStudio123";
        this.strCosume = "";

        this.mBroadcastReceiver = null;
        // Both intervals are in milliseconds: 120000 is two minutes and 10000 is ten seconds.
        this.THREAD_PURCHASECHECK_INTERVAL = 120000L;
        this.THREAD_PURCHASECHECK_INTERVAL_FIRST = 10000L;
        this.isFirstPurchaseThread = true;
    }

    public String getBase64Encode() {
        return base64EncodedPublicKey;
    }
    /**
     * A null payload counts as a mismatch, so such a purchase is reported as failed and not
     * consumed.
     */
    private boolean verifyDeveloperPayload(Purchase p) {
        String remoteload = p.getDeveloperPayload();
        return remoteload!= null && remoteload.equals(payload);
    }

    public static IAPClass getInstance() {
        if (IAPClass.instance == null) {
            IAPClass.instance = new IAPClass();
        }
        return IAPClass.instance;
    }

    public void setBase64PublicKey(String strBase64Key)
    {
        base64EncodedPublicKey = strBase64Key;
    }

    /**
     * The helper is built with whatever key setBase64PublicKey stored; if it was never called, the
     * key passed is null.
     */
    public void init(Activity ca) {
        this.currentactivity = ca;
        this.iaphelper = new IabHelper(this.currentactivity, base64EncodedPublicKey);
        this.iaphelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                // On failure nothing is set, so the class stays offline and every later query or
                // purchase is refused or reported as failed; setup is not retried here.
                if (result.isSuccess() && iaphelper != null) {
                    iap_network_conn = true;
                    // getInstance() is used rather than this, which is the same object when init
                    // is called on the shared instance.
                    mBroadcastReceiver = new IabBroadcastReceiver(getInstance());
                    // This billing action is broadcast when purchases change outside the app's own
                    // flow; it leads to receivedBroadcast.
                    IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    currentactivity.registerReceiver(mBroadcastReceiver, broadcastFilter);
                    System.out.println("-------------------------" + result.getMessage());
                    return;
                }
            }
        });
    }

    @Override
    public void receivedBroadcast() {
        try {
            iaphelper.queryInventoryAsync(got_inventory_listener);
        }catch (IabHelper.IabAsyncInProgressException e){
        }

    }

    /**
     * Replaces the whole non-consumable set with the first noconiapcount names. A count larger
     * than the array throws ArrayIndexOutOfBoundsException, and purchase with type 0 or 2 can
     * still add names afterwards.
     */
    public void declareNoneConsumbleProducts(String[] noconiapnames,int noconiapcount)
    {
        nocosumemap.clear();
        for (int jj = 0; jj < noconiapcount; jj++)
        {
            nocosumemap.put(noconiapnames[jj], noconiapnames[jj]);
        }
    }

    /**
     * Returns silently when offline or busy, so the game gets no price callback at all in that
     * case. Otherwise marks the class busy, resets inventorymap to empty entries for the requested
     * names, and posts the query to the UI thread. For example, names {"a","b","c"} with count 2
     * leave only a and b in the map.
     */
    public void getAllProductsInfo(String[] iapnames, int iapcount) {
        if (this.iaphelper == null || !this.iap_network_conn || this.ifstartAsync) {
            return;
        }

        // Set before posting, so a second call made before the Runnable runs is rejected.
        this.ifstartAsync = true;

        lockInventorymap.lock();
        // Clearing drops prices from any earlier query; a SKU not named this time gets no price or
        // purchase callback from the listener.
        this.inventorymap.clear();
        for (int jj = 0 ; jj < iapcount; jj++)
        {
            InventoryInfo tmpinven = new InventoryInfo();
            tmpinven.sku_name = iapnames[jj];
            this.inventorymap.put(tmpinven.sku_name, tmpinven);
        }
        lockInventorymap.unlock();

        currentactivity.runOnUiThread(new getAllProductsInfoRunnable(iapnames, iapcount));
    }

    /**
     * Same as getAllProductsInfo, but subscription names go into the same map, so a name in both
     * lists becomes a single entry and the listener decides its handling from the SKU type.
     */
    public void getAllProductsInfoNew(String[] iapnames, int iapcount, String[] subsNames, int subsCount) {
        if (this.iaphelper == null || !this.iap_network_conn || this.ifstartAsync) {
            return;
        }

        this.ifstartAsync = true;

        lockInventorymap.lock();
        this.inventorymap.clear();
        for (int jj = 0 ; jj < iapcount; jj++)
        {
            InventoryInfo tmpinven = new InventoryInfo();
            tmpinven.sku_name = iapnames[jj];
            this.inventorymap.put(tmpinven.sku_name, tmpinven);
        }
        for (int jj = 0 ; jj < subsCount; jj++)
        {
            InventoryInfo tmpinven = new InventoryInfo();
            tmpinven.sku_name = subsNames[jj];
            this.inventorymap.put(tmpinven.sku_name, tmpinven);
        }
        lockInventorymap.unlock();

        currentactivity.runOnUiThread(new getAllProductsInfoNewRunnable(iapnames, iapcount, subsNames, subsCount));
    }

    /**
     * type 2 uses the subscription flow and any other value uses the in-app flow. type 0 or 2 adds
     * the SKU to the non-consumable set for the rest of the session, so its purchase is reported
     * instead of consumed; for example type 1 leaves the set alone and the item is consumed unless
     * declared earlier.
     */
    public void purchase(String objid, int type) {
        if (iaphelper == null || !iap_network_conn || ifstartAsync) {
            // Offline or busy: the game gets an immediate failed callback with INVALID fields and
            // restore flag false.
            purchaseCallback(objid, false, "INVALID", "INVALID","INVALID", false);
            return;
        }
        if (type == 0 || 2 == type)
            this.nocosumemap.put(objid, objid);
        // Stored before the flow starts so failure paths that return no Purchase can still name
        // the SKU.
        this.strCosume = objid;
        this.ifstartAsync = true;
        try {
            if (2 == type)
                iaphelper.launchSubscriptionPurchaseFlow(currentactivity, objid, RC_REQUEST, purchase_finished_listener, this.payload);
            else
                iaphelper.launchPurchaseFlow(currentactivity, objid, RC_REQUEST, purchase_finished_listener, this.payload);
        } catch (IabHelper.IabAsyncInProgressException e) {
            // A purchase that cannot be launched is reported as a plain failure, not a restore.
            purchaseCallback(objid, false, "INVALID", "INVALID","INVALID", false);
            return;
        }
    }
    /**
     * The host activity forwards its activity results here; the helper uses them to finish the
     * purchase flow and then calls purchase_finished_listener.
     */
    public void handleActivityResult(int request, int response, Intent data) {
        if(iaphelper != null){
            iaphelper.handleActivityResult(request, response, data);
        }
    }

    /**
     * Handles both product queries and broadcast re-queries; the busy flag is cleared first so
     * even failed queries free it.
     */
    IabHelper.QueryInventoryFinishedListener got_inventory_listener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,Inventory inventory) {
            IAPClass.this.ifstartAsync = false;

            if (IAPClass.this.iaphelper == null)
                return;
            // A failed query produces a single INVALID price callback that carries no SKU name,
            // and inventorymap keeps its empty entries.
            if (result.isFailure())
            {
                System.out.println("----- onQueryInventoryFinished::" + result.getMessage());
                getProductPriceCallback("INVALID", "INVALID", "INVALID", false);
            }
            else if (result.isSuccess())
            {
                //1.update price
                IAPClass.lockInventorymap.lock(); // acquire lock
                // First pass copies price, currency code and cents from the SKU details into each
                // requested entry, so every entry is filled before any callback runs.
                Iterator<Map.Entry<String, InventoryInfo>> iterTmp = IAPClass.this.inventorymap.entrySet().iterator();
                while (iterTmp.hasNext())
                {
                    Map.Entry<String, InventoryInfo> entry = iterTmp.next();
                    String key = entry.getKey();
                    SkuDetails tmp = inventory.getSkuDetails(key);
                    if (tmp != null)
                    {
                        SkuDetails tmpsd = inventory.getSkuDetails(key);
                        String strprice = tmpsd.getPrice();
                        InventoryInfo invenval = entry.getValue();
                        invenval.sku_price  =strprice;
                        invenval.sku_currencycode = tmpsd.getCurrencyCode();
                        invenval.sku_priceIncents = tmpsd.getPriceInCents();
                    }

                }
                //process each product which is purchased but not consume by merchant yet
                for (Iterator<Map.Entry<String, InventoryInfo>> iter = IAPClass.this.inventorymap.entrySet().iterator(); iter.hasNext();)
                {
                    Map.Entry<String, InventoryInfo> entry = iter.next();
                    String key = entry.getKey();
                    SkuDetails tmp = inventory.getSkuDetails(key);
                    if (tmp == null)
                    {
                        System.out.println("<=======> "+"Can't get SkuDetails" + " products");
                        getProductPriceCallback("INVALID", "INVALID", "INVALID", false);
                    }
                    else
                    {
                        SkuDetails tmpsd = inventory.getSkuDetails(key);
                        String strprice = tmpsd.getPrice();
                        InventoryInfo invenval = entry.getValue();
                        // The logged figure is the cents field divided by 1000, for example
                        // 1990000 gives 1990.0; it is only logged, not sent.
                        System.out.println("<=======> "+"getProductPriceCallback::::" + key + "::::" + strprice +"::::"+invenval.sku_priceIncents +"::::"+(double)(((double)(Double.valueOf(invenval.sku_priceIncents).doubleValue())/1000)));
                        // The currency argument is sent as an empty string even though the code
                        // was stored in the first pass.
                        IAPClass.this.getProductPriceCallback(key, "", strprice, true);

                        Purchase purchase = inventory.getPurchase(key);
                        // Every queried subscription produces exactly one purchase callback per
                        // query, marked as restore: success with receipt and signature if owned,
                        // otherwise failure with INVALID receipt.
                        if (tmpsd.getType().equalsIgnoreCase("subs"))
                        {
                            if(purchase != null)
                            {
                                IAPClass.this.purchaseCallback(key, true, invenval.sku_currencycode, purchase.getOriginalJson(), purchase.getSignature(),true);
                            }
                            else
                            {
                                IAPClass.this.purchaseCallback(key, false, invenval.sku_currencycode, "INVALID", "INVALID",true);
                            }
                            continue;
                        }
                        else
                        {
                            // An owned consumable is consumed, and its success is reported later
                            // by consume_finished_listener with restore flag false. If the helper
                            // refuses because another operation runs, the exception is ignored and
                            // the item stays owned until a later query finds it again.
                            if (IAPClass.this.nocosumemap.containsKey(key) == false)
                            {
                                if (purchase != null)
                                {
                                    try
                                    {
                                        iaphelper.consumeAsync(inventory.getPurchase(key), consume_finished_listener);
                                    } catch (IabHelper.IabAsyncInProgressException e){}
                                }
                                continue;
                            }
                            else
                            {
                                // An owned non-consumable is reported as a restored success; one
                                // not owned gets no purchase callback at all.
                                if (purchase != null)
                                {
                                    IAPClass.this.purchaseCallback(key, true, invenval.sku_currencycode, purchase.getOriginalJson(), purchase.getSignature(),true);
                                }
                                continue;
                            }
                        }
                    }
                }

                // Callbacks and consumeAsync run while the lock is held; ReentrantLock lets the
                // same thread take it again inside a listener.
                IAPClass.lockInventorymap.unlock(); // release the lock

                // Stored only after a successful query, so a failed query keeps the previous
                // inventory.
                IAPClass.this.currentInventory = inventory;
            }
        }
    };
    /**
     * Reports the outcome of a consume started by either the inventory listener or the purchase
     * listener, always with restore flag false.
     */
    IabHelper.OnConsumeFinishedListener consume_finished_listener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            IAPClass.this.ifstartAsync = false;
            if(purchase == null){
                // With no Purchase, the SKU of the last purchase request is reported, which may
                // differ from the item whose consume was started by an inventory query.
                purchaseCallback(IAPClass.this.strCosume, false, "INVALID","INVALID","INVALID", false);
                return;
            }
            if (iaphelper == null) {
                IAPClass.this.purchaseCallback(purchase.getSku(), false, "INVALID", "INVALID","INVALID", false);
            } else if (result.isSuccess()) {
                Inventory tmpinve = IAPClass.this.currentInventory;
                if (tmpinve != null) {
                }
                // Recorded before the callback, so item2purchasemap already holds the purchase
                // when the game is notified.
                IAPClass.this.addPurchase2Map(purchase);

                IAPClass.lockInventorymap.lock(); // acquire lock
                InventoryInfo tmpii = IAPClass.this.inventorymap.get(purchase.getSku());
                IAPClass.lockInventorymap.unlock(); // release the lock

                // The currency code is known only if the SKU was in the last product request;
                // otherwise INVALID is sent in its place.
                if (tmpii != null)
                    IAPClass.this.purchaseCallback(purchase.getSku(), true, tmpii.sku_currencycode, purchase.getOriginalJson(), purchase.getSignature(), false);
                else
                    IAPClass.this.purchaseCallback(purchase.getSku(), true, "INVALID", purchase.getOriginalJson(), purchase.getSignature(), false);
            } else {
                // A failed consume still passes the receipt and signature, and the item stays
                // owned so a later inventory query retries the consume.
                IAPClass.this.purchaseCallback(purchase.getSku(), false, "INVALID", purchase.getOriginalJson(), purchase.getSignature(),false);
            }
        }
    };

    /**
     * Called by the helper when a flow launched by purchase ends, after handleActivityResult
     * passes the activity result on.
     */
    IabHelper.OnIabPurchaseFinishedListener purchase_finished_listener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            IAPClass.this.ifstartAsync = false;

            if (iaphelper == null) {
                IAPClass.this.purchaseCallback(IAPClass.this.strCosume, false, "INVALID", "INVALID","INVALID", false);
                return;
            }
            if (result.isFailure())
            {
                Log.e("iapclass","purchase failed:"+result.getResponse()+"msg:"+result.getMessage());
                // 7: item already owned, reported as a restored purchase
                if(result.getResponse() == 7)
                {
                    // An already-owned item is reported as a restored success and is not consumed
                    // here, even when it is consumable.
                    if(purchase != null)
                    {
                        IAPClass.lockInventorymap.lock(); // acquire lock
                        InventoryInfo tmpii = IAPClass.this.inventorymap.get(purchase.getSku());
                        IAPClass.lockInventorymap.unlock(); // release the lock
                        if (tmpii != null)
                            IAPClass.this.purchaseCallback(purchase.getSku(), true, tmpii.sku_currencycode, purchase.getOriginalJson(), purchase.getSignature(), true);
                        else
                            IAPClass.this.purchaseCallback(purchase.getSku(), true, "INVALID", purchase.getOriginalJson(), purchase.getSignature(), true);
                    }
                    else
                    {
                        // With no Purchase object, the last queried inventory is searched for the
                        // requested SKU; if no query has succeeded yet or the SKU is not owned
                        // there, the result is a failure.
                        Inventory tmpinve = IAPClass.this.currentInventory;
                        Purchase owned = (tmpinve != null) ? tmpinve.getPurchase(IAPClass.this.strCosume) : null;
                        if (owned != null)
                        {
                            IAPClass.lockInventorymap.lock(); // acquire lock
                            InventoryInfo tmpii = IAPClass.this.inventorymap.get(owned.getSku());
                            IAPClass.lockInventorymap.unlock(); // release the lock
                            if (tmpii != null)
                                IAPClass.this.purchaseCallback(owned.getSku(), true, tmpii.sku_currencycode, owned.getOriginalJson(), owned.getSignature(), true);
                            else
                                IAPClass.this.purchaseCallback(owned.getSku(), true, "INVALID", owned.getOriginalJson(), owned.getSignature(), true);
                        }
                        else
                        {
                            IAPClass.this.purchaseCallback(IAPClass.this.strCosume, false, "INVALID", "INVALID","INVALID", false);
                        }
                    }

                }
                else
                {
                    // Any other failure, such as a cancelled flow, is reported as a failure, with
                    // receipt and signature only when a Purchase came back.
                    if(purchase != null)
                    {
                        IAPClass.lockInventorymap.lock(); // acquire lock
                        InventoryInfo tmpii = IAPClass.this.inventorymap.get(purchase.getSku());
                        IAPClass.lockInventorymap.unlock(); // release the lock
                        if (tmpii != null)
                            IAPClass.this.purchaseCallback(purchase.getSku(), false, tmpii.sku_currencycode, purchase.getOriginalJson(), purchase.getSignature(), false);
                        else
                            IAPClass.this.purchaseCallback(purchase.getSku(), false, "INVALID", purchase.getOriginalJson(), purchase.getSignature(), false);
                    }
                    else
                    {
                        IAPClass.this.purchaseCallback(IAPClass.this.strCosume, false, "INVALID", "INVALID","INVALID", false);
                    }
                }
            }
            else if (purchase != null)
            {
                // A payload mismatch skips delivery and consuming, and the purchase is reported as
                // failed with its receipt.
                if (IAPClass.this.verifyDeveloperPayload(purchase) == true) {
                    // A non-consumable is recorded and reported as successful straight away.
                    if (IAPClass.this.nocosumemap.containsKey(purchase.getSku())) {
                        Inventory tmpinve = IAPClass.this.currentInventory;
                        if (tmpinve != null) {
                        }
                        IAPClass.this.addPurchase2Map(purchase);

                        IAPClass.lockInventorymap.lock();
                        InventoryInfo tmpii = IAPClass.this.inventorymap.get(purchase.getSku());
                        IAPClass.lockInventorymap.unlock();
                        if (tmpii != null)
                            IAPClass.this.purchaseCallback(purchase.getSku(), true, tmpii.sku_currencycode, purchase.getOriginalJson(), purchase.getSignature(), false);
                        else
                            IAPClass.this.purchaseCallback(purchase.getSku(), true, "INVALID", purchase.getOriginalJson(), purchase.getSignature(), false);
                    } else {
                        // A consumable is reported only after consumption, by
                        // consume_finished_listener, so the game gets one callback and it follows
                        // the consume.
                        try {
                            iaphelper.consumeAsync(purchase, consume_finished_listener);
                        } catch (IabHelper.IabAsyncInProgressException e) {

                            // If the consume cannot start, the purchase is reported as failed with
                            // its receipt; the item stays owned, so a later inventory query
                            // consumes it and reports success.
                            IAPClass.lockInventorymap.lock();
                            InventoryInfo tmpii = IAPClass.this.inventorymap.get(purchase.getSku());
                            IAPClass.lockInventorymap.unlock();
                            if (tmpii != null)
                                IAPClass.this.purchaseCallback(purchase.getSku(), false, tmpii.sku_currencycode, purchase.getOriginalJson(), purchase.getSignature(), false);
                            else
                                IAPClass.this.purchaseCallback(purchase.getSku(), false, "INVALID", purchase.getOriginalJson(), purchase.getSignature(), false);
                        }
                    }
                } else {
                    IAPClass.lockInventorymap.lock();
                    InventoryInfo tmpii = IAPClass.this.inventorymap.get(purchase.getSku());
                    IAPClass.lockInventorymap.unlock();
                    if (tmpii != null)
                        IAPClass.this.purchaseCallback(purchase.getSku(), false, tmpii.sku_currencycode, purchase.getOriginalJson(), purchase.getSignature(), false);
                    else
                        IAPClass.this.purchaseCallback(purchase.getSku(), false, "INVALID", purchase.getOriginalJson(), purchase.getSignature(), false);
                }
            }
            else
            {
                // A successful result without a Purchase is treated as a failure for the requested
                // SKU.
                IAPClass.this.purchaseCallback(IAPClass.this.strCosume, false, "INVALID", "INVALID","INVALID", false);
            }
        }
    };

    /**
     * Stores a new Purchase rebuilt from the item type, JSON and signature, not the object passed
     * in; a JSON parse error is printed and leaves the map unchanged.
     */
    private void addPurchase2Map(Purchase purchase)
    {
        try
        {
            Purchase tmppurchase = new Purchase(purchase.getItemType(), purchase.getOriginalJson(), purchase.getSignature());
            item2purchasemap.put(purchase.getSku(), tmppurchase);
        } catch (JSONException e1)
        {
            e1.printStackTrace();
        }
    }


    /**
     * Posted to the UI thread by getAllProductsInfo; holds the name array and count until the
     * query runs there.
     */
    public class getAllProductsInfoRunnable implements Runnable{
        private String iapnames[];
        private int iapcount;
        public getAllProductsInfoRunnable(String[] iap_names,int count){
            this.iapnames = iap_names;
            this.iapcount = count;
        }

        @Override
        public void run() {
            // Copies only the first iapcount names, matching the keys put in inventorymap.
            ArrayList<String> skuList = new ArrayList<>();
            for (int jj = 0; jj < this.iapcount; jj++)
            {
                skuList.add(this.iapnames[jj]);
            }

            if(iaphelper != null) {
                try {
                    // true asks for SKU details, which the listener needs for prices; null means
                    // no subscription SKUs are queried.
                    iaphelper.queryInventoryAsync(true, skuList, null, got_inventory_listener);
                } catch (IabHelper.IabAsyncInProgressException e) {}
            }
        }
    }

    /**
     * Posted by getAllProductsInfoNew; same as getAllProductsInfoRunnable but also queries the
     * subscription names.
     */
    public class getAllProductsInfoNewRunnable implements Runnable{
        private String iapnames[];
        private String subnames[];
        private int iapcount;
        private int subscount;
        public getAllProductsInfoNewRunnable(String[] iap_names,int count, String[] subs_names, int subscount){
            this.iapnames = iap_names;
            this.iapcount = count;
            this.subnames = subs_names;
            this.subscount = subscount;
        }

        @Override
        public void run() {
            ArrayList<String> skuList = new ArrayList<>();
            for (int jj = 0; jj < this.iapcount; jj++)
            {
                skuList.add(this.iapnames[jj]);
            }
            ArrayList<String> subsSkuList = new ArrayList<>();
            for(int jj = 0;jj < this.subscount;jj++){
                subsSkuList.add(this.subnames[jj]);
            }

            if(iaphelper != null) {
                try {
                    // If the helper reports another operation in progress, the exception is
                    // ignored and got_inventory_listener is not called for this request.
                    iaphelper.queryInventoryAsync(true, skuList, subsSkuList, got_inventory_listener);
                } catch (IabHelper.IabAsyncInProgressException e) {}
            }
        }
    }

    /**
     * Sends the result to the Unity object "SDKCallBack" as one string, for example ("gem", true,
     * "USD", json, sig, false) becomes "gem:::::1:::::USD:::::json:::::sig:::::0". The AdPlugIn
     * interface gets the same values except the restore flag. Both Boolean parameters are unboxed,
     * so null would throw NullPointerException.
     */
    private void purchaseCallback(String nameid, Boolean ifsuccess,String currencycode, String receipt, String signature,Boolean ifrestore)
    {
        Log.d(LOG_TAG, "purchasecallback:"+nameid+","+ifsuccess+","+currencycode+","+ifrestore);
        String boolstr = "1";
        if(!ifsuccess)
            boolstr = "0";
        String restoreStr = "1";
        if(!ifrestore)
            restoreStr = "0";

        String str = nameid+":::::"+boolstr+":::::"+currencycode+":::::"+receipt+":::::"+signature+":::::"+restoreStr;
        UnityPlayer.UnitySendMessage("SDKCallBack", "purchaseCallBack", str);
        if (AdPlugIn.callbackinterfaceforunity != null)
            AdPlugIn.callbackinterfaceforunity.onPurchaseIDListener(nameid, ifsuccess, currencycode, receipt, signature);
    }

    /**
     * Goes only to the AdPlugIn callback interface, with no Unity message; when that interface is
     * null the price result is dropped.
     */
    private void getProductPriceCallback(String ret_purchaseid ,String currencyshortname ,String productprice, boolean ifgetproduct_success)
    {
        if (AdPlugIn.callbackinterfaceforunity != null)
            AdPlugIn.callbackinterfaceforunity.onGetProductPriceListener(ret_purchaseid, currencyshortname, productprice, ifgetproduct_success);
    }
}
