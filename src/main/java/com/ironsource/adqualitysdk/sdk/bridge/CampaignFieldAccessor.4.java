/*
 * Resolves a string to one of the imported MBridge ad SDK classes in two steps: a switch on the
 * string's hash code picks a candidate, an equals check against a string built by decodeKey
 * confirms it, and the resulting numeric index is then mapped to a class literal. The nested
 * CampaignFieldReader provides the only findClass shown here, overriding its abstract parent. Two
 * class-wide static counters move modulo 128 on every call and on some matches, and on several
 * matches their parity decides which of two indexes is used. When the first pass gives no index
 * that the mapping knows, a second, smaller hash switch tries a few more strings, including one
 * whose hash equals a first-pass hash. Anything still unresolved comes back as null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.newout.IMBRRewardVideoHandler;
import com.mbridge.msdk.newout.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;

/**
 * Abstract base that extends BridgeBase; the nested CampaignFieldReader is the only subclass
 * shown, and it supplies the findClass lookup.
 */
public abstract class CampaignFieldAccessor extends BridgeBase {
    /**
     * These three static ints belong to the abstract base and are separate from the nested
     * reader's callIndex and callCounter; the findClass shown here writes only the nested pair.
     */
    private static int baseCallIndex = 1;
    private static int baseCallState;
    private static int baseCallCounter;

    /**
     * Final subclass whose findClass result depends on both the argument string and the current
     * parity of its static counters. Because the counters are static, a call from any instance or
     * any thread shifts them for every later call.
     */
    public static final class CampaignFieldReader extends CampaignFieldAccessor {
        /**
         * Starts at 1 and is later written only as (callCounter + constant) % 128, so it stays
         * within 0 to 127.
         */
        private static int callIndex = 1;
        /**
         * Starts at 0 and is written only as (callIndex + constant) % 128 when certain keys match,
         * so it also stays within 0 to 127.
         */
        private static int callCounter = 0;

        // Maps an encoded class key to the matching MBridge SDK class, or null when the key is unknown.
        @Override
        final Class findClass(String className) {
            // Runs on every call, before any key is checked: callIndex becomes (callCounter + 37)
            // % 128. On the first call, with callCounter at 0, callIndex becomes 37.
            int next = callCounter + 37;
            callIndex = next % 128;
            // The fallback branch for hash 1884374718 leaves this at its initial 0 when its string
            // matches, so 0 is the value that later selects the newout MBRewardVideoHandler; every
            // other fallback outcome overwrites it.
            int fallbackIndex = 0;
            // Every branch of the first switch assigns this, including default, so it is
            // definitely set before the mapping switch reads it.
            int classIndex;
            // Calling hashCode on a null className throws NullPointerException, so callers must
            // pass a non-null string. The hash only narrows the search to one candidate. Distinct
            // strings can share a hash, so each case still compares the full string with equals
            // and sets -1 when they differ.
            switch (className.hashCode()) {
                case -2107186802:
                    // Each decodeKey argument is a constant adjusted by a platform call. A right
                    // shift by 16 gives zero for any value below 65536, so with a double-tap
                    // timeout below that the first argument is 453. The same holds for a touch
                    // slop below 256 shifted by 8, which makes the third argument 16.
                    if (className.equals(decodeKey((ViewConfiguration.getDoubleTapTimeout() >> 16) + 453,
                            (char) TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 16)
                            .intern())) {
                        // Index 22 maps to NativeListener.NativeAdListener in the second switch.
                        classIndex = 22;
                        break;
                    }
                    // The value -1 has no case in the mapping switch, so a hash match with a
                    // failed string comparison ends up in the fallback lookup rather than
                    // returning at once.
                    classIndex = -1;
                    break;
                case -1980005015: {
                    // The nested ternary turns the float into its sign, so the first argument is
                    // 546 when the minimum volume is positive, 547 when it is zero and 548
                    // otherwise. A NaN passes neither the greater-than nor the equality test and
                    // counts as -1.
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeKey(547 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (64515 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                            TextUtils.indexOf("", '0') + 16).intern())) {
                        // Index 27 maps to WebViewFragment.
                        classIndex = 27;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -1945308362: {
                    // With a minimum fling velocity below 65536 the shift contributes 0, giving an
                    // offset of 993.
                    int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 993;
                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The third argument is 54 plus the sign of complexToFraction, so it can only
                    // be 53, 54 or 55.
                    if (className.equals(decodeKey(offset, key,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54).intern())) {
                        // Index 45 maps to MBridgeNativeEndCardView, the same class as index 44,
                        // which is reached from a different hash, so two different strings resolve
                        // to one class.
                        classIndex = 45;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -1940754118: {
                    // Addition binds tighter than the shift, so this computes (priority + 20) >>
                    // 6. For a thread priority from -20 to 19 the sum is 0 to 39, the shift yields
                    // 0, and the offset is 73.
                    int offset = 73 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char key = (char) View.resolveSize(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeKey(offset, key,
                            19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        // Index 3 maps to AbstractJSActivity, which index 62 also returns.
                        classIndex = 3;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -1874906197:
                    // View.combineMeasuredStates(0, 0) ORs two zero states, giving 0, so the first
                    // argument is 891.
                    if (className.equals(decodeKey(View.combineMeasuredStates(0, 0) + 891,
                            (char) (27756 - Drawable.resolveOpacity(0, 0)), 24 - TextUtils.indexOf("", "", 0))
                            .intern())) {
                        // On a match the counter is advanced from callIndex and its parity picks
                        // the index. Worked case: callIndex 37 from the entry step gives step 72,
                        // so callCounter becomes 72 and the even step selects 42,
                        // MBridgeVastEndCardView. An odd step would select 41, MBridgeVideoView.
                        int step = callIndex + 35;
                        callCounter = step % 128;
                        classIndex = step % 2 != 0 ? 41 : 42;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -1850171958: {
                    // A touch slop below 256 shifted right by 8 contributes 0, giving an offset of
                    // 287.
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 287;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The char argument is 24347 minus the sign of complexToFloat(0), so it lies
                    // between 24346 and 24348.
                    if (className.equals(decodeKey(offset,
                            (char) (24347 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            15 - MotionEvent.axisFromString("")).intern())) {
                        // Index 15 maps to MBBannerWebView, as does index 16.
                        classIndex = 15;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -1766796574: {
                    int offset = Gravity.getAbsoluteGravity(0, 0) + 431;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeKey(offset,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54906),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 22).intern())) {
                        classIndex = 21;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -1728440643: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The first argument is 846 plus the sign of the packed child position, and
                    // the char argument is 1 minus the sign of the maximum volume: 0 for a
                    // positive volume, 1 for zero, 2 otherwise.
                    if (className.equals(decodeKey((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                            + 846, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            46 - Color.red(0)).intern())) {
                        // Index 41 maps to MBridgeVideoView, the same class that the odd-parity
                        // outcome of the -1874906197 case selects.
                        classIndex = 41;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -1702626105: {
                    int offset = 827 - (KeyEvent.getMaxKeyCode() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // This sign test compares against -1 rather than 0. Any non-negative thread
                    // time counts as 1, so the char argument is 1 - 1 = 0; it is 1 only at exactly
                    // -1 and 2 below that.
                    if (className.equals(decodeKey(offset,
                            (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            18 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        // Index 40 maps to MBridgeVideoView.
                        classIndex = 40;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -1679044855:
                    // For a scroll bar fade duration below 65536 the shift contributes 0, so the
                    // first argument is 1549.
                    if (className.equals(decodeKey(1549 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            20 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        // Index 60 maps to OnMBMediaViewListener.
                        classIndex = 60;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -1656370481:
                    // Color.red(0) extracts the red byte of 0, which is 0, so the char argument is
                    // 11119.
                    if (className.equals(decodeKey(TextUtils.lastIndexOf("", '0', 0) + 757, (char) (Color.red(0) + 11119),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15).intern())) {
                        // Index 38 maps to WindVaneWebView.
                        classIndex = 38;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -1358506046: {
                    int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 254;
                    // Color.rgb(0, 0, 0) packs an opaque black with alpha 0xFF, which as an int is
                    // -16777216. Adding 16777216 gives a char argument of 0.
                    char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decodeKey(offset, key,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32).intern())) {
                        // Index 14 maps to MBBannerView, the same class as index 13.
                        classIndex = 14;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -1355055839:
                    // Gravity.getAbsoluteGravity(0, 0) has no relative bits to resolve and returns
                    // 0, giving a first argument of 915.
                    if (className.equals(decodeKey(915 - Gravity.getAbsoluteGravity(0, 0),
                            (char) (188 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            52 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        // Index 43 maps to MBridgeVastEndCardView, as does index 42.
                        classIndex = 43;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -1346045035: {
                    // The same packed group position is computed twice: one sign adjusts the
                    // offset from 708 and the other becomes the char argument on its own.
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long secondPackedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The third argument uses the same minus-one comparison as the -1702626105
                    // case, so any non-negative thread time subtracts 1 from 49, giving 48.
                    if (className.equals(decodeKey((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                            + 708,
                            (char) (secondPackedPositionForGroup < 0L ? -1 : secondPackedPositionForGroup == 0L ? 0 : 1),
                            49 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                            .intern())) {
                        // Index 37 maps to BaseWebView, which index 36 also returns.
                        classIndex = 37;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -1119480813:
                    // As in the -1358506046 case, Color.rgb(0, 0, 0) plus 16777216 makes the char
                    // argument 0.
                    if (className.equals(decodeKey(1610 - TextUtils.getTrimmedLength(""), (char) (Color.rgb(0, 0, 0) + 16777216),
                            22 - KeyEvent.keyCodeFromString("")).intern())) {
                        // Index 63 maps to DomainMBCommonActivity, as does index 64.
                        classIndex = 63;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -1091491584:
                    // View.resolveSizeAndState(0, 0, 0) resolves a zero size with a zero measure
                    // spec, and its result is added to 303.
                    if (className.equals(decodeKey(View.resolveSizeAndState(0, 0, 0) + 303,
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            45 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        // Index 16 maps to MBBannerWebView.
                        classIndex = 16;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -1058625022: {
                    // View.MeasureSpec.getSize(0) takes the size bits of a zero spec, which are 0,
                    // so the offset is 1586.
                    int offset = 1586 - View.MeasureSpec.getSize(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeKey(offset, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            24 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        // Index 62 maps to AbstractJSActivity, the same class as index 3.
                        classIndex = 62;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -920590771:
                    // The char argument subtracts the child index read from packed position 0L
                    // from 41702, and the thread-priority shift gives 0 for priorities from -20 to
                    // 19, making the third argument 22.
                    if (className.equals(decodeKey((ViewConfiguration.getEdgeSlop() >> 16) + 1260,
                            (char) (41702 - ExpandableListView.getPackedPositionChild(0L)),
                            22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        // The counter advances by 7 from callIndex. An odd step selects 88, which
                        // has no case in the mapping switch and so continues into the fallback
                        // lookup. An even step selects 52, MBridgeContainerView.
                        int step = callIndex + 7;
                        callCounter = step % 128;
                        classIndex = step % 2 != 0 ? 88 : 52;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -894298414: {
                    // A minimum fling velocity below 65536 shifted by 16 contributes 0, so the
                    // offset is 1404.
                    int offset = 1404 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 52857);
                    // The third argument is 25 minus the sign of the process CPU time, so 24 once
                    // any CPU time has been used.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeKey(offset, key,
                            25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        // Index 56 maps to MBridgeLandingPageView, as does index 57.
                        classIndex = 56;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -667901878:
                    // A process id below 4194304 shifted right by 22 is 0, so the first argument
                    // is 1332 for any such id.
                    if (className.equals(decodeKey((android.os.Process.myPid() >> 22) + 1332,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 50067),
                            TextUtils.lastIndexOf("", '0') + 23).intern())) {
                        // Index 54 maps to MBridgeH5EndCardView, as does index 55.
                        classIndex = 54;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -610610019: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The first argument is 1691 minus the sign of the zoom controls timeout, so
                    // 1690 for a positive timeout.
                    if (className.equals(decodeKey(1691 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) View.MeasureSpec.getSize(0), 10 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        // Here callIndex is advanced from callCounter by 27, the reverse direction
                        // of most cases. Worked case: with callCounter at 0 the step is 27, which
                        // is odd, so 66 is chosen and RewardInfo is returned. An even step chooses
                        // 120, which the mapping switch sends on to the fallback lookup.
                        int step = callCounter + 27;
                        callIndex = step % 128;
                        classIndex = step % 2 == 0 ? 120 : 66;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -495785498:
                    if (className.equals(decodeKey(ImageFormat.getBitsPerPixel(0) + 53,
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1), View.combineMeasuredStates(0, 0) + 21)
                            .intern())) {
                        // Index 2 maps to MBRewardVideoActivity.
                        classIndex = 2;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -453012127:
                    if (className.equals(decodeKey(17 - ImageFormat.getBitsPerPixel(0),
                            (char) (TextUtils.indexOf("", '0', 0) + 63696), Color.argb(0, 0, 0, 0) + 15).intern())) {
                        // Index 0 maps to MBConfiguration.
                        classIndex = 0;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -374448056: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The first argument is 1427 plus the sign of the scroll friction, so 1428 for
                    // a positive friction.
                    if (className.equals(decodeKey((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1427,
                            (char) (-1 - MotionEvent.axisFromString("")), View.MeasureSpec.getSize(0) + 52)
                            .intern())) {
                        // Index 57 maps to MBridgeLandingPageView.
                        classIndex = 57;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -323393690:
                    // Shifting the maximum drawing cache size right by 24 gives 0 for any size
                    // below 16777216, making the first argument 242.
                    if (className.equals(decodeKey(242 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 12).intern())) {
                        // Index 13 maps to MBBannerView.
                        classIndex = 13;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -239039370:
                    // The character '0' has no mirrored form, so getMirror returns it unchanged as
                    // 48, and 48 - 48 makes the char argument 0.
                    if (className.equals(decodeKey(KeyEvent.normalizeMetaState(0) + 1632,
                            (char) (AndroidCharacter.getMirror('0') - 48),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 48).intern())) {
                        // Index 64 maps to DomainMBCommonActivity.
                        classIndex = 64;
                        break;
                    }
                    classIndex = -1;
                    break;
                case -156796625: {
                    // A key repeat delay below 65536 shifted by 16 contributes 0, so the offset is
                    // 1118.
                    int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1118;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeKey(offset,
                            (char) (49285 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            16 - TextUtils.lastIndexOf("", '0')).intern())) {
                        // Index 48 maps to MBridgeBaseView, as does index 49.
                        classIndex = 48;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -126256187: {
                    int offset = View.combineMeasuredStates(0, 0) + 668;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The char argument is the sign of the global action key timeout minus 1: 0
                    // for a positive timeout, -1 for zero and -2 for a negative one. The negative
                    // values wrap when cast to char.
                    if (className.equals(decodeKey(offset,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            17 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        // Index 34 maps to IDownloadListener.
                        classIndex = 34;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -121577375: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The first argument is 624 minus the sign of the packed group position, so it
                    // is one of 623, 624 or 625.
                    if (className.equals(decodeKey(624
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                            12 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        // Index 31 maps to MBridgeSDK.
                        classIndex = 31;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -75274960: {
                    // PointF.length(0, 0) is the length of a zero vector, 0, so its sign adds
                    // nothing and the first argument is 117.
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decodeKey((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 117,
                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 5408),
                            8 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        // Index 6 maps to Campaign.
                        classIndex = 6;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case -33766813:
                    if (className.equals(decodeKey(156 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 15371),
                            25 - Color.argb(0, 0, 0, 0)).intern())) {
                        // On a match the counter still advances by 95 from callIndex, but the
                        // index is fixed at 9, InterstitialVideoListener, whatever the parity.
                        int step = callIndex + 95;
                        callCounter = step % 128;
                        classIndex = 9;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 114573451: {
                    // Both signs feed different arguments: the packed child position is subtracted
                    // from 577, and the zoom timeout's sign is added to 5812 for the char.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeKey(577
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5812),
                            KeyEvent.keyCodeFromString("") + 11).intern())) {
                        // Index 29 maps to MBImageView, as does index 30.
                        classIndex = 29;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 154057692:
                    if (className.equals(decodeKey(636 - TextUtils.indexOf("", "", 0),
                            (char) (47238 - TextUtils.lastIndexOf("", '0', 0)),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 17).intern())) {
                        // Index 32 maps to MBridgeConstans.
                        classIndex = 32;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 174921027:
                    if (className.equals(decodeKey(Drawable.resolveOpacity(0, 0) + 1282,
                            (char) (54198 - KeyEvent.normalizeMetaState(0)),
                            50 - (android.os.Process.myTid() >> 22)).intern())) {
                        // Index 53 maps to MBridgeContainerView.
                        classIndex = 53;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 329817920:
                    if (className.equals(decodeKey(TextUtils.indexOf("", "", 0, 0) + 181, (char) TextUtils.getOffsetAfter("", 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 19).intern())) {
                        // Index 10 maps to RewardVideoListener from the out package, not the
                        // newout one that the fallback returns.
                        classIndex = 10;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 336960212:
                    if (className.equals(decodeKey(469 - ExpandableListView.getPackedPositionGroup(0L),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            View.MeasureSpec.getMode(0) + 12).intern())) {
                        // Index 23 maps to CampaignUnit.
                        classIndex = 23;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 373899945: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeKey(348
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            21 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        // Index 17 maps to MBInterstitialHandler.
                        classIndex = 17;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 427609920:
                    // Color.green(0) is the green byte of 0, which is 0, so the char argument is
                    // 33809.
                    if (className.equals(decodeKey(1354 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (33809 - Color.green(0)), View.getDefaultSize(0, 0) + 50).intern())) {
                        // Index 55 maps to MBridgeH5EndCardView.
                        classIndex = 55;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 604727084: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The elapsed realtime's sign is subtracted from 686, giving 685 once the
                    // clock has moved past zero.
                    int offset = 686 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    char key = (char) Color.alpha(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeKey(offset, key,
                            13 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        // Index 35 maps to the interstitial class from the signalcommon package.
                        classIndex = 35;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 675209731: {
                    int offset = 124 - ImageFormat.getBitsPerPixel(0);
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeKey(offset, key,
                            10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        // The counter advances by 11 from callIndex. An odd step selects 68, which
                        // the mapping switch sends on to the fallback lookup. An even step selects
                        // 7, CampaignEx.
                        int step = callIndex + 11;
                        callCounter = step % 128;
                        classIndex = step % 2 != 0 ? 68 : 7;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 713779451: {
                    int offset = View.resolveSize(0, 0) + 1180;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The char argument is the sign of the scroll friction minus 1, so 0 for a
                    // positive friction, and the third argument is 26 for a positive maximum
                    // volume.
                    if (className.equals(decodeKey(offset,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                            27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        // Index 50 maps to MBridgeClickMiniCardView, as does index 51.
                        classIndex = 50;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 745946635: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeKey(417 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (38107 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            KeyEvent.normalizeMetaState(0) + 14).intern())) {
                        // Like the -610610019 case, this advances callIndex from callCounter, here
                        // by 49, but the index is fixed at 20, NativeListener.
                        int step = callCounter + 49;
                        callIndex = step % 128;
                        classIndex = 20;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 824636291:
                    if (className.equals(decodeKey(135 - View.combineMeasuredStates(0, 0),
                            (char) (57296 - TextUtils.indexOf("", '0', 0)),
                            21 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        // Index 8 maps to InterVideoOutListener.
                        classIndex = 8;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 858158177:
                    if (className.equals(decodeKey((ViewConfiguration.getFadingEdgeLength() >> 16) + 1501,
                            (char) Drawable.resolveOpacity(0, 0),
                            48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        // Index 59 maps to MBridgePlayableView, as does index 58.
                        classIndex = 59;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 888727913:
                    if (className.equals(decodeKey((ViewConfiguration.getFadingEdgeLength() >> 16) + 33,
                            (char) TextUtils.getOffsetAfter("", 0), View.resolveSize(0, 0) + 19).intern())) {
                        // Index 1 maps to MBridgeSDKFactory.
                        classIndex = 1;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 892841421: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The offset is 493 plus the sign of the packed group position, and the char
                    // is the maximum drawing cache size shifted right by 24.
                    int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 493;
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeKey(offset, key,
                            11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        // Index 25 maps to BrowserView, as does index 26.
                        classIndex = 25;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 897829864: {
                    int offset = 697 - View.combineMeasuredStates(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decodeKey(offset,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            11 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                        // The counter advances by 35 from callIndex. An odd step selects 87, which
                        // the mapping switch sends on to the fallback lookup. An even step selects
                        // 36, BaseWebView.
                        int step = callIndex + 35;
                        callCounter = step % 128;
                        classIndex = step % 2 != 0 ? 87 : 36;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 950749305: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float minVolume = AudioTrack.getMinVolume();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // All three arguments are shifted by a sign: 1134 plus the friction sign,
                    // 57074 minus the minimum volume sign, and 45 plus the sign of
                    // complexToFraction.
                    if (className.equals(decodeKey((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1134,
                            (char) (57074 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 45).intern())) {
                        // Index 49 maps to MBridgeBaseView.
                        classIndex = 49;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 989671232:
                    if (className.equals(decodeKey((ViewConfiguration.getScrollDefaultDelay() >> 16) + 967,
                            (char) (5655 - ImageFormat.getBitsPerPixel(0)), 26 - TextUtils.indexOf("", "", 0, 0))
                            .intern())) {
                        // Index 44 maps to MBridgeNativeEndCardView.
                        classIndex = 44;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 1014009286: {
                    int offset = 1046 - TextUtils.lastIndexOf("", '0', 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The char argument is 50234 plus the sign of the maximum volume, so 50235 for
                    // a positive volume.
                    if (className.equals(decodeKey(offset, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50234),
                            21 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                            .intern())) {
                        // Index 46 maps to MBridgeClickCTAView, as does index 47.
                        classIndex = 46;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 1050400725:
                    if (className.equals(decodeKey(ExpandableListView.getPackedPositionGroup(0L) + 771,
                            (char) (MotionEvent.axisFromString("") + 1), View.getDefaultSize(0, 0) + 56).intern())) {
                        // Here callIndex is advanced from callCounter by 71, and the parity
                        // chooses between two different classes. Worked case: with callCounter at
                        // 0 the step is 71, which is odd, so 39 gives WindVaneWebView; with
                        // callCounter at 1 the step is 72, which is even, so 13 gives
                        // MBBannerView.
                        int step = callCounter + 71;
                        callIndex = step % 128;
                        classIndex = step % 2 == 0 ? 13 : 39;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 1074855404:
                    if (className.equals(decodeKey(1480 - Drawable.resolveOpacity(0, 0), (char) Drawable.resolveOpacity(0, 0),
                            21 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        // Index 58 maps to MBridgePlayableView.
                        classIndex = 58;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 1118286493:
                    if (className.equals(decodeKey(ImageFormat.getBitsPerPixel(0) + 590,
                            (char) (MotionEvent.axisFromString("") + 1), Color.rgb(0, 0, 0) + 16777251).intern())) {
                        // Index 30 maps to MBImageView.
                        classIndex = 30;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 1139753057:
                    if (className.equals(decodeKey(481 - TextUtils.getTrimmedLength(""), (char) (Color.red(0) + 35334),
                            11 - android.os.Process.getGidForName("")).intern())) {
                        // Index 24 maps to BaseFragment.
                        classIndex = 24;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 1297340448: {
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 222;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeKey(offset,
                            (char) (11817 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            (byte) KeyEvent.getModifierMetaStateMask() + 21).intern())) {
                        // Index 12 maps to InterstitialListener.
                        classIndex = 12;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 1331885131: {
                    int offset = TextUtils.indexOf("", '0', 0, 0) + 654;
                    char key = (char) (TextUtils.indexOf("", "") + 53703);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decodeKey(offset, key,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16).intern())) {
                        // Index 33 maps to LoadingActivity.
                        classIndex = 33;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 1342927760: {
                    // For a tap timeout below 65536 the shift contributes 0, so the offset is 200.
                    int offset = 200 - (ViewConfiguration.getTapTimeout() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeKey(offset,
                            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            ExpandableListView.getPackedPositionGroup(0L) + 22).intern())) {
                        // Index 11 maps to MBInterstitialActivity.
                        classIndex = 11;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 1357502028: {
                    int offset = Color.red(0) + 562;
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeKey(offset, key,
                            16 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        // On a match the counter advances by 105 from callIndex, but the index
                        // stays 28, CommonJumpLoader, for either parity.
                        int step = callIndex + 105;
                        callCounter = step % 128;
                        classIndex = 28;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 1424096196:
                    if (className.equals(decodeKey(Gravity.getAbsoluteGravity(0, 0) + 91,
                            (char) (4863 - AndroidCharacter.getMirror('0')), 10 - Color.alpha(0)).intern())) {
                        // Index 4 maps to MBBaseActivity.
                        classIndex = 4;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 1492060322: {
                    int offset = View.getDefaultSize(0, 0) + 1680;
                    // As in the -239039370 case, getMirror('0') returns 48, so 48 - 48 gives a
                    // char argument of 0.
                    char key = (char) (48 - AndroidCharacter.getMirror('0'));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeKey(offset, key,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9).intern())) {
                        // Index 65 maps to MBridgeIds.
                        classIndex = 65;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 1505622627:
                    if (className.equals(decodeKey((ViewConfiguration.getTapTimeout() >> 16) + 1570,
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            64 - AndroidCharacter.getMirror('0')).intern())) {
                        // Index 61 maps to BannerAdListener.
                        classIndex = 61;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 1664904176:
                    if (className.equals(decodeKey(1067 - android.os.Process.getGidForName(""),
                            (char) Gravity.getAbsoluteGravity(0, 0), 50 - (android.os.Process.myPid() >> 22))
                            .intern())) {
                        // Index 47 maps to MBridgeClickCTAView.
                        classIndex = 47;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 1855930960: {
                    int offset = TextUtils.getOffsetAfter("", 0) + 370;
                    char key = (char) (MotionEvent.axisFromString("") + 58513);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeKey(offset, key,
                            27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        // Index 18 maps to MBInterstitialVideoHandler.
                        classIndex = 18;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 1884374718: {
                    // Elapsed realtime is read twice, once for the offset sign and once for the
                    // length sign. Both reads give the same sign unless the clock sits exactly at
                    // zero on one read only.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 395;
                    char key = (char) (19086 - KeyEvent.keyCodeFromString(""));
                    long laterElapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeKey(offset, key,
                            (laterElapsedRealtime < 0L ? -1 : laterElapsedRealtime == 0L ? 0 : 1) + 20).intern())) {
                        // Index 19 maps to the out package's MBRewardVideoHandler. If this string
                        // check fails, the fallback tries a second string under the same hash that
                        // yields the newout class of that name.
                        classIndex = 19;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                case 2041991951:
                    if (className.equals(decodeKey(101 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 35755),
                            16 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        // Index 5 maps to MBCommonActivity.
                        classIndex = 5;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 2073767153:
                    if (className.equals(decodeKey((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1206,
                            (char) View.resolveSizeAndState(0, 0, 0), 102 - AndroidCharacter.getMirror('0'))
                            .intern())) {
                        // Index 51 maps to MBridgeClickMiniCardView.
                        classIndex = 51;
                        break;
                    }
                    classIndex = -1;
                    break;
                case 2118015322: {
                    // A window touch slop below 256 shifted right by 8 contributes 0, so the
                    // offset is 504.
                    int offset = 504 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeKey(offset,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43).intern())) {
                        // Index 26 maps to BrowserView.
                        classIndex = 26;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
                default:
                    classIndex = -1;
                    break;
            }
            // Converts the index into a class literal. Several pairs of indexes return the same
            // class, so more than one input string can resolve to one class.
            switch (classIndex) {
                case 0:
                    return MBConfiguration.class;
                case 1:
                    return MBridgeSDKFactory.class;
                case 2:
                    return MBRewardVideoActivity.class;
                case 3:
                    return AbstractJSActivity.class;
                case 4:
                    return MBBaseActivity.class;
                case 5:
                    return MBCommonActivity.class;
                case 6:
                    return Campaign.class;
                case 7:
                    return CampaignEx.class;
                case 8:
                    return InterVideoOutListener.class;
                case 9:
                    return InterstitialVideoListener.class;
                case 10:
                    return RewardVideoListener.class;
                case 11:
                    return MBInterstitialActivity.class;
                case 12:
                    return InterstitialListener.class;
                case 13:
                    return MBBannerView.class;
                case 14:
                    return MBBannerView.class;
                case 15:
                    return MBBannerWebView.class;
                case 16:
                    return MBBannerWebView.class;
                case 17:
                    return MBInterstitialHandler.class;
                case 18:
                    return MBInterstitialVideoHandler.class;
                case 19:
                    return MBRewardVideoHandler.class;
                case 20:
                    return NativeListener.class;
                case 21:
                    return NativeListener.NativeTrackingListener.class;
                case 22:
                    return NativeListener.NativeAdListener.class;
                case 23:
                    return CampaignUnit.class;
                case 24:
                    return BaseFragment.class;
                case 25:
                    return BrowserView.class;
                case 26:
                    return BrowserView.class;
                case 27:
                    return WebViewFragment.class;
                case 28:
                    return CommonJumpLoader.class;
                case 29:
                    return MBImageView.class;
                case 30:
                    return MBImageView.class;
                case 31:
                    return MBridgeSDK.class;
                case 32:
                    return MBridgeConstans.class;
                case 33:
                    return LoadingActivity.class;
                case 34:
                    return IDownloadListener.class;
                case 35:
                    return interstitial.class;
                case 36:
                    return BaseWebView.class;
                case 37:
                    return BaseWebView.class;
                case 38:
                    return WindVaneWebView.class;
                case 39:
                    return WindVaneWebView.class;
                case 40:
                    return MBridgeVideoView.class;
                case 41:
                    return MBridgeVideoView.class;
                case 42:
                    return MBridgeVastEndCardView.class;
                case 43:
                    return MBridgeVastEndCardView.class;
                case 44:
                    return MBridgeNativeEndCardView.class;
                case 45:
                    return MBridgeNativeEndCardView.class;
                case 46:
                    return MBridgeClickCTAView.class;
                case 47:
                    return MBridgeClickCTAView.class;
                case 48:
                    return MBridgeBaseView.class;
                case 49:
                    return MBridgeBaseView.class;
                case 50:
                    return MBridgeClickMiniCardView.class;
                case 51:
                    return MBridgeClickMiniCardView.class;
                case 52:
                    return MBridgeContainerView.class;
                case 53:
                    return MBridgeContainerView.class;
                case 54:
                    return MBridgeH5EndCardView.class;
                case 55:
                    return MBridgeH5EndCardView.class;
                case 56:
                    return MBridgeLandingPageView.class;
                case 57:
                    return MBridgeLandingPageView.class;
                case 58:
                    return MBridgePlayableView.class;
                case 59:
                    return MBridgePlayableView.class;
                case 60:
                    return OnMBMediaViewListener.class;
                case 61:
                    return BannerAdListener.class;
                case 62:
                    return AbstractJSActivity.class;
                case 63:
                    return DomainMBCommonActivity.class;
                case 64:
                    return DomainMBCommonActivity.class;
                case 65:
                    return MBridgeIds.class;
                case 66:
                    return RewardInfo.class;
                // Reached for -1 and for any parity-chosen index without a case here, such as 68,
                // 87, 88 or 120. The input is then hashed again for the fallback lookup.
                default:
                    // The same hash-then-equals pattern repeats with its own set of cases, and
                    // every failed comparison again sets -1.
                    switch (className.hashCode()) {
                        case -1258619456:
                            if (className.equals(decodeKey(1745 - View.resolveSizeAndState(0, 0, 0), (char) Color.green(0),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 22).intern())) {
                                // Index 3 maps to the newout package's RewardVideoListener.
                                fallbackIndex = 3;
                                break;
                            }
                            fallbackIndex = -1;
                            break;
                        case 834115686:
                            if (className.equals(decodeKey(1700 - Drawable.resolveOpacity(0, 0),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    23 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                                // Index 1 maps to MBBidRewardVideoHandler.
                                fallbackIndex = 1;
                                break;
                            }
                            fallbackIndex = -1;
                            break;
                        case 1499766450: {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The first argument is 1724 minus the sign of the uptime, so 1723
                            // once uptime is positive.
                            if (className.equals(decodeKey(1724 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) KeyEvent.getDeadChar(0, 0), TextUtils.lastIndexOf("", '0', 0) + 23)
                                    .intern())) {
                                // Index 2 maps to IMBRRewardVideoHandler.
                                fallbackIndex = 2;
                                break;
                            }
                            fallbackIndex = -1;
                            break;
                        }
                        // This hash also appears in the first switch with index 19. An input
                        // reaches this case only when its first-pass comparison failed, and here a
                        // different string is built from other arguments and compared.
                        case 1884374718: {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 397;
                            char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19086);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (className.equals(decodeKey(offset, key,
                                    22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                                // On a match fallbackIndex keeps its initial value of 0.
                                break;
                            }
                            fallbackIndex = -1;
                            break;
                        }
                        default:
                            fallbackIndex = -1;
                            break;
                    }
                    // Indexes 0 to 3 are the only ones with a class. Any other value, which here
                    // can only be -1, skips every case.
                    switch (fallbackIndex) {
                        case 0:
                            // Written fully qualified because the simple name MBRewardVideoHandler
                            // is already imported from the out package.
                            return com.mbridge.msdk.newout.MBRewardVideoHandler.class;
                        case 1:
                            return MBBidRewardVideoHandler.class;
                        case 2:
                            return IMBRRewardVideoHandler.class;
                        case 3:
                            // Fully qualified for the same reason, since RewardVideoListener is
                            // imported from the out package.
                            return com.mbridge.msdk.newout.RewardVideoListener.class;
                    }
                    // Reached when neither lookup produced an index with a matching class.
                    return null;
            }
        }
    }
}
