package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdSdkBridge extends BridgeBase {

    private static int flowIndex;
    private static int flowState = 1;
    // Key words of the block decoder
    private static char teaKey2 = '\u818d';
    private static char teaKey3 = '\u7ab1';
    private static char teaKey1 = '\u78fb';
    // Masks of the stream decoder
    private static char xorMaskChar;
    private static char teaKey0 = '\u1d68';
    private static long xorMaskLong;
    private static int xorMaskInt = -2023420847;

    public AdSdkBridge(String name) {
        super(name);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getSdkVersion() {
        int next = flowIndex + 71;
        flowState = next % 128;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int after = flowState + 15;
        flowIndex = after % 128;
        return integrationSDKVersion;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Class resolveClass(String str) {
        int next = flowState + 61;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            str.hashCode();
            ((AdSdkBridge) null).superHashCode();
            throw null;
        }
        int hashCode = str.hashCode();
        int index = 25;
        switch (hashCode) {
            case -1950656211:
                if (str.equals(decryptBlocks("", 18 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    int step = flowIndex + 65;
                    flowState = step % 128;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1537668511:
                if (str.equals(decryptXor("", (char) TextUtils.getOffsetBefore("", 0), "\u0000\u0000\u0000\u0000", KeyEvent.normalizeMetaState(0) + 684025010, "").intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1192770783: {
                char mask = (char) (View.combineMeasuredStates(0, 0) + 5168);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptXor("", mask, "\u0000\u0000\u0000\u0000", 1 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), "").intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1125491209:
                if (str.equals(decryptXor("", (char) (ViewConfiguration.getFadingEdgeLength() >> 16), "\u0000\u0000\u0000\u0000", android.os.Process.getGidForName("") + 1, "").intern())) {
                    break;
                }
                index = -1;
                break;
            case -1040623465:
                if (str.equals(decryptXor("", (char) (17794 - Gravity.getAbsoluteGravity(0, 0)), "\u0000\u0000\u0000\u0000", KeyEvent.getMaxKeyCode() >> 16, "").intern())) {
                    int step = flowIndex + 39;
                    flowState = step % 128;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -839956733: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptBlocks("", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 16).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case -570955421:
                if (str.equals(decryptBlocks("", Color.green(0) + 21).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -427681737:
                if (!str.equals(decryptBlocks("", '7' - AndroidCharacter.getMirror('0')).intern())) {
                    index = -1;
                    break;
                } else {
                    index = 20;
                    break;
                }
            case -358530385:
                if (str.equals(decryptXor("", (char) Color.alpha(0), "\u0000\u0000\u0000\u0000", View.combineMeasuredStates(0, 0), "").intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -311779863: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decryptXor("", (char) ((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 64887), "\u0000\u0000\u0000\u0000", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) - 1665729365, "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -301299368:
                if (str.equals(decryptBlocks("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17).intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -287046183:
                if (str.equals(decryptBlocks("", TextUtils.getCapsMode("", 0, 0) + 29).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -207731435:
                if (str.equals(decryptBlocks("", 30 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int step = flowIndex + 121;
                    flowState = step % 128;
                    index = step % 2 == 0 ? 114 : 8;
                    break;
                }
                index = -1;
                break;
            case 2003474:
                if (str.equals(decryptXor("", (char) (37947 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "\u0000\u0000\u0000\u0000", android.os.Process.myTid() >> 22, "").intern())) {
                    int step = flowIndex + 25;
                    flowState = step % 128;
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 167349330:
                if (str.equals(decryptXor("", (char) Color.alpha(0), "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionType(0L), "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 555831221:
                if (str.equals(decryptXor("", (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), "\u0000\u0000\u0000\u0000", -107089688 - (android.os.Process.myTid() >> 22), "").intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 796884557:
                if (str.equals(decryptBlocks("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 814717722: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decryptBlocks("", (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 24).intern())) {
                    int step = flowState + 119;
                    flowIndex = step % 128;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 937653587:
                if (str.equals(decryptBlocks("", 8 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1265986405:
                if (str.equals(decryptBlocks("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 32).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1305853839:
                if (str.equals(decryptXor("", (char) (TextUtils.indexOf("", "", 0, 0) + 50851), "\u0000\u0000\u0000\u0000", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 92314927, "").intern())) {
                    int step = flowIndex + 47;
                    flowState = step % 128;
                    index = step % 2 == 0 ? 64 : 15;
                    break;
                }
                index = -1;
                break;
            case 1336889139:
                if (str.equals(decryptXor("", (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 29670), "\u0000\u0000\u0000\u0000", ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "").intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1773421109:
                if (str.equals(decryptXor("", (char) (41688 - ExpandableListView.getPackedPositionType(0L)), "\u0000\u0000\u0000\u0000", 1676721701 - TextUtils.lastIndexOf("", '0'), "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1874129984: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decryptXor("", (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1), "\u0000\u0000\u0000\u0000", ViewConfiguration.getMaximumFlingVelocity() >> 16, "").intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 1958130193:
                if (str.equals(decryptBlocks("", (ViewConfiguration.getScrollBarSize() >> 8) + 42).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 2111488863:
                if (str.equals(decryptXor("", (char) ((ViewConfiguration.getTapTimeout() >> 16) + 3716), "\u0000\u0000\u0000\u0000", -1972489134 - TextUtils.indexOf("", '0', 0), "").intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12: {
                Class<RewardvideoPortraitADActivity> cls = RewardvideoPortraitADActivity.class;
                int step = flowIndex + 89;
                flowState = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return cls;
            }
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Map<String, BridgeBase.Handler2> createHandlers() {
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        map.put(decryptXor("", (char) (View.MeasureSpec.getMode(0) + 34916), "\u0000\u0000\u0000\u0000", ViewConfiguration.getDoubleTapTimeout() >> 16, "").intern(), new BridgeBase.Handler2() { // from class: com.ironsource.adqualitysdk.sdk.bridge.AdSdkBridge.1
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AdSdkBridge.accessAdManager();
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decryptBlocks("", (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 7).intern(), new BridgeBase.Handler2() { // from class: com.ironsource.adqualitysdk.sdk.bridge.AdSdkBridge.2
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AdSdkBridge.accessAppId((APPStatus) list.get(0));
            }
        });
        map.put(decryptBlocks("", 12 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new BridgeBase.Handler2() { // from class: com.ironsource.adqualitysdk.sdk.bridge.AdSdkBridge.3
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AdSdkBridge.accessExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        map.put(decryptBlocks("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15).intern(), new BridgeBase.Handler2() { // from class: com.ironsource.adqualitysdk.sdk.bridge.AdSdkBridge.4
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AdSdkBridge.accessRewardAdType((RewardVideoAD) list.get(0));
            }
        });
        map.put(decryptBlocks("", 15 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new BridgeBase.Handler2() { // from class: com.ironsource.adqualitysdk.sdk.bridge.AdSdkBridge.5
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AdSdkBridge.accessExts((RewardVideoAD) list.get(0));
            }
        });
        float minVolume = AudioTrack.getMinVolume();
        map.put(decryptBlocks("", 18 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern(), new BridgeBase.Handler2() { // from class: com.ironsource.adqualitysdk.sdk.bridge.AdSdkBridge.6
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AdSdkBridge.accessExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        int next = flowIndex + 63;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((AdSdkBridge) null).superHashCode();
            throw null;
        }
        return map;
    }

    static IGDTAdManager accessAdManager() {
        int next = flowIndex + 11;
        flowState = next % 128;
        IGDTAdManager manager = getAdManager();
        int after = flowState + 99;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            ((AdSdkBridge) null).superHashCode();
            throw null;
        }
        return manager;
    }

    static Map accessExts(RewardVideoAD ad) {
        int next = flowIndex + 105;
        flowState = next % 128;
        if (next % 2 == 0) {
            getExts(ad);
            throw null;
        }
        Map<String, String> map = getExts(ad);
        int after = flowIndex + 25;
        flowState = after % 128;
        if (after % 2 == 0) {
            int divideByZero = 21 / 0;
        }
        return map;
    }

    static int accessRewardAdType(RewardVideoAD ad) {
        int next = flowIndex + 123;
        flowState = next % 128;
        int rewardAdType = getRewardAdType(ad);
        int after = flowIndex + 71;
        flowState = after % 128;
        if (after % 2 == 0) {
            int divideByZero = 3 / 0;
        }
        return rewardAdType;
    }

    static String accessAppId(APPStatus status) {
        int next = flowState + 109;
        flowIndex = next % 128;
        String appId = getAppId(status);
        int after = flowIndex + 7;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return appId;
    }

    static Map accessExtraInfo(LiteAbstractAD ad) {
        int next = flowState + 55;
        flowIndex = next % 128;
        Map<String, Object> map = getExtraInfo(ad);
        int after = flowIndex + 41;
        flowState = after % 128;
        return map;
    }

    static Map accessExt(UnifiedInterstitialAD ad) {
        int next = flowState + 115;
        flowIndex = next % 128;
        Map map = getExt(ad);
        int after = flowState + 53;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            ((AdSdkBridge) null).superHashCode();
            throw null;
        }
        return map;
    }

    private static IGDTAdManager getAdManager() {
        int next = flowIndex + 107;
        flowState = next % 128;
        if (next % 2 == 0) {
            GDTAdSdk.getGDTAdManger();
            ((AdSdkBridge) null).superHashCode();
            throw null;
        }
        return GDTAdSdk.getGDTAdManger();
    }

    private static String getAppId(APPStatus aPPStatus) {
        int next = flowState + 115;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            aPPStatus.getAPPID();
            ((AdSdkBridge) null).superHashCode();
            throw null;
        }
        return aPPStatus.getAPPID();
    }

    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int next = flowIndex + 107;
        flowState = next % 128;
        Map extraInfo = liteAbstractAD.getExtraInfo();
        int after = flowIndex + 121;
        flowState = after % 128;
        if (after % 2 == 0) {
            int divideByZero = 40 / 0;
        }
        return extraInfo;
    }

    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int next = flowIndex + 119;
        flowState = next % 128;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        int after = flowIndex + 113;
        flowState = after % 128;
        return rewardAdType;
    }

    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int next = flowIndex + 61;
        flowState = next % 128;
        int parity = next % 2;
        Map exts = rewardVideoAD.getExts();
        if (parity == 0) {
            int divideByZero = 1 / 0;
        }
        int after = flowState + 11;
        flowIndex = after % 128;
        return exts;
    }

    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int next = flowIndex + 61;
        flowState = next % 128;
        if (next % 2 == 0) {
            unifiedInterstitialAD.getExt();
            ((AdSdkBridge) null).superHashCode();
            throw null;
        }
        Map ext = unifiedInterstitialAD.getExt();
        int after = flowState + 73;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            int divideByZero = 76 / 0;
        }
        return ext;
    }

    private static String decryptXor(String input, char keyMask, String seed, int seedOffset, String key) {
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (CipherState3.lock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            keyState[0] = (char) (keyMask ^ keyState[0]);
            seedState[2] += (char) seedOffset;
            int length = inputChars.length;
            char[] output = new char[length];
            CipherState3.index = 0;
            while (CipherState3.index < length) {
                int ahead = (CipherState3.index + 2) % 4;
                int slot = (CipherState3.index + 3) % 4;
                CipherState3.last = (char) ((keyState[CipherState3.index % 4] * 32718 + seedState[ahead]) % 65535);
                seedState[slot] = (char) ((keyState[slot] * 32718 + seedState[ahead]) / 65535);
                keyState[slot] = CipherState3.last;
                int position = CipherState3.index;
                char encrypted = inputChars[CipherState3.index];
                output[position] = (char) (keyState[slot] ^ encrypted ^ xorMaskLong ^ xorMaskInt ^ xorMaskChar);
                CipherState3.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private static String decryptBlocks(String input, int length) {
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (DecodeState3.lock) {
            char[] output = new char[inputChars.length];
            DecodeState3.index = 0;
            char[] block = new char[2];
            while (DecodeState3.index < inputChars.length) {
                block[0] = inputChars[DecodeState3.index];
                block[1] = inputChars[DecodeState3.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + teaKey2 ^ (left >>> 5) + teaKey3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + teaKey0;
                    block[0] = (char) (left - ((newRight >>> 5) + teaKey1 ^ mixed));
                    sum -= 40503;
                }
                output[DecodeState3.index] = block[0];
                output[DecodeState3.index + 1] = block[1];
                DecodeState3.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
