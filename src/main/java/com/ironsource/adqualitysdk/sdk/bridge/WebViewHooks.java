/*
 * Finds the WebViewClient and WebChromeClient currently attached to a WebView, and loads a
 * JavaScript payload into a view. On API 26 and above, if the SDK config enables it and a one-time
 * probe shows the platform getter returns the client that was set, the public getters are used.
 * Otherwise the WebView's fields are scanned reflectively, along configured paths and to a
 * configured depth, for a field whose declared type is the client class. Before the first scan,
 * installHooks sets known wrapper clients on a probe WebView to learn whether the client sits
 * directly in the matched field or one object deeper, and records that in HookFlags. All probe
 * results and flags are static, computed at most once, and reused by every later call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewHooks {
    /**
     * Set by initDecodeKey in the static initializer and XORed into every character by
     * decodeString.
     */
    private static long decodeKey;
    // Opaque counters updated along control paths; their parity selects branches that never run normally.
    private static int counter = 1;
    /**
     * True until installHooks first runs. It is cleared before the probe starts, so a probe that
     * throws is not retried.
     */
    private static boolean pendingClientInstall;
    /**
     * One-shot guard for canHookWebViewClient. It is cleared before probing, so later calls only
     * read the cached result.
     */
    private static boolean pendingWebViewCheck;
    /**
     * One-shot guard for canHookWebChromeClient, cleared the same way before probing.
     */
    private static boolean pendingChromeCheck;
    /**
     * Cached result of the WebViewClient round-trip probe. It stays false if that probe throws.
     */
    private static boolean webViewClientHookable;
    private static boolean webChromeClientHookable;
    /**
     * Describes where the probe found the WebViewClient. Until installHooks replaces it, both
     * flags are false, so findHook returns null.
     */
    private static HookFlags webViewClientHook;
    private static HookFlags webChromeClientHook;
    private static int index;

    static {
        // Must run first in the initializer, because decodeString reads decodeKey.
        WebViewHooks.initDecodeKey();
        WebViewHooks.pendingClientInstall = true;
        WebViewHooks.pendingWebViewCheck = true;
        WebViewHooks.pendingChromeCheck = true;
        WebViewHooks.webViewClientHookable = false;
        WebViewHooks.webChromeClientHookable = false;
        // The empty flags make every reflective lookup return null until installHooks has replaced
        // them.
        WebViewHooks.webViewClientHook = new HookFlags();
        WebViewHooks.webChromeClientHook = new HookFlags();
        int next = WebViewHooks.counter + 119;
        WebViewHooks.index = next % 128;
    }

    /**
     * Reads the current config from the SdkConfigManager singleton on every call rather than
     * caching it, so config changes are seen by later lookups.
     */
    private static synchronized SdkConfig getSdkConfig() {
        int next = WebViewHooks.index + 89;
        WebViewHooks.counter = next % 128;
        SdkConfig config = SdkConfigManager.getInstance().getConfig();
        int check = WebViewHooks.index + 53;
        WebViewHooks.counter = check % 128;
        if (check % 2 != 0) {
            return config;
        }

        try {
            ((WebViewHooks) null).superHashCode();
            throw null;
        }
        catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Builds a URL from the payload placed between two fixed decoded strings and passes it to
     * loadUrl. A null view does nothing.
     */
    public static void loadJavascript(WebView view, String payload) {
        attach: {
            if (view != null) {
                // A null handler means the view is not attached. The load then goes ahead only if
                // getRootView returns a non-null view.
                if (view.getHandler() == null) {
                    int next = WebViewHooks.counter + 43;
                    WebViewHooks.index = next % 128;
                    if (view.getRootView() == null) {
                        break attach;
                    }
                }

                view.loadUrl(new StringBuilder()
                        .append(WebViewHooks.decodeString("",
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6089).intern())
                        .append(payload)
                        .append(WebViewHooks.decodeString("",
                                30851 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())
                        .toString());
                int loaded = WebViewHooks.counter + 49;
                WebViewHooks.index = loaded % 128;
            }
        }

        int check = WebViewHooks.counter + 101;
        WebViewHooks.index = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the attached WebViewClient. It uses the public getter when allowed, and otherwise
     * the reflective lookup, which throws a RuntimeException instead of returning a null result.
     */
    public static WebViewClient getWebViewClient(WebView view) {
        int next = WebViewHooks.counter + 15;
        WebViewHooks.index = next % 128;
        WebViewClient client;
        // WebView.getWebViewClient exists only from API 26. The && operators short-circuit, so the
        // config lookup and the one-time probe run only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26 && WebViewHooks.getSdkConfig().isWebViewClientHookEnabled()
                && WebViewHooks.canHookWebViewClient(view.getContext())) {
            int check = WebViewHooks.counter + 85;
            WebViewHooks.index = check % 128;
            if (check % 2 != 0) {
                view.getWebViewClient();
                ((WebViewHooks) null).superHashCode();
                throw null;
            }

            client = view.getWebViewClient();
        }
        else {
            // Fallback path. A null HookResult means the probe flags were empty, the scan matched
            // nothing, or the scan threw and was reported.
            HookResult<WebViewClient> result = WebViewHooks.findWebViewClientHook(view);
            if (result == null) {
                throw new RuntimeException(WebViewHooks.decodeString("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 19433).intern());
            }

            client = result.get();
        }

        int after = WebViewHooks.counter + 75;
        WebViewHooks.index = after % 128;
        if (after % 2 != 0) {
            int crash = 97 / 0;
        }

        return client;
    }

    /**
     * Resolves the chrome client with the same gating and fallback as getWebViewClient. A failed
     * lookup surfaces as a RuntimeException.
     */
    public static WebChromeClient getWebChromeClient(WebView view) {
        int next = WebViewHooks.index + 53;
        WebViewHooks.counter = next % 128;
        WebChromeClient client;
        int after;
        if ((next % 2 == 0 || Build.VERSION.SDK_INT >= 26)
                && WebViewHooks.getSdkConfig().isWebChromeClientHookEnabled()
                && WebViewHooks.canHookWebChromeClient(view.getContext())) {
            client = view.getWebChromeClient();
            after = WebViewHooks.counter + 121;
            WebViewHooks.index = after % 128;
        }
        else {
            HookResult<WebChromeClient> result = WebViewHooks.findWebChromeClientHook(view);
            if (result == null) {
                throw new RuntimeException(WebViewHooks.decodeString("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 36457).intern());
            }

            client = result.get();
            after = WebViewHooks.index + 51;
            WebViewHooks.counter = after % 128;
        }

        return client;
    }

    /**
     * Reports whether the SDK's wrapper is the active client by checking the type of whatever
     * getWebViewClient resolves, so it throws in the same cases that method does.
     */
    public static boolean isHookedWebViewClient(WebView view) {
        int next = WebViewHooks.index + 83;
        WebViewHooks.counter = next % 128;
        int parity = next % 2;
        boolean hooked = WebViewHooks.getWebViewClient(view) instanceof HookedWebViewClient;
        if (parity == 0) {
            ((WebViewHooks) null).superHashCode();
            throw null;
        }

        return hooked;
    }

    /**
     * Runs installHooks once before the scan. findHook relies on webViewClientHook, which stays
     * empty until the probe has filled it.
     */
    private static HookResult<WebViewClient> findWebViewClientHook(WebView view) {
        int next = WebViewHooks.counter + 49;
        WebViewHooks.index = next % 128;
        WebViewHooks.installHooks(view.getContext());
        HookResult<WebViewClient> result = WebViewHooks.findHook(view, WebViewHooks.webViewClientFilter(),
                WebViewHooks.webViewClientHook);
        int check = WebViewHooks.index + 45;
        WebViewHooks.counter = check % 128;
        if (check % 2 == 0) {
            int crash = 12 / 0;
        }

        return result;
    }

    /**
     * Chrome counterpart of findWebViewClientHook. It follows the same order: install the probe
     * flags first, then scan the live view with the chrome filter.
     */
    private static HookResult<WebChromeClient> findWebChromeClientHook(WebView view) {
        int next = WebViewHooks.counter + 83;
        WebViewHooks.index = next % 128;
        if (next % 2 != 0) {
            WebViewHooks.installHooks(view.getContext());
            WebViewHooks.findHook(view, WebViewHooks.webChromeClientFilter(),
                    WebViewHooks.webChromeClientHook);
            throw null;
        }

        WebViewHooks.installHooks(view.getContext());
        HookResult<WebChromeClient> result = WebViewHooks.findHook(view, WebViewHooks.webChromeClientFilter(),
                WebViewHooks.webChromeClientHook);
        int after = WebViewHooks.counter + 51;
        WebViewHooks.index = after % 128;
        return result;
    }

    /**
     * One-time probe that records, for each client kind, how the client can be reached through the
     * WebView's fields. Later calls return immediately.
     */
    private static void installHooks(Context context) {
        int next = WebViewHooks.index + 113;
        WebViewHooks.counter = next % 128;
        if (next % 2 == 0) {
            boolean pending = WebViewHooks.pendingClientInstall;
            int crash = 61 / 0;
            if (!pending) {
                int skip = WebViewHooks.index + 13;
                WebViewHooks.counter = skip % 128;
                return;
            }
        }
        else if (!WebViewHooks.pendingClientInstall) {
            int skip = WebViewHooks.index + 13;
            WebViewHooks.counter = skip % 128;
            return;
        }

        // Cleared before the try, so a probe failure is final: the flags stay empty and every
        // later findHook call returns null.
        WebViewHooks.pendingClientInstall = false;
        try {
            // Wrapping empty anonymous clients gives instances whose identity can be recognised
            // when the probe's fields are scanned.
            WebView probe = new WebView(context);
            HookedWebViewClient viewClient = new HookedWebViewClient(null, new WebViewClient() {
            });
            probe.setWebViewClient(viewClient);
            HookedWebChromeClient chromeClient = new HookedWebChromeClient(null, new WebChromeClient() {
            });
            probe.setWebChromeClient(chromeClient);
            // hookClient compares field values with viewClient by reference, so it must receive
            // the same instance that was passed to setWebViewClient.
            WebViewHooks.webViewClientHook = WebViewHooks.hookClient(probe, viewClient,
                    WebViewHooks.webViewClientFilter());
            WebViewHooks.webChromeClientHook = WebViewHooks.hookClient(probe, chromeClient,
                    WebViewHooks.webChromeClientFilter());
            return;
        }
        catch (Throwable error) {
            // The failure is reported with the final argument false and then swallowed. Callers go
            // on using whatever flags were set before the throw.
            ErrorReporter.report(WebViewHooks.decodeString("",
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2887).intern(),
                    WebViewHooks.decodeString("",
                            13591 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), error, false);
        }

        int after = WebViewHooks.index + 13;
        WebViewHooks.counter = after % 128;
    }

    /**
     * Sets a wrapper client on a probe WebView and checks that getWebViewClient hands back that
     * same instance. The answer is cached. If the probe throws, the error is reported and the
     * cached false is returned.
     */
    private static boolean canHookWebViewClient(Context context) {
        if (WebViewHooks.pendingWebViewCheck) {
            try {
                WebViewHooks.pendingWebViewCheck = false;
                WebView probe = new WebView(context);
                HookedWebViewClient client = new HookedWebViewClient(null, new WebViewClient() {
                });
                probe.setWebViewClient(client);
                boolean hookable;
                // A reference comparison. A different instance means the platform getter does not
                // expose the object that was set, so the getter path is not used.
                if (client != probe.getWebViewClient()) {
                    hookable = false;
                }
                else {
                    int next = WebViewHooks.index + 99;
                    WebViewHooks.counter = next % 128;
                    hookable = true;
                }

                WebViewHooks.webViewClientHookable = hookable;
                int after = WebViewHooks.index + 17;
                WebViewHooks.counter = after % 128;
                return WebViewHooks.webViewClientHookable;
            }
            catch (Throwable error) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                ErrorReporter.report(WebViewHooks.decodeString("",
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2886).intern(),
                        WebViewHooks.decodeString("",
                                TextUtils.indexOf("", '0', 0) + 4092).intern(), error, false);
            }
        }

        return WebViewHooks.webViewClientHookable;
    }

    /**
     * Same round-trip test for the chrome client, but without a catch. Any exception from creating
     * the probe reaches the caller after the guard has been cleared, so later calls return the
     * cached false.
     */
    private static boolean canHookWebChromeClient(Context context) {
        if (WebViewHooks.pendingChromeCheck) {
            boolean hookable = false;
            WebViewHooks.pendingChromeCheck = false;
            WebView probe = new WebView(context);
            HookedWebChromeClient client = new HookedWebChromeClient(null, new WebChromeClient() {
            });
            probe.setWebChromeClient(client);
            if (client == probe.getWebChromeClient()) {
                hookable = true;
                int next = WebViewHooks.counter + 1;
                WebViewHooks.index = next % 128;
            }
            else {
                int next = WebViewHooks.index + 15;
                WebViewHooks.counter = next % 128;
                if (next % 2 == 0) {
                    int filler = 5 % 3;
                }
            }

            WebViewHooks.webChromeClientHookable = hookable;
        }

        return WebViewHooks.webChromeClientHookable;
    }

    /**
     * Scans the probe view with the WebView-client paths and depth. If the matched field holds the
     * probe's own client, found is marked. Otherwise the scan continues inside that field's value
     * with the chrome-client paths and depth, and replaced is marked if that nested match is the
     * client. Both client kinds use the same path settings. If neither check succeeds, the flags
     * stay empty.
     */
    private static <T> HookFlags hookClient(WebView view, T client, HookFilter filter) {
        HookFlags flags = new HookFlags();
        HookResult result = WebViewHooks.findHookForView(view, filter,
                WebViewHooks.getSdkConfig().getWebViewClientPaths(),
                WebViewHooks.getSdkConfig().getWebViewClientDepth());
        if (result != null) {
            int next = WebViewHooks.counter + 57;
            WebViewHooks.index = next % 128;
            if (next % 2 != 0) {
                result.get();
                ((WebViewHooks) null).superHashCode();
                throw null;
            }

            Object current = result.get();
            // Reference equality decides direct placement. An equal but distinct object does not
            // count.
            if (current == client) {
                int found = WebViewHooks.counter + 13;
                WebViewHooks.index = found % 128;
                flags.markFound();
            }
            else {
                HookResult nested = WebViewHooks.findHookForObject(current, filter,
                        WebViewHooks.getSdkConfig().getChromeClientPaths(),
                        WebViewHooks.getSdkConfig().getChromeClientDepth());
                if (nested != null && nested.get() == client) {
                    int replaced = WebViewHooks.counter + 91;
                    WebViewHooks.index = replaced % 128;
                    flags.markReplaced();
                }
            }
        }

        return flags;
    }

    /**
     * Runs the real lookup on a live view, guided by the probe's flags. It returns null when the
     * probe learned nothing. Any exception is reported and turned into a null result.
     */
    private static <T> HookResult<T> findHook(WebView view, HookFilter filter, HookFlags flags) {
        try {
            if (!flags.isReplacedOrFound()) {
                int skip = WebViewHooks.index + 107;
                WebViewHooks.counter = skip % 128;
                return null;
            }

            HookResult result = WebViewHooks.findHookForView(view, filter,
                    WebViewHooks.getSdkConfig().getWebViewClientPaths(),
                    WebViewHooks.getSdkConfig().getWebViewClientDepth());
            // A nested lookup is attempted only when the probe saw the client one level deeper
            // than the matched field.
            if (flags.isReplaced() && result != null) {
                int next = WebViewHooks.index + 121;
                WebViewHooks.counter = next % 128;
                int parity = next % 2;
                Object current;
                if (parity == 0) {
                    current = result.get();
                    int crash = 15 / 0;
                }
                else {
                    current = result.get();
                }

                // An exact class comparison. For example, a field declared as WebViewClient that
                // holds a subclass instance triggers the deeper scan, while a plain WebViewClient
                // instance keeps the first result.
                if (current != null && !current.getClass().equals(result.getField().getType())) {
                    result = WebViewHooks.findHookForObject(current, filter,
                            WebViewHooks.getSdkConfig().getChromeClientPaths(),
                            WebViewHooks.getSdkConfig().getChromeClientDepth());
                }
            }

            return result;
        }
        catch (Throwable error) {
            ErrorReporter.report(WebViewHooks.decodeString("",
                            Drawable.resolveOpacity(0, 0) + 2887).intern(),
                    WebViewHooks.decodeString("",
                            58013 - Color.green(0)).intern(), error, false);
            return null;
        }
    }

    /**
     * Uses the view itself as the root of the field scan and returns the scanner's result
     * unchanged.
     */
    private static <T> HookResult<T> findHookForView(WebView view, HookFilter filter, List<String> paths, int depth) {
        int next = WebViewHooks.index + 115;
        WebViewHooks.counter = next % 128;
        int parity = next % 2;
        HookResult<T> result = WebViewHooks.scanForHook(view, filter, paths, depth);
        if (parity == 0) {
            int crash = 32 / 0;
        }

        return result;
    }

    /**
     * Same as findHookForView, but the scan starts from an arbitrary object, which is how the
     * nested stage searches inside a field's value.
     */
    private static <T> HookResult<T> findHookForObject(T target, HookFilter filter, List<String> paths, int depth) {
        int next = WebViewHooks.index + 107;
        WebViewHooks.counter = next % 128;
        if (next % 2 == 0) {
            WebViewHooks.scanForHook(target, filter, paths, depth);
            throw null;
        }

        HookResult<T> result = WebViewHooks.scanForHook(target, filter, paths, depth);
        int check = WebViewHooks.index + 63;
        WebViewHooks.counter = check % 128;
        if (check % 2 == 0) {
            ((WebViewHooks) null).superHashCode();
            throw null;
        }

        return result;
    }

    /**
     * Delegates to HookFactory's scanner. The provider it passes lists the declared fields of each
     * visited instance's class, limited to the configured paths, so the paths bound both which
     * fields are read and how far the scan goes.
     */
    private static <T> HookResult<T> scanForHook(Object target, HookFilter filter, final List<String> paths, int depth) {
        HookResult result = HookFactory.getInstance().getScanner().scan(target, filter, new FieldProvider() {
            @Override
            public final Field[] getFields(Object instance) {
                // The factory is initialized on every field request, before any fields are listed.
                HookFactory.getInstance().initialize();
                return FieldScanner.getDeclaredFields(instance.getClass(), true, -1, paths);
            }
        }, paths, depth);
        int next = WebViewHooks.counter + 19;
        WebViewHooks.index = next % 128;
        return result;
    }

    /**
     * Matches only fields whose declared type is exactly WebViewClient. Fields declared as a
     * subclass or an interface are not matched.
     */
    private static HookFilter webViewClientFilter() {
        HookFilter filter = new HookFilter() {
            @Override
            public final boolean accept(HookResult result) {
                return WebViewClient.class.equals(result.getField().getType());
            }
        };
        int next = WebViewHooks.index + 65;
        WebViewHooks.counter = next % 128;
        return filter;
    }

    /**
     * Matches only fields declared exactly as WebChromeClient, which mirrors webViewClientFilter.
     */
    private static HookFilter webChromeClientFilter() {
        HookFilter filter = new HookFilter() {
            @Override
            public final boolean accept(HookResult result) {
                return WebChromeClient.class.equals(result.getField().getType());
            }
        };
        int next = WebViewHooks.counter + 119;
        WebViewHooks.index = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return filter;
    }

    /**
     * Each output character is input XOR (position × key) XOR decodeKey. The long result is cast
     * to char, so only its low 16 bits are kept.
     */
    private static String decodeString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // Key and position live in the shared DecodeState, so the lock stops concurrent calls from
        // overwriting each other's values in the middle of the loop.
        synchronized (DecodeState.LOCK) {
            DecodeState.key = key;
            char[] result = new char[chars.length];
            DecodeState.position = 0;
            while (DecodeState.position < chars.length) {
                result[DecodeState.position] = (char) (chars[DecodeState.position]
                        ^ DecodeState.position * DecodeState.key ^ WebViewHooks.decodeKey);
                DecodeState.position++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Sets the constant that decodeString mixes into every character. The static initializer calls
     * it before anything else.
     */
    static void initDecodeKey() {
        WebViewHooks.decodeKey = 4208827416649762035L;
    }

    /**
     * Records what the probe learned. found means the client is stored directly in the matched
     * field. replaced means it is one object deeper, inside that field's value. Both false means
     * the reflective path is unusable.
     */
    static final class HookFlags {
        private boolean found = false;
        private boolean replaced = false;

        /**
         * Instances are created only by WebViewHooks, either empty or through hookClient.
         */
        private HookFlags() {
        }

        private boolean isFound() {
            return found;
        }

        final void markFound() {
            found = true;
        }

        final boolean isReplaced() {
            return replaced;
        }

        final void markReplaced() {
            replaced = true;
        }

        /**
         * Either shape is enough to let findHook scan the live view.
         */
        final boolean isReplacedOrFound() {
            return isFound() || isReplaced();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
