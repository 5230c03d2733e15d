/*
 * Drives the game's in-app purchase calls through AdPlugIn against the test's InAppBillingService,
 * which Robolectric binds in place of the Play Store, and checks what reaches the game. Purchase
 * callbacks are read from UnityPlayer.messages, and listener events are read from
 * GameBridge.messages. Every test calls start first; it resets the IAPClass singleton, installs
 * the public key, optionally binds the store, and starts the game. Purchase data is signed with
 * the test's own RSA key, so each test decides whether verification passes. Replies that arrive
 * later are awaited by polling while the main looper is idled.
 */
package com.veldanix.screamhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.calvonia.adplugin.AdPlugIn;
import com.calvonia.adplugin.GameBridge;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** In-app purchases as the game calls them: AdPlugIn -> IAPClass -> IabHelper -> the billing service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IapTest {
    /**
     * The developer payload the tests expect a purchase to carry to be accepted; a purchase
     * carrying any other payload is expected to be reported as failed.
     */
    private static final String PAYLOAD = "WeAreExampleStudio123";
    /** The test's own key pair: the store signs with its private half, the app is given the public half. */
    private static final KeyPair KEYS;
    static {
        try {
            // The key pair is generated once when the class loads, so every test signs with the
            // same private key that start hands to IAPClass.
            KEYS = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        } catch (Exception e) {
            // A static initializer cannot throw a checked exception, so any failure is wrapped,
            // and loading the class fails.
            throw new ExceptionInInitializerError(e);
        }
    }
    private final Application app = RuntimeEnvironment.getApplication();
    private InAppBillingService store;
    private Activity game;

    /** A fresh IAPClass (its singleton outlives test classes in one JVM), the store's billing service if asked, then the game's start. */
    private void start(boolean withStore) throws Exception {
        // The static field is cleared by reflection so that inventory, key and pending-purchase
        // state from an earlier test cannot change the next test's result.
        Field instance = IAPClass.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // getEncoded gives the X.509 form of the RSA public key; it is Base64-encoded because
        // IAPClass takes the key in that form.
        IAPClass.getInstance().setBase64PublicKey(Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()));
        if (withStore) {
            store = new InAppBillingService(app);
            // The component and the BIND action must both be registered; otherwise bindService for
            // them does not resolve and the game starts with no billing service, as in
            // withoutBillingServicePurchaseFails.
            ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
            shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
            // This makes a bind to that component receive the store object itself as the binder,
            // so calls on it stay in this process.
            shadowOf(app).setComponentNameAndServiceForBindService(service, store);
        }
        game = GameBridge.start();
        // Idling runs the work that start-up posts, such as service connection callbacks, before
        // the test makes its first call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sku(String id, String price, long micros) {
        // The price text and micros must agree by hand; for example, "$0.99" pairs with 990000,
        // which is 99 cents.
        return "{\"productId\":\"" + id + "\",\"price\":\"" + price + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\"}";
    }

    private static String purchase(String id, String payload) {
        // The token is derived from the id, for example "token-coins", so the store's
        // consumePurchase can find the owned entry by token.
        return "{\"productId\":\"" + id + "\",\"developerPayload\":\"" + payload + "\",\"purchaseToken\":\"token-" + id + "\"}";
    }

    /** The store's signature of the purchase data, Base64. */
    private static String sign(String json) throws Exception {
        // SHA1withRSA over the UTF-8 bytes of the exact JSON; a signature made over any other
        // string, even one differing only in payload, fails to verify.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(KEYS.getPrivate());
        signature.update(json.getBytes("UTF-8"));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    private static List<String> purchaseMessages() {
        List<String> out = new ArrayList<String>();
        // 29 is the length of the "SDKCallBack.purchaseCallBack(" prefix; the prefix and the
        // closing parenthesis are stripped, leaving only the argument.
        for (String m : UnityPlayer.messages)
            if (m.startsWith("SDKCallBack.purchaseCallBack("))
                out.add(m.substring(29, m.length() - 1));
        return out;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop waits at most 1000 rounds of 5 ms, about 5 seconds. Each round idles the main
        // looper so that posted replies run, and the assert fails the test if the condition never
        // holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The store's buy screen answers and UnityPlayerActivity.onActivityResult hands its result on. */
    private void finishBuyFlow(int resultCode) throws Exception {
        // The last intent sender is the buy intent the app launched for a result; it carries the
        // requestCode that onActivityResult must see to be accepted.
        ShadowActivity.IntentSenderRequest buy = shadowOf(game).getLastIntentSenderRequest();
        // Sending the intent starts the store's answer intent, so getNextStartedActivity returns
        // it with RESPONSE_CODE and the purchase data.
        buy.send();
        shadowOf(game).callOnActivityResult(buy.requestCode, resultCode, shadowOf(app).getNextStartedActivity());
    }

    private void buy(String sku, int type) throws Exception {
        int before = purchaseMessages().size();
        // A return of 1 means the buy flow was launched; the result only arrives after
        // finishBuyFlow, so the test waits for one more purchase message than before.
        assertEquals(1, AdPlugIn.purchase(sku, type));
        finishBuyFlow(Activity.RESULT_OK);
        await(() -> purchaseMessages().size() > before);
    }

    @Test
    public void pricesReachTheGame() throws Exception {
        start(true);
        store.setSkuDetails("inapp", sku("coins", "$0.99", 990000));
        store.setSkuDetails("inapp", sku("gems", "$1.99", 1990000));
        // "nope" has no catalogue entry and is expected to yield an INVALID reply; replies can
        // come in any order, so they are sorted before comparing.
        AdPlugIn.getAllProductsInfo(new String[] {"coins", "gems", "nope"}, 3);
        await(() -> GameBridge.messages().size() == 3);
        List<String> got = new ArrayList<String>(GameBridge.messages());
        Collections.sort(got);
        assertEquals(Arrays.asList("onGetProductPriceListener(INVALID:INVALID:INVALID:0)",
                "onGetProductPriceListener(coins::$0.99:1)", "onGetProductPriceListener(gems::$1.99:1)"), got);
        // The price in cents comes from the micros: 990000 / 10000 = 99.
        assertEquals(99, IAPClass.getInstance().inventorymap.get("coins").sku_priceIncents);
    }

    @Test
    public void ownedPurchasesAreRestoredOrConsumed() throws Exception {
        start(true);
        store.setSkuDetails("inapp", sku("noads", "$2.99", 2990000));
        store.setSkuDetails("inapp", sku("coins", "$0.99", 990000));
        String s1 = sign(purchase("noads", PAYLOAD)), s2 = sign(purchase("coins", PAYLOAD));
        store.setOwned("inapp", purchase("noads", PAYLOAD), s1);
        store.setOwned("inapp", purchase("coins", PAYLOAD), s2);
        // noads is declared non-consumable before products are queried, so it is expected back as
        // a restore with last field 1, while the owned coins come back with 0.
        AdPlugIn.declareNoneConsumableProducts(new String[] {"noads"}, 1);
        AdPlugIn.getAllProductsInfo(new String[] {"noads", "coins"}, 2);
        await(() -> purchaseMessages().size() == 2);
        List<String> got = new ArrayList<String>(purchaseMessages());
        Collections.sort(got);
        assertEquals(Arrays.asList("coins:::::1:::::USD:::::" + purchase("coins", PAYLOAD) + ":::::" + s2 + ":::::0",
                "noads:::::1:::::USD:::::" + purchase("noads", PAYLOAD) + ":::::" + s1 + ":::::1"), got);
        // buying what is owned (response 7) is reported as a restore
        assertEquals(1, AdPlugIn.purchase("noads", 0));
        // The store answers 7 at getBuyIntent when the item is already owned, so the result is
        // reported at once, without a buy flow or an await.
        assertEquals("noads:::::1:::::USD:::::" + purchase("noads", PAYLOAD) + ":::::" + s1 + ":::::1", purchaseMessages().get(2));
    }

    @Test
    public void purchasesArePaidOnlyWhereTheStoreSaysSo() throws Exception {
        start(true);
        String s1 = sign(purchase("coins", PAYLOAD)), s2 = sign(purchase("noads", PAYLOAD)), s3 = sign(purchase("vip", PAYLOAD));
        store.setPaid("inapp", purchase("coins", PAYLOAD), s1);
        store.setPaid("inapp", purchase("noads", PAYLOAD), s2);
        store.setPaid("subs", purchase("vip", PAYLOAD), s3);
        // The type argument selects the store type: 0 and 1 use the "inapp" purchases and 2 uses
        // "subs". gems has no paid entry, so its buy screen answers cancelled and it is reported
        // with status 0.
        buy("coins", 1);
        buy("noads", 0);
        buy("vip", 2);
        buy("gems", 1);
        assertEquals(Arrays.asList("coins:::::1:::::INVALID:::::" + purchase("coins", PAYLOAD) + ":::::" + s1 + ":::::0",
                "noads:::::1:::::INVALID:::::" + purchase("noads", PAYLOAD) + ":::::" + s2 + ":::::0",
                "vip:::::1:::::INVALID:::::" + purchase("vip", PAYLOAD) + ":::::" + s3 + ":::::0",
                "gems:::::0:::::INVALID:::::INVALID:::::INVALID:::::0"), purchaseMessages());
        // the game's purchase event (subscription index 2) gets each result too
        assertEquals(Arrays.asList("onPurchaseIDListener(coins:::::1:::::INVALID:::::" + purchase("coins", PAYLOAD) + ":::::" + s1 + ")",
                "onPurchaseIDListener(noads:::::1:::::INVALID:::::" + purchase("noads", PAYLOAD) + ":::::" + s2 + ")",
                "onPurchaseIDListener(vip:::::1:::::INVALID:::::" + purchase("vip", PAYLOAD) + ":::::" + s3 + ")",
                "onPurchaseIDListener(gems:::::0:::::INVALID:::::INVALID:::::INVALID)"), GameBridge.messages());
    }

    @Test
    public void forgedSignaturesAreNeitherPaidNorRestored() throws Exception {
        start(true);
        // The signature covers the data with payload "forged" instead of the data actually
        // delivered, so the delivered purchase fails verification.
        store.setPaid("inapp", purchase("coins", PAYLOAD), sign(purchase("coins", "forged")));
        buy("coins", 1);
        assertEquals(Arrays.asList("onPurchaseIDListener(coins:::::0:::::INVALID:::::INVALID:::::INVALID)"), GameBridge.messages());
        store.setSkuDetails("inapp", sku("noads", "$2.99", 2990000));
        // The owned noads carries a signature that cannot verify, so after the product query no
        // purchase callback is expected for it; the wait on a second game message gives the query
        // time to finish.
        store.setOwned("inapp", purchase("noads", PAYLOAD), "forged");
        AdPlugIn.declareNoneConsumableProducts(new String[] {"noads"}, 1);
        AdPlugIn.getAllProductsInfo(new String[] {"noads"}, 1);
        await(() -> GameBridge.messages().size() == 2);
        assertEquals(Arrays.asList("coins:::::0:::::INVALID:::::INVALID:::::INVALID:::::0"), purchaseMessages());
    }

    @Test
    public void foreignPayloadAndPurchaseInProgressFail() throws Exception {
        start(true);
        store.setPaid("inapp", purchase("coins", "someone-else"), sign(purchase("coins", "someone-else")));
        AdPlugIn.purchase("coins", 1);
        // The first buy flow is still open, so this second purchase is expected to fail
        // immediately with its own failure message.
        AdPlugIn.purchase("gems", 1);
        assertEquals(Arrays.asList("gems:::::0:::::INVALID:::::INVALID:::::INVALID:::::0"), purchaseMessages());
        finishBuyFlow(Activity.RESULT_OK);
        // When the signature is valid but the payload belongs to someone else, the failure message
        // still includes the purchase data and signature.
        assertEquals("coins:::::0:::::INVALID:::::" + purchase("coins", "someone-else") + ":::::" + sign(purchase("coins", "someone-else")) + ":::::0", purchaseMessages().get(1));
    }

    @Test
    public void cancelledOrForeignActivityResult() throws Exception {
        start(true);
        AdPlugIn.purchase("coins", 1);
        // An activity result with request code 1 and an empty intent is expected to be ignored,
        // with no purchase callback, while the real buy flow stays pending.
        shadowOf(game).callOnActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals(0, purchaseMessages().size());
        // The store's own cancel answer is expected to end the pending purchase as a failure.
        finishBuyFlow(Activity.RESULT_CANCELED);
        assertEquals(Arrays.asList("coins:::::0:::::INVALID:::::INVALID:::::INVALID:::::0"), purchaseMessages());
    }

    @Test
    public void withoutBillingServicePurchaseFails() throws Exception {
        start(false);
        AdPlugIn.purchase("coins", 1);
        // With nothing bound, the purchase is expected to fail at once, without any looper work.
        assertEquals(Arrays.asList("coins:::::0:::::INVALID:::::INVALID:::::INVALID:::::0"), purchaseMessages());
    }
}
