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

final class AdRequestTask extends BaseTask {
    final AdController this$0;

    @Override public final void run() {
        int i2 = sIndex + 11;
        sOffset = i2 % 128;
        int i3 = i2 % 2;
        String str = url;
        if (!(i3 == 0)) {
            requestAd(str, request, adId, listener);
        } else {
            requestAd(str, request, adId, listener);
            int i4 = 23 / 0;
        }
    }

    private void requestAd(String str, PendingAdRequest pendingAdRequest, String str2, AdResultListener adResultListener) {
        int i2 = sOffset + 119;
        sIndex = i2 % 128;
        if (i2 % 2 != 0) {
            AdController.access$34800(this$0).getConfig().isEnabled();
            throw null;
        } else if (!AdController.access$34800(this$0).getConfig().isEnabled()) {
            scheduleRetry(pendingAdRequest, adResultListener);
        } else {
            try {
                HttpResult fetch = HttpFetcher.fetch(str);
                if (fetch != null) {
                    int i3 = sIndex + 45;
                    sOffset = i3 % 128;
                    if (fetch.getStatusLine().getStatusCode() == 200) {
                        String parseResponse = parseResponse(HttpFetcher.readBody(fetch));
                        if (Charset.forName(decodeString("", TextUtils.indexOf("", "", 0) + '\b', (byte) (87 - TextUtils.indexOf("", "", 0))).intern()).newEncoder().canEncode(parseResponse)) {
                            if (!TextUtils.isEmpty(parseResponse)) {
                                AdController.access$34600(this$0).store(str2, parseResponse);
                                TaskExecutor.execute(new ResultCallback(adResultListener, str2, parseResponse));
                                return;
                            }
                            return;
                        }
                        ErrorReporter.report(decodeString("", 7 - TextUtils.lastIndexOf("", '0', 0), (byte) (79 - ExpandableListView.getPackedPositionChild(0L))).intern(), new StringBuilder().append(decodeString("", 22 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (121 - TextUtils.getOffsetAfter("", 0))).intern()).append(str).append(decodeString("", 23 + (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (97 + (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern()).toString(), null, false);
                        return;
                    }
                }
                if (!AdController.access$34800(this$0).getConfig().isEnabled()) {
                    scheduleRetry(pendingAdRequest, adResultListener);
                    return;
                }
                if ((fetch.getStatusLine().getStatusCode() == 403 || fetch.getStatusLine().getStatusCode() == 404) && str.contains(decodeString("", TextUtils.indexOf("", '0', 0, 0) + 5, (byte) (View.MeasureSpec.getSize(0) + 10)).intern())) {
                    pendingAdRequest.cancel();
                    this$0.retryLater(pendingAdRequest, adResultListener);
                }
            } catch (Exception e) {
                if (!AdController.access$34800(this$0).getConfig().isEnabled()) {
                    scheduleRetry(pendingAdRequest, adResultListener);
                    return;
                }
                ErrorReporter.report(decodeString("", 7 - ImageFormat.getBitsPerPixel(0), (byte) (80 - KeyEvent.keyCodeFromString(""))).intern(), new StringBuilder().append(decodeString("", MotionEvent.axisFromString("") + 34, (byte) (72 + Drawable.resolveOpacity(0, 0))).intern()).append(str).toString(), e, false);
            }
        }
    }

    private static String parseResponse(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        String optString = jSONObject.optString(decodeString("", 3 + (ViewConfiguration.getScrollBarSize() >> 8), (byte) (9 - TextUtils.indexOf("", '0', 0, 0))).intern());
        if (!TextUtils.isEmpty(optString)) {
            String optString2 = jSONObject.optString(decodeString("", (byte) KeyEvent.getModifierMetaStateMask() + 3, (byte) (113 - Color.blue(0))).intern());
            String optString3 = jSONObject.optString(decodeString("", Color.alpha(0) + 4, (byte) (-16777215 - Color.rgb(0, 0, 0))).intern());
            String build = ClockUtils.build(optString, AdController.access$34700(), optString2, optString3);
            int i2 = sIndex + 5;
            sOffset = i2 % 128;
            return build;
        }
        int i3 = sIndex + 93;
        sOffset = i3 % 128;
        return str;
    }

    private void scheduleRetry(PendingAdRequest pendingAdRequest, AdResultListener adResultListener) {
        AdController.access$34800(this$0).getConfig().submit(new RetryTask(this, pendingAdRequest, adResultListener));
        int i2 = sOffset + 83;
        sIndex = i2 % 128;
    }

    AdRequestTask(AdController adController, String str, PendingAdRequest pendingAdRequest, String str2, AdResultListener adResultListener) {
        this.this$0 = adController;
        this.url = str;
        this.request = pendingAdRequest;
        this.adId = str2;
        this.listener = adResultListener;
    }

    private String url;

    private PendingAdRequest request;

    private static int sOffset = 1;

    private String adId;

    private AdResultListener listener;

    private static char[] sAlphabet = {};

    private static int sIndex = 0;

    private static char sModulus = 6;

    // Decodes a string with a digraph substitution over the sAlphabet grid.
    private static String decodeString(String str, int i, byte b) {
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] cArr2 = sAlphabet;
            char c = sModulus;
            char[] cArr3 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                CipherState.index = 0;
                while (CipherState.index < i) {
                    CipherState.first = cArr[CipherState.index];
                    CipherState.second = cArr[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        cArr3[CipherState.index] = (char) (CipherState.first - b);
                        cArr3[CipherState.index + 1] = (char) (CipherState.second - b);
                    } else {
                        CipherState.row1 = CipherState.first / c;
                        CipherState.col1 = CipherState.first % c;
                        CipherState.row2 = CipherState.second / c;
                        CipherState.col2 = CipherState.second % c;
                        if (CipherState.col1 == CipherState.col2) {
                            CipherState.row1 = ((CipherState.row1 + c) - 1) % c;
                            CipherState.row2 = ((CipherState.row2 + c) - 1) % c;
                            cArr3[CipherState.index] = cArr2[(CipherState.row1 * c) + CipherState.col1];
                            cArr3[CipherState.index + 1] = cArr2[(CipherState.row2 * c) + CipherState.col2];
                        } else if (CipherState.row1 == CipherState.row2) {
                            CipherState.col1 = ((CipherState.col1 + c) - 1) % c;
                            CipherState.col2 = ((CipherState.col2 + c) - 1) % c;
                            cArr3[CipherState.index] = cArr2[(CipherState.row1 * c) + CipherState.col1];
                            cArr3[CipherState.index + 1] = cArr2[(CipherState.row2 * c) + CipherState.col2];
                        } else {
                            cArr3[CipherState.index] = cArr2[(CipherState.row1 * c) + CipherState.col2];
                            cArr3[CipherState.index + 1] = cArr2[(CipherState.row2 * c) + CipherState.col1];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            return new String(cArr3);
        }
    }
}
