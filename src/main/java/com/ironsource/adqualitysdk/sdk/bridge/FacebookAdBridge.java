package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FacebookAdBridge extends BridgeBase {
    private static int flowIndex = 1;
    private static int flowStep;
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static int decodeOffset = 165;
    private static char[] decodeTable = {};
    private static char cipherWidth = '\u0007';
    private static char[] cipherTable = {};

    public FacebookAdBridge(String name) {
        super(name);
    }

    // Resolves a class from its encoded lookup name
    @Override
    final Class resolveClass(String name) {
        int hashCode = name.hashCode();
        int index = 12;
        switch (hashCode) {
            case -2107186802:
                if (name.equals(decodeStringTable(null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, "").intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -1585374524:
                if (name.equals(decodeStringTable(null, 126 - android.os.Process.getGidForName(""), null, "").intern())) {
                    int i2 = flowIndex + 59;
                    flowStep = i2 % 128;
                    if (i2 % 2 != 0) {
                        index = 5;
                        break;
                    }
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -1513928064:
                if (name.equals(decodeStringKey("", TextUtils.indexOf("", "", 0) + 40, (byte) (View.combineMeasuredStates(0, 0) + 111)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1256969519:
                if (name.equals(decodeStringTable(null, TextUtils.indexOf("", '0', 0, 0) + 128, null, "").intern())) {
                    int i2 = flowStep + 81;
                    flowIndex = i2 % 128;
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -501313640: {
                index = 14;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeStringTable(null, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, null, "").intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case -498709917:
                if (name.equals(decodeStringTable(null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, "").intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -105717264: {
                int i2 = TextUtils.indexOf("", '0', 0) + 16;
                float length = PointF.length(0.0f, 0.0f);
                if (name.equals(decodeStringKey("", i2, (byte) (34 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1))).intern())) {
                    int i3 = flowStep + 91;
                    flowIndex = i3 % 128;
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case 2115: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeStringTable(null, 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, "").intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 289409084:
                if (name.equals(decodeStringKey("", 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (Color.blue(0) + 47)).intern())) {
                    int i2 = flowIndex + 63;
                    flowStep = i2 % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (name.equals(decodeStringKey("", Drawable.resolveOpacity(0, 0) + 14, (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 64)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 435867927: {
                float length = PointF.length(0.0f, 0.0f);
                if (!name.equals(decodeStringKey("", 21 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), (byte) (38 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern())) {
                    index = -1;
                    break;
                }
                index = 22;
                break;
            }
            case 488344453:
                if (name.equals(decodeStringTable(null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null, "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 535330969:
                if (name.equals(decodeStringTable(null, 127 - View.resolveSizeAndState(0, 0, 0), null, "").intern())) {
                    break;
                }
                index = -1;
                break;
            case 553704929:
                if (name.equals(decodeStringTable(null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1165508119: {
                if (!name.equals(decodeStringTable(null, -16777089 - Color.rgb(0, 0, 0), null, "").intern())) {
                    index = -1;
                    break;
                }
                int i2 = flowIndex + 91;
                flowStep = i2 % 128;
                if (i2 % 2 != 0) {
                    index = 4;
                    break;
                }
                index = 3;
                break;
            }
            case 1237162638:
                if (name.equals(decodeStringTable(null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, null, "").intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1476063628:
                if (name.equals(decodeStringTable(null, TextUtils.indexOf("", '0') + 128, null, "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1838933446:
                if (!name.equals(decodeStringTable(null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, "").intern())) {
                    index = -1;
                    break;
                }
                index = 16;
                break;
            case 1908493505: {
                float length = PointF.length(0.0f, 0.0f);
                if (name.equals(decodeStringTable(null, 127 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), null, "").intern())) {
                    int i2 = flowStep + 85;
                    flowIndex = i2 % 128;
                    if (i2 % 2 == 0) {
                        index = 3;
                        break;
                    }
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case 1955913096:
                if (name.equals(decodeStringKey("", TextUtils.indexOf("", "") + 6, (byte) (View.getDefaultSize(0, 0) + 106)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 2035065003:
                if (name.equals(decodeStringTable(null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, "").intern())) {
                    int i2 = flowIndex + 35;
                    flowStep = i2 % 128;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 2035668095:
                if (name.equals(decodeStringKey("", 12 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) (18 - TextUtils.indexOf("", "", 0))).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 2110329530: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (!name.equals(decodeStringKey("", (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 8, (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 20)).intern())) {
                    index = -1;
                    break;
                }
                int i2 = flowStep + 35;
                flowIndex = i2 % 128;
                index = i2 % 2 == 0 ? 104 : 17;
                break;
            }
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18: {
                int i2 = flowIndex + 71;
                flowStep = i2 % 128;
                return NativeAdView.class;
            }
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return ViewReferenceMap.class;
            case 22: {
                Class resolved = ClassRegistry.lookupClass();
                int i2 = flowStep + 13;
                flowIndex = i2 % 128;
                return resolved;
            }
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> hashMap = new HashMap<>();
        final FacebookAdBridge bridge = this;
        hashMap.put(decodeStringTable(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdBridge.getPlacementId((AdView) list.get(0));
            }
        });
        hashMap.put(decodeStringTable(null, 127 - (ViewConfiguration.getTapTimeout() >> 16), null, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdBridge.getPlacementId((Ad) list.get(0));
            }
        });
        hashMap.put(decodeStringTable(null, 127 - TextUtils.getOffsetAfter("", 0), null, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FacebookAdBridge.applyListener((AdView) list.get(0), (AdListener) list.get(1));
                return null;
            }
        });
        int i1 = 36 - TextUtils.indexOf("", '0', 0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        hashMap.put(decodeStringKey("", i1, (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 38)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdBridge.getLookupKey();
            }
        });
        hashMap.put(decodeStringTable(null, 126 - TextUtils.lastIndexOf("", '0', 0), null, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdBridge.getPrefixKey();
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(decodeStringTable(null, 127 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), null, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FacebookAdBridge.applyInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdListener) list.get(1));
                return null;
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        float complexToFloat1 = TypedValue.complexToFloat(0);
        hashMap.put(decodeStringKey("", 17 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), (byte) (110 - (complexToFloat1 > 0.0f ? 1 : complexToFloat1 == 0.0f ? 0 : -1))).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdBridge.getDynamicLoader();
            }
        });
        hashMap.put(decodeStringKey("", 16 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) (TextUtils.getOffsetBefore("", 0) + 70)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdBridge.getAdapterPlacementType((AdAdapter) list.get(0));
            }
        });
        hashMap.put(decodeStringTable(null, 126 - android.os.Process.getGidForName(""), null, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return bridge.wrapViewMap((WeakHashMap) list.get(0), callContext);
            }
        });
        int i2 = flowIndex + 45;
        flowStep = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    // Reads the SDK version constant, falling back to BuildConfig
    @Override
    public final String getSdkVersion() {
        int i1 = flowIndex + 7;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        String version;
        try {
            if (i2 != 0) {
                version = (String) HookFactory.getInstance().getMemberLookup().findField(AdSdkVersion.class, String.class).get(null);
                int i3 = 48 / 0;
            } else {
                version = (String) HookFactory.getInstance().getMemberLookup().findField(AdSdkVersion.class, String.class).get(null);
            }
        } catch (Throwable e) {
            try {
                return (String) HookFactory.getInstance().getMemberLookup().findField(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable e1) {
                try {
                    return HookFactory.getInstance().getStaticReader().readStaticString(BuildConfig.class, decodeStringKey("", 10 - ImageFormat.getBitsPerPixel(0), (byte) ((android.os.Process.myTid() >> 22) + 33)).intern());
                } catch (Throwable e2) {
                    return null;
                }
            }
        }
        int i3 = flowStep + 39;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((FacebookAdBridge) null).superHashCode();
            throw null;
        }
        return version;
    }

    private static String getPlacementId(AdView adView) {
        int i1 = flowIndex + 73;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        String placementId = adView.getPlacementId();
        if (i2 != 0) {
            int i3 = 60 / 0;
        }
        int i3 = flowIndex + 117;
        flowStep = i3 % 128;
        return placementId;
    }

    private static String getPlacementId(Ad ad) {
        int i1 = flowStep + 37;
        flowIndex = i1 % 128;
        String placementId = ad.getPlacementId();
        int i3 = flowIndex + 69;
        flowStep = i3 % 128;
        return placementId;
    }

    private static void applyListener(AdView adView, AdListener adListener) {
        int i1 = flowIndex + 37;
        flowStep = i1 % 128;
        adView.setAdListener(adListener);
        int i3 = flowIndex + 5;
        flowStep = i3 % 128;
    }

    private static String getLookupKey() {
        int i1 = flowIndex + 31;
        flowStep = i1 % 128;
        return (i1 % 2 != 0
                ? decodeStringKey("", 27 % TextUtils.indexOf("", 'y', 1), (byte) (16777256 / Color.rgb(0, 0, 0)))
                : decodeStringKey("", TextUtils.indexOf("", '0', 0) + 9, (byte) (Color.rgb(0, 0, 0) + 16777256))).intern();
    }

    private static String getPrefixKey() {
        int i1 = flowStep + 23;
        flowIndex = i1 % 128;
        String key = decodeStringKey("", 34 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 123)).intern();
        int i3 = flowIndex + 119;
        flowStep = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return key;
    }

    private static void applyInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int i1 = flowIndex + 3;
        flowStep = i1 % 128;
        interstitialAd.setAdListener(interstitialAdListener);
        int i3 = flowStep + 77;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    private static DynamicLoader getDynamicLoader() {
        int i1 = flowStep + 103;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            DynamicLoaderFactory.getDynamicLoader();
            throw null;
        }
        return DynamicLoaderFactory.getDynamicLoader();
    }

    private static AdPlacementType getAdapterPlacementType(AdAdapter adAdapter) {
        int i1 = flowIndex + 51;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        AdPlacementType placementType = adAdapter.getPlacementType();
        if (i2 != 0) {
            int i3 = 20 / 0;
        }
        int i3 = flowStep + 109;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((FacebookAdBridge) null).superHashCode();
            throw null;
        }
        return placementType;
    }

    private WeakHashMap<View, WeakReference<Object>> wrapViewMap(WeakHashMap<View, WeakReference<Object>> weakHashMap, CallContext callContext) {
        ViewReferenceMap viewReferenceMap = new ViewReferenceMap(weakHashMap, callContext);
        int i1 = flowStep + 21;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            ((FacebookAdBridge) null).superHashCode();
            throw null;
        }
        return viewReferenceMap;
    }

    // Decodes a string by reversed lookup in the shift table
    private static String decodeStringTable(String chars, int shift, int[] codes, String data) {
        try {
            byte[] bytes = (byte[]) (data != null ? data.getBytes("") : data);
            char[] charArray = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            synchronized (DecodeState2.lock) {
                char[] table = decodeTable;
                int offset = decodeOffset;
                if (decodeFromBytes) {
                    char[] decoded = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        decoded[DecodeState2.index] = (char) (table[bytes[DecodeState2.length - 1 - DecodeState2.index] + shift] - offset);
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[DecodeState2.length = charArray.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        decoded[DecodeState2.index] = (char) (table[charArray[DecodeState2.length - 1 - DecodeState2.index] - shift] - offset);
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    decoded[DecodeState2.index] = (char) (table[codes[DecodeState2.length - 1 - DecodeState2.index] - shift] - offset);
                    DecodeState2.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string pair by pair on a grid of cipherWidth columns
    private static String decodeStringKey(String encoded, int length, byte shift) {
        char[] charArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (CipherState2.lock) {
            char[] table = cipherTable;
            char width = cipherWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (charArray[length] - shift);
            }
            if (length > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < length) {
                    CipherState2.charA = charArray[CipherState2.index];
                    CipherState2.charB = charArray[CipherState2.index + 1];
                    if (CipherState2.charA == CipherState2.charB) {
                        decoded[CipherState2.index] = (char) (CipherState2.charA - shift);
                        decoded[CipherState2.index + 1] = (char) (CipherState2.charB - shift);
                    } else {
                        CipherState2.rowA = CipherState2.charA / width;
                        CipherState2.colA = CipherState2.charA % width;
                        CipherState2.rowB = CipherState2.charB / width;
                        CipherState2.colB = CipherState2.charB % width;
                        if (CipherState2.colA == CipherState2.colB) {
                            CipherState2.rowA = (CipherState2.rowA + width - 1) % width;
                            CipherState2.rowB = (CipherState2.rowB + width - 1) % width;
                            int firstIndex = CipherState2.rowA * width + CipherState2.colA;
                            int secondIndex = CipherState2.rowB * width + CipherState2.colB;
                            decoded[CipherState2.index] = table[firstIndex];
                            decoded[CipherState2.index + 1] = table[secondIndex];
                        } else if (CipherState2.rowA == CipherState2.rowB) {
                            CipherState2.colA = (CipherState2.colA + width - 1) % width;
                            CipherState2.colB = (CipherState2.colB + width - 1) % width;
                            int firstIndex = CipherState2.rowA * width + CipherState2.colA;
                            int secondIndex = CipherState2.rowB * width + CipherState2.colB;
                            decoded[CipherState2.index] = table[firstIndex];
                            decoded[CipherState2.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CipherState2.rowA * width + CipherState2.colB;
                            int secondIndex = CipherState2.rowB * width + CipherState2.colA;
                            decoded[CipherState2.index] = table[firstIndex];
                            decoded[CipherState2.index + 1] = table[secondIndex];
                        }
                    }
                    CipherState2.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class ViewReferenceMap extends WeakHashMap implements ReferenceHolder {
        private static boolean decodeFromBytes = true;
        private static int flowStep;
        private static int flowIndex = 1;
        private static int decodeOffset = 194;
        private static boolean decodeFromChars = true;
        private static char[] decodeTable = {};
        private FacebookAdBridge adBridge;
        private CallContext context;

        @Override
        public Object put(Object key, Object value) {
            int i1 = flowIndex + 1;
            flowStep = i1 % 128;
            int i2 = i1 % 2;
            View view = (View) key;
            WeakReference reference = (WeakReference) value;
            if (i2 != 0) {
                putReference(view, reference);
                ((ViewReferenceMap) null).superHashCode();
                throw null;
            }
            return putReference(view, reference);
        }

        @Override
        public final Object snapshot() {
            int i1 = flowStep + 57;
            flowIndex = i1 % 128;
            WeakHashMap<View, WeakReference<Object>> asWeakMap = asWeakMap();
            int i3 = flowStep + 49;
            flowIndex = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 73 / 0;
            }
            return asWeakMap;
        }

        public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> weakHashMap, CallContext callContext) {
            super(weakHashMap);
            this.adBridge = FacebookAdBridge.this;
            this.context = callContext;
        }

        // Reports the put to the bridge before storing it
        private WeakReference<Object> putReference(View view, WeakReference<Object> weakReference) {
            int i1 = flowStep + 19;
            flowIndex = i1 % 128;
            this.adBridge.reportCall(this, this.context, decodeStringTable(null, 127 - View.getDefaultSize(0, 0), null, "").intern(), view, weakReference);
            WeakReference previous = (WeakReference) super.put(view, weakReference);
            int i3 = flowStep + 99;
            flowIndex = i3 % 128;
            return previous;
        }

        private WeakHashMap<View, WeakReference<Object>> asWeakMap() {
            int i1 = flowIndex + 13;
            int i2 = flowStep = i1 % 128;
            int i4 = i2 + 19;
            flowIndex = i4 % 128;
            if (i4 % 2 == 0) {
                ((ViewReferenceMap) null).superHashCode();
                throw null;
            }
            return this;
        }

        private static String decodeStringTable(String chars, int shift, int[] codes, String data) {
            try {
                byte[] bytes = (byte[]) (data != null ? data.getBytes("") : data);
                char[] charArray = (char[]) (chars != null ? chars.toCharArray() : chars);
                String result;
                synchronized (DecodeState2.lock) {
                    char[] table = decodeTable;
                    int offset = decodeOffset;
                    if (decodeFromBytes) {
                        char[] decoded = new char[DecodeState2.length = bytes.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            decoded[DecodeState2.index] = (char) (table[bytes[DecodeState2.length - 1 - DecodeState2.index] + shift] - offset);
                            DecodeState2.index++;
                        }
                        return new String(decoded);
                    }
                    if (decodeFromChars) {
                        char[] decoded = new char[DecodeState2.length = charArray.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            decoded[DecodeState2.index] = (char) (table[charArray[DecodeState2.length - 1 - DecodeState2.index] - shift] - offset);
                            DecodeState2.index++;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[DecodeState2.length = codes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        decoded[DecodeState2.index] = (char) (table[codes[DecodeState2.length - 1 - DecodeState2.index] - shift] - offset);
                        DecodeState2.index++;
                    }
                    result = new String(decoded);
                }
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
