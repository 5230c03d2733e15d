/*
 * Runs one ad request off the caller's thread: it fetches a URL and, on an HTTP 200 reply, turns
 * the body into a result string, caches it under the ad id and posts it to the listener through
 * TaskExecutor. Whenever the controller's config reports itself disabled, the request goes to a
 * RetryTask instead. This check runs before the fetch and again after it. Failures go to
 * ErrorReporter. The static counters sIndex and sOffset are bumped modulo 128 on most calls, and
 * their parity picks between code branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one request's url, pending request, ad id and listener, all set once in the constructor
 * and read by run.
 */
final class AdRequestTask extends BaseTask {
    /**
     * Enclosing controller; config, result store and retry scheduling are all reached through it.
     */
    final AdController this$0;

    /**
     * Both parity branches call requestAd with the fields captured by the constructor.
     */
    @Override public final void run() {
        int i2 = sIndex + 11;
        sOffset = i2 % 128;
        int i3 = i2 % 2;
        if (!(i3 == 0)) {
            requestAd(url, request, adId, listener);
        } else {
            requestAd(url, request, adId, listener);
            int i4 = 23 / 0;
        }
    }

    /**
     * The order of outcomes is: config disabled means retry; a 200 reply with a usable body means
     * store and notify; a 403 or 404 on a matching URL means cancel and retry later; a thrown
     * exception means report it.
     */
    private void requestAd(String url, PendingAdRequest pendingAdRequest, String adId, AdResultListener adResultListener) {
        int i2 = sOffset + 119;
        sIndex = i2 % 128;
        if (i2 % 2 != 0) {
            AdController.access$34800(this$0).getConfig().isEnabled();
            throw null;
        } else if (!AdController.access$34800(this$0).getConfig().isEnabled()) {
            // No network call is made while the config is disabled.
            scheduleRetry(pendingAdRequest, adResultListener);
        } else {
            try {
                // A null response or a non-200 status falls through to the checks after this
                // block.
                HttpResult response = HttpFetcher.fetch(url);
                if (response != null) {
                    int i3 = sIndex + 45;
                    sOffset = i3 % 128;
                    if (response.getStatusLine().getStatusCode() == 200) {
                        String parseResponse = parseResponse(HttpFetcher.readBody(response));
                        // The parsed text is accepted only if the named charset's encoder can
                        // represent every character of it; otherwise the failure is reported with
                        // the URL and nothing is stored.
                        if (Charset.forName(decodeString("", TextUtils.indexOf("", "", 0) + '\b', (byte) (87 - TextUtils.indexOf("", "", 0))).intern()).newEncoder().canEncode(parseResponse)) {
                            // An empty result ends the request quietly, with no store and no
                            // callback.
                            if (!TextUtils.isEmpty(parseResponse)) {
                                // The result is stored before the callback is queued, so the cache
                                // already holds it when the listener runs.
                                AdController.access$34600(this$0).store(adId, parseResponse);
                                TaskExecutor.execute(new ResultCallback(adResultListener, adId, parseResponse));
                                return;
                            }
                            return;
                        }
                        // Reported without an exception object; the message wraps the URL between
                        // two fixed strings.
                        ErrorReporter.report(decodeString("", 7 - TextUtils.lastIndexOf("", '0', 0), (byte) (79 - ExpandableListView.getPackedPositionChild(0L))).intern(), new StringBuilder().append(decodeString("", 22 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (121 - TextUtils.getOffsetAfter("", 0))).intern()).append(url).append(decodeString("", 23 + (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (97 + (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern()).toString(), null, false);
                        return;
                    }
                }
                // The config is read again after the network call, so a config disabled during the
                // fetch still sends the request to the retry task.
                if (!AdController.access$34800(this$0).getConfig().isEnabled()) {
                    scheduleRetry(pendingAdRequest, adResultListener);
                    return;
                }
                // Only 403 or 404 on a URL containing the fixed marker cancels the pending request
                // and hands it back to the controller; any other status ends with no action.
                if ((response.getStatusLine().getStatusCode() == 403 || response.getStatusLine().getStatusCode() == 404) && url.contains(decodeString("", TextUtils.indexOf("", '0', 0, 0) + 5, (byte) (View.MeasureSpec.getSize(0) + 10)).intern())) {
                    pendingAdRequest.cancel();
                    this$0.retryLater(pendingAdRequest, adResultListener);
                }
            } catch (Exception e) {
                // Exceptions include JSONException from parseResponse and anything thrown by the
                // fetch. They are reported only while the config is enabled.
                if (!AdController.access$34800(this$0).getConfig().isEnabled()) {
                    scheduleRetry(pendingAdRequest, adResultListener);
                    return;
                }
                ErrorReporter.report(decodeString("", 7 - ImageFormat.getBitsPerPixel(0), (byte) (80 - KeyEvent.keyCodeFromString(""))).intern(), new StringBuilder().append(decodeString("", MotionEvent.axisFromString("") + 34, (byte) (72 + Drawable.resolveOpacity(0, 0))).intern()).append(url).toString(), e, false);
            }
        }
    }

    /**
     * When the first key holds a non-empty string, the result is ClockUtils.build over that value,
     * a controller value and two more fields; otherwise the body is returned unchanged. For
     * example, a body of "{}" returns "{}". A body that is not JSON throws JSONException.
     */
    private static String parseResponse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        String optString = json.optString(decodeString("", 3 + (ViewConfiguration.getScrollBarSize() >> 8), (byte) (9 - TextUtils.indexOf("", '0', 0, 0))).intern());
        if (!TextUtils.isEmpty(optString)) {
            // optString yields an empty string for a missing key, so absent secondary fields reach
            // ClockUtils.build as "".
            String optString2 = json.optString(decodeString("", (byte) KeyEvent.getModifierMetaStateMask() + 3, (byte) (113 - Color.blue(0))).intern());
            String optString3 = json.optString(decodeString("", Color.alpha(0) + 4, (byte) (-16777215 - Color.rgb(0, 0, 0))).intern());
            String build = ClockUtils.build(optString, AdController.access$34700(), optString2, optString3);
            int i2 = sIndex + 5;
            sOffset = i2 % 128;
            return build;
        }
        int i3 = sIndex + 93;
        sOffset = i3 % 128;
        return body;
    }

    /**
     * Wraps this task, the same request and the same listener in a RetryTask and submits it to the
     * config.
     */
    private void scheduleRetry(PendingAdRequest pendingAdRequest, AdResultListener adResultListener) {
        AdController.access$34800(this$0).getConfig().submit(new RetryTask(this, pendingAdRequest, adResultListener));
        int i2 = sOffset + 83;
        sIndex = i2 % 128;
    }

    AdRequestTask(AdController adController, String url, PendingAdRequest pendingAdRequest, String adId, AdResultListener adResultListener) {
        this.this$0 = adController;
        this.url = url;
        this.request = pendingAdRequest;
        this.adId = adId;
        this.listener = adResultListener;
    }

    private String url;

    private PendingAdRequest request;

    /**
     * Parity counter, kept in 0..127 by the modulo on each update.
     */
    private static int sOffset = 1;

    private String adId;

    private AdResultListener listener;

    private static char[] sAlphabet = {};

    private static int sIndex = 0;

    /**
     * Row width of the sAlphabet grid; grid index = row * sModulus + col.
     */
    private static char sModulus = 6;

    // Decodes a string with a digraph substitution over the sAlphabet grid.
    private static String decodeString(String encoded, int length, byte shift) {
        // A null input yields a null array, so any length above zero would then fail on first
        // access.
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        // CipherState's static fields act as loop variables, so every decode is serialized on its
        // lock.
        synchronized (CipherState.lock) {
            char[] alphabet = sAlphabet;
            char modulus = sModulus;
            char[] decoded = new char[length];
            // For an odd length, the last character is only shifted back and the rest is handled
            // in pairs.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encodedChars[length] - shift);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = encodedChars[CipherState.index];
                    CipherState.second = encodedChars[CipherState.index + 1];
                    // A pair of identical characters is decoded by subtracting the shift from
                    // each.
                    if (CipherState.first == CipherState.second) {
                        decoded[CipherState.index] = (char) (CipherState.first - shift);
                        decoded[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        CipherState.row1 = CipherState.first / modulus;
                        CipherState.col1 = CipherState.first % modulus;
                        CipherState.row2 = CipherState.second / modulus;
                        CipherState.col2 = CipherState.second % modulus;
                        // With the same column, each character moves up one row with wraparound.
                        // For example, with modulus 6, row 0 becomes (0 + 6 - 1) % 6 = 5.
                        if (CipherState.col1 == CipherState.col2) {
                            CipherState.row1 = ((CipherState.row1 + modulus) - 1) % modulus;
                            CipherState.row2 = ((CipherState.row2 + modulus) - 1) % modulus;
                            decoded[CipherState.index] = alphabet[(CipherState.row1 * modulus) + CipherState.col1];
                            decoded[CipherState.index + 1] = alphabet[(CipherState.row2 * modulus) + CipherState.col2];
                        } else if (CipherState.row1 == CipherState.row2) {
                            CipherState.col1 = ((CipherState.col1 + modulus) - 1) % modulus;
                            CipherState.col2 = ((CipherState.col2 + modulus) - 1) % modulus;
                            decoded[CipherState.index] = alphabet[(CipherState.row1 * modulus) + CipherState.col1];
                            decoded[CipherState.index + 1] = alphabet[(CipherState.row2 * modulus) + CipherState.col2];
                        } else {
                            decoded[CipherState.index] = alphabet[(CipherState.row1 * modulus) + CipherState.col2];
                            decoded[CipherState.index + 1] = alphabet[(CipherState.row2 * modulus) + CipherState.col1];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            return new String(decoded);
        }
    }
}
