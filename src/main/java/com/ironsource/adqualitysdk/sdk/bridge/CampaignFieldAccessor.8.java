/*
 * Turns a string key into a Class object from the Mintegral and MBridge ad SDKs. The key is
 * hashed, and a switch on that hash picks at most one candidate branch. That branch compares the
 * key with the string decodeString returns for three numeric arguments. A match sets an integer
 * index, and a second switch maps that index to a class literal; anything unmatched ends as null.
 * A few branches read and rewrite the static counters flowSeed and flowState, which last across
 * calls, so for those keys the result also depends on earlier lookups.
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
import com.mbridge.msdk.newreward.player.BaseActivity;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.DomainMTGCommonActivity;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.widget.MTGImageView;

public abstract class CampaignFieldAccessor extends BridgeBase {
    private static int counterA =1;
    private static int counterB=0;
    private static int counterC=0;

    /**
     * Concrete, final implementation that supplies the key-to-class table. It holds no
     * per-instance state, so every instance shares the two static counters below and gives the
     * same answer for the same key and counter values.
     */
    public static final class CampaignMethods extends CampaignFieldAccessor {
        /**
         * Shared counter, starting at 1, that several match branches read and rewrite. Each update
         * takes some value plus a positive constant and reduces it modulo 128. The counters start
         * non-negative, so both stay within 0 to 127.
         */
        private static int flowSeed = 1;
        /**
         * Partner counter to flowSeed, defaulting to 0. Branches alternate between writing one
         * counter from the other, for example flowState = (flowSeed + 71) % 128. Its parity
         * decides the class chosen for four keys, so the same key can resolve differently from
         * call to call.
         */
        private static int flowState;
        private static char[] encodedChars;
        private static long decodeKey;

        // Maps an encoded class name to one of the Mintegral / MBridge SDK classes, or null when unknown.
        @Override
        final Class resolveClass(String str) {
            // String.hashCode is fixed by the Java language specification, so each case label
            // below stands for one key or for any other string that happens to share its hash. The
            // equals check inside each case is what confirms the key, because distinct strings can
            // collide on a hash.
            int hashCode = str.hashCode();
            // Starts at 20, which the second switch maps to MTGInterstitialHandler. Only the
            // -2083223016 branch raises it to 23, and each call enters at most one case. So in the
            // 1792690910 branch it is still 20 when it is copied into index.
            int handlerIndex = 20;
            // 48 stays when the matching case assigns no index of its own
            int index = 48;
            // Every successful match leaves this labelled block with break lookup, which skips the
            // index = -1 assignment at its end. A plain break only leaves the switch, then falls
            // through to that assignment, so a hash hit whose string check fails still ends as
            // index -1 and a null result.
            lookup: {
                // One case per known hash. Each case builds a start, a char and a length from
                // small Android library expressions, calls decodeString with them, and compares
                // the result to str. Only the case matching the key's hash runs, so the cost of a
                // lookup is one hash, one decodeString call and one equals.
                switch (hashCode) {
                    case -2128525576:
                        // View.resolveSize(0, 0) reads the spec 0 as UNSPECIFIED mode and returns
                        // the requested size, 0, so the start here is 848. Color.blue(0) is 0, so
                        // the char is 2568. On a match the key maps to index 40, TabListView.
                        if (str.equals(decodeString(View.resolveSize(0, 0) + 848, (char) (2568 - Color.blue(0)),
                                TextUtils.indexOf("", '0', 0, 0) + 12).intern())) {
                            index = 40;
                            break lookup;
                        }
                        break;
                    case -2127096804:
                        {
                            // Gravity.getAbsoluteGravity(0, 0) has no relative bits to rewrite and
                            // returns 0, making the start 554.
                            int start = 554 - Gravity.getAbsoluteGravity(0, 0);
                            char key = (char) (6266 - TextUtils.getCapsMode("", 0, 0));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The nested conditional turns uptimeMillis into -1, 0 or 1, so the
                            // length passed is 37, 38 or 39. The same three-way sign pattern
                            // recurs throughout this switch, each time moving one argument by at
                            // most one. The test is written negated, so a mismatch breaks out
                            // early and a match falls through to index 26, WallFragment.
                            if (!str.equals(decodeString(start, key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 38)
                                    .intern())) {
                                break;
                            }
                            index = 26;
                            break lookup;
                        }
                    case -2107186802:
                        {
                            // Drawable.resolveOpacity returns its first argument when both
                            // arguments are equal, so resolveOpacity(0, 0) is 0 and the start is
                            // 629. The char is 25579 minus the uptime sign, which lies in 25578 to
                            // 25580.
                            int start = 629 - Drawable.resolveOpacity(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (str.equals(decodeString(start, (char) (25579 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16)
                                    .intern())) {
                                // Index 29 maps to NativeListener.NativeAdListener in the second
                                // switch.
                                index = 29;
                                break lookup;
                            }
                            break;
                        }
                    case -2088438133:
                        // Color.alpha(0) is 0, so the char is 16786. The length is 58 minus
                        // getPressedStateDuration() shifted right by 16, which stays 58 while that
                        // duration is below 65536.
                        if (str.equals(decodeString(TextUtils.indexOf("", "") + 1830, (char) (16786 - Color.alpha(0)),
                                58 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                            index = 80;
                            break lookup;
                        }
                        break;
                    case -2083223016:
                        {
                            // The assignment happens before the string test, so handlerIndex
                            // becomes 23 even if the test fails. It is only read again by the
                            // assignment to index just below, so a failed test leaves no trace of
                            // it.
                            handlerIndex = 23;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The start is 489 plus the sign of the packed child position, so 488
                            // to 490. The length is 30 minus the fading edge length shifted right
                            // by 16, which stays 30 for lengths below 65536.
                            if (str.equals(decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 489, (char) (android.os.Process.getGidForName("") + 47878),
                                    30 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                                // Index 23 selects MTGBidInterstitialVideoHandler, unlike the
                                // 1792690910 branch, which copies handlerIndex while it still
                                // holds 20.
                                index = handlerIndex;
                                break lookup;
                            }
                            break;
                        }
                    case -2030516682:
                        // getEdgeSlop() shifted right by 16 adds nothing while the slop is below
                        // 65536, so the start stays 1685. A match selects index 76,
                        // MintegralClickCTAView, which shares its class with index 75.
                        if (str.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 1685,
                                (char) (MotionEvent.axisFromString("") + 36322), TextUtils.indexOf("", "", 0, 0) + 53)
                                .intern())) {
                            index = 76;
                            break lookup;
                        }
                        break;
                    case -1980005015:
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // View.resolveSizeAndState(0, 0, 0) returns 0 for an UNSPECIFIED spec,
                            // so the char passed is 0. The start is 982 adjusted by the sign of
                            // the packed group position.
                            if (str.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 982, (char) View.resolveSizeAndState(0, 0, 0),
                                    15 - KeyEvent.keyCodeFromString("")).intern())) {
                                // Index 47 is WebViewFragment in the base webview package.
                                index = 47;
                                break lookup;
                            }
                            break;
                        }
                    case -1978654101:
                        // On a match this key yields index 51, MTGImageView, the same class that
                        // index 50 yields for the 787683072 key.
                        if (str.equals(decodeString(TextUtils.getOffsetAfter("", 0) + 1036,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 9751), TextUtils.lastIndexOf("", '0') + 39)
                                .intern())) {
                            index = 51;
                            break lookup;
                        }
                        break;
                    case -1969670564:
                        // View.MeasureSpec.getSize(0) is 0, so the start is 2141.
                        // Gravity.getAbsoluteGravity(0, 0) is 0, so the length is 53. The char is
                        // 32779 while the maximum drawing cache size stays below 2^24, because the
                        // shift by 24 is 0 in that range.
                        if (str.equals(decodeString(2141 - View.MeasureSpec.getSize(0),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 32779),
                                Gravity.getAbsoluteGravity(0, 0) + 53).intern())) {
                            index = 88;
                            break lookup;
                        }
                        break;
                    case -1940754118:
                        {
                            // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the start
                            // is 111. The char is 0 because getOffsetAfter is cast straight to
                            // char.
                            int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 111;
                            char key = (char) TextUtils.getOffsetAfter("", 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // The length is 19 minus the sign of elapsedRealtime, so 18, 19 or 20.
                            // A match selects index 5, the AbstractJSActivity in the
                            // video.js.activity package.
                            if (str.equals(decodeString(start, key, 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
                                    .intern())) {
                                index = 5;
                                break lookup;
                            }
                            break;
                        }
                    case -1919192581:
                        // getWindowTouchSlop() shifted right by 8 stays 0 for slops under 256,
                        // giving start 260. Color.red(0) is 0, giving char 45703, and
                        // MeasureSpec.getMode(0) is 0, giving length 23.
                        if (str.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 260,
                                (char) (45703 - Color.red(0)), 23 - View.MeasureSpec.getMode(0)).intern())) {
                            // Before returning index 14, MTGInterstitialActivity, the branch sets
                            // flowState from flowSeed. With flowSeed at its initial 1, step is 72
                            // and flowState becomes 72, which later flips the parity tests that
                            // read flowState.
                            int step = flowSeed + 71;
                            flowState = step % 128;
                            index = 14;
                            break lookup;
                        }
                        break;
                    case -1876403509:
                        // The start is 738 because resolveSize(0, 0) is 0, and the length is 16
                        // because resolveSizeAndState(0, 0, 0) is 0. A match gives index 35,
                        // TabPageIndicator.
                        if (str.equals(decodeString(738 - View.resolveSize(0, 0), (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                View.resolveSizeAndState(0, 0, 0) + 16).intern())) {
                            index = 35;
                            break lookup;
                        }
                        break;
                    case -1874906197:
                        // The fading edge length shifted by 16 adds nothing below 65536, so the
                        // start stays 1500. Index 71 shares MintegralVastEndCardView with index
                        // 72.
                        if (str.equals(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 1500,
                                (char) (63747 - TextUtils.indexOf("", "")), TextUtils.getOffsetBefore("", 0) + 24)
                                .intern())) {
                            index = 71;
                            break lookup;
                        }
                        break;
                    case -1812546352:
                        // getPackedPositionChild(0L) returns -1, since 0 packs a group position
                        // and not a child, so the length is 58. The char is 63949 while
                        // getKeyRepeatDelay() stays below 65536.
                        if (str.equals(decodeString(1606 - TextUtils.getCapsMode("", 0, 0),
                                (char) (63949 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                ExpandableListView.getPackedPositionChild(0L) + 59).intern())) {
                            index = 74;
                            break lookup;
                        }
                        break;
                    case -1766796574:
                        {
                            int start = 607 - (KeyEvent.getMaxKeyCode() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // Unlike most branches, currentThreadTimeMillis is compared with -1
                            // and not with 0. The char is therefore 43404 whenever the thread time
                            // is 0 or more, and shifts only for times below -1.
                            if (str.equals(decodeString(start,
                                    (char) (43405
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21)
                                    .intern())) {
                                // Index 28 selects NativeListener.NativeTrackingListener.
                                index = 28;
                                break lookup;
                            }
                            break;
                        }
                    case -1702626105:
                        if (str.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 1432,
                                (char) View.MeasureSpec.getMode(0), KeyEvent.getDeadChar(0, 0) + 18).intern())) {
                            index = 69;
                            break lookup;
                        }
                        break;
                    case -1674303146:
                        {
                            // The start is 18 plus getPressedStateDuration() shifted right by 16,
                            // which is 18 for durations below 65536.
                            int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // complexToFraction(0, 0, 0) is 0, so the char is 22848. The length is
                            // 17 minus the zoom timeout's sign, so 16 to 18. A match gives index
                            // 0, MTGConfiguration.
                            if (str.equals(decodeString(start,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 22848),
                                    17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                                index = 0;
                                break lookup;
                            }
                            break;
                        }
                    case -1656370481:
                        // Color.red(0) is 0, so the length is 15. A match gives index 65,
                        // WindVaneWebView from the mtgjscommon package, shared with index 66.
                        if (str.equals(decodeString(TextUtils.getOffsetAfter("", 0) + 1296,
                                (char) (-1 - android.os.Process.getGidForName("")), Color.red(0) + 15).intern())) {
                            index = 65;
                            break lookup;
                        }
                        break;
                    case -1537112313:
                        {
                            // The drawing cache size shifted right by 24 stays 0 below 2^24,
                            // leaving start 2324.
                            int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2324;
                            float minVolume = AudioTrack.getMinVolume();
                            // AudioTrack.getMinVolume() returns 0.0, so this char is 0. Index 94
                            // is the mtgsignalcommon WindVaneWebView.
                            if (str.equals(decodeString(start, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    21 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                                index = 94;
                                break lookup;
                            }
                            break;
                        }
                    case -1522474666:
                        {
                            // AndroidCharacter.getMirror('0') returns '0' itself, code 48, because
                            // a digit has no mirrored form, so the start is 2404.
                            int start = AndroidCharacter.getMirror('0') + 2356;
                            char key = (char) (TextUtils.getOffsetAfter("", 0) + 42306);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // ViewConfiguration.getScrollFriction() yields a positive friction, so
                            // the sign term is 1 and the length is 23. A match gives index 96,
                            // DomainMTGCommonActivity.
                            if (str.equals(decodeString(start, key, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22)
                                    .intern())) {
                                index = 96;
                                break lookup;
                            }
                            break;
                        }
                    case -1507367077:
                        // getScrollBarSize() shifted right by 8 is 0 for sizes under 256, giving
                        // start 518. The length is 24 minus getKeyRepeatTimeout() shifted by 16.
                        // Index 24 is MTGBidRewardVideoHandler.
                        if (str.equals(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 518,
                                (char) (7199 - MotionEvent.axisFromString("")),
                                24 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                            index = 24;
                            break lookup;
                        }
                        break;
                    case -1458291270:
                        // View.resolveSize(0, 0) and View.combineMeasuredStates(0, 0) are both 0,
                        // so the start is 140 and the char is 0. Index 7 is MTGCommonActivity.
                        if (str.equals(decodeString(140 - View.resolveSize(0, 0), (char) View.combineMeasuredStates(0, 0),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17).intern())) {
                            index = 7;
                            break lookup;
                        }
                        break;
                    case -1325137233:
                        // The start is 129 and the char is 0 while the minimum fling velocity
                        // stays below 65536. A match gives index 6, MTGActivity from the shell
                        // package.
                        if (str.equals(decodeString(129 - View.resolveSize(0, 0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                KeyEvent.getDeadChar(0, 0) + 11).intern())) {
                            index = 6;
                            break lookup;
                        }
                        break;
                    case -1265212384:
                        // getPackedPositionType(0L) is 0, the group type, so the start is 2256. 48
                        // minus getMirror('0') is 48 minus 48, so the char is 0. Index 92 is the
                        // mtgsignalcommon BaseWebView.
                        if (str.equals(decodeString(2256 - ExpandableListView.getPackedPositionType(0L),
                                (char) (48 - AndroidCharacter.getMirror('0')),
                                17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                            index = 92;
                            break lookup;
                        }
                        break;
                    case -1077685820:
                        {
                            // Process.myTid() shifted right by 22 is 0 for thread ids below
                            // 4194304, leaving start 1134.
                            int start = (android.os.Process.myTid() >> 22) + 1134;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The char is 1 plus the sign of the packed child position, so 0, 1 or
                            // 2. A match selects index 56, MTGOfferWallHandler.
                            if (str.equals(decodeString(start,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1), TextUtils.indexOf("", '0') + 20).intern())) {
                                index = 56;
                                break lookup;
                            }
                            break;
                        }
                    case -1061727315:
                        // After a match this key has two outcomes. The branch computes step =
                        // flowState + 7 and stores step % 128 in flowSeed. An even step picks
                        // index 64, the mtgjscommon BaseWebView; an odd step picks index 18,
                        // MTGBannerWebView. With flowState 0, step is 7 and the result is
                        // MTGBannerWebView; with flowState 1, step is 8 and the result is
                        // BaseWebView.
                        if (str.equals(decodeString(TextUtils.getOffsetBefore("", 0) + 352,
                                (char) (12960 - (ViewConfiguration.getTouchSlop() >> 8)),
                                16 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                            int step = flowState + 7;
                            flowSeed = step % 128;
                            if (step % 2 == 0) {
                                index = 64;
                                break lookup;
                            }
                            index = 18;
                            break lookup;
                        }
                        break;
                    case -1058625022:
                        // KeyEvent.getMaxKeyCode() shifted right by 16 is 0 while the highest key
                        // code stays below 65536, so the start is 2232. combineMeasuredStates(0,
                        // 0) is 0, so the length is 24. Index 91 is the signal-package
                        // AbstractJSActivity.
                        if (str.equals(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 2232,
                                (char) (17139 - TextUtils.lastIndexOf("", '0', 0)),
                                View.combineMeasuredStates(0, 0) + 24).intern())) {
                            index = 91;
                            break lookup;
                        }
                        break;
                    case -931831919:
                        {
                            // getPackedPositionChild(0L) is -1, so the start is 303.
                            // getMinVolume() is 0.0, so the length is 13. A match gives index 16,
                            // MTGBannerView.
                            int start = 302 - ExpandableListView.getPackedPositionChild(0L);
                            char key = (char) (24532 - (android.os.Process.myTid() >> 22));
                            float minVolume = AudioTrack.getMinVolume();
                            if (str.equals(decodeString(start, key, 13 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                                index = 16;
                                break lookup;
                            }
                            break;
                        }
                    case -920590771:
                        {
                            float maxVolume = AudioTrack.getMaxVolume();
                            // getMaxVolume() returns 1.0, a positive value, so the start is 1888.
                            // The char is 49050 because makeMeasureSpec(0, 0) is 0.
                            int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1887;
                            char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 49050);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (str.equals(decodeString(start, key,
                                    23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                                // Index 81 shares MintegralContainerView with index 82, which the
                                // -811615267 key reaches.
                                index = 81;
                                break lookup;
                            }
                            break;
                        }
                    case -894298414:
                        // The char is myTid() shifted right by 22, which is 0 for thread ids under
                        // 4194304. Index 85 maps to MintegralLandingPageView, as does index 86.
                        if (str.equals(decodeString(2040 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (android.os.Process.myTid() >> 22), TextUtils.indexOf("", "", 0, 0) + 24)
                                .intern())) {
                            index = 85;
                            break lookup;
                        }
                        break;
                    case -811615267:
                        {
                            // The maximum fling velocity shifted by 16 adds nothing below 65536,
                            // giving start 1910. Because getMaxVolume() is positive, the char is
                            // 31928.
                            int start = 1910 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            if (str.equals(decodeString(start, (char) (31929 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    TextUtils.indexOf("", "", 0) + 54).intern())) {
                                index = 82;
                                break lookup;
                            }
                            break;
                        }
                    case -667901878:
                        // Each shifted ViewConfiguration value here is 0 while below 65536. That
                        // gives start 1964, char 13754 and length 22. Index 83 is
                        // MintegralH5EndCardView.
                        if (str.equals(decodeString(1964 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (13754 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22).intern())) {
                            index = 83;
                            break lookup;
                        }
                        break;
                    case -558926374:
                        {
                            // The start is 1986 while the jump-tap timeout is below 65536. The
                            // char is the window touch slop shifted right by 8, and
                            // complexToFraction of zeros is 0, so the length is 54.
                            int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1986;
                            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (str.equals(decodeString(start, key,
                                    54 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                                index = 84;
                                break lookup;
                            }
                            break;
                        }
                    case -495785498:
                        {
                            float maxVolume = AudioTrack.getMaxVolume();
                            // A positive max volume makes the start 2478. The length is 21 minus
                            // indexOf on empty text. A match gives index 98, the
                            // MBRewardVideoActivity from the MBridge package.
                            if (str.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2477,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                    21 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                                index = 98;
                                break lookup;
                            }
                            break;
                        }
                    case -464794090:
                        // Color.green(0) is 0, so the start is 645. KeyEvent.normalizeMetaState(0)
                        // is 0, so the length is 23. Index 30 is AppWallTrackingListener.
                        if (str.equals(decodeString(Color.green(0) + 645,
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20244),
                                KeyEvent.normalizeMetaState(0) + 23).intern())) {
                            index = 30;
                            break lookup;
                        }
                        break;
                    case -461263347:
                        // Before returning index 37, this match sets flowState to (flowSeed + 119)
                        // % 128; with flowSeed at 1 that is 120. Index 37 then runs the
                        // WallViewPager case, which itself rewrites flowSeed from that new
                        // flowState.
                        if (str.equals(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 767,
                                (char) TextUtils.indexOf("", "", 0, 0),
                                45 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                            int step = flowSeed + 119;
                            flowState = step % 128;
                            index = 37;
                            break lookup;
                        }
                        break;
                    case -396369642:
                        {
                            // PointF.length(0, 0) is 0.0, so the length is 51. The start is 2427
                            // while the long-press timeout is below 65536. Index 97 shares
                            // DomainMTGCommonActivity with index 96.
                            int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 2427;
                            char key = (char) TextUtils.getCapsMode("", 0, 0);
                            float length = PointF.length(0.0F, 0.0F);
                            if (str.equals(decodeString(start, key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 51).intern())) {
                                index = 97;
                                break lookup;
                            }
                            break;
                        }
                    case -249445036:
                        // getPackedPositionType(0L) is 0, so the char is 24271. A match gives
                        // index 36, one of the two routes to WallViewPager.
                        if (str.equals(decodeString(754 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) (ExpandableListView.getPackedPositionType(0L) + 24271),
                                android.os.Process.getGidForName("") + 14).intern())) {
                            index = 36;
                            break lookup;
                        }
                        break;
                    case -228661957:
                        // Process.myPid() shifted right by 22 is 0 for process ids below 4194304,
                        // so the start is 1524. Index 72 is MintegralVastEndCardView.
                        if (str.equals(decodeString(1524 - (android.os.Process.myPid() >> 22),
                                (char) (63073 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                56 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                            index = 72;
                            break lookup;
                        }
                        break;
                    case -201859056:
                        // The start is 1216 minus indexOf on empty text. A match yields index 61,
                        // BidManager, the same index the 1031717908 branch gives on an even step.
                        if (str.equals(decodeString(1216 - TextUtils.indexOf("", "", 0), (char) (TextUtils.indexOf("", '0') + 1),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 10).intern())) {
                            index = 61;
                            break lookup;
                        }
                        break;
                    case -156796625:
                        // Color.red(0) is 0 and combineMeasuredStates(0, 0) is 0, so the start is
                        // 1738 and the char is 0. Index 77 is MintegralBaseView.
                        if (str.equals(decodeString(1738 - Color.red(0), (char) View.combineMeasuredStates(0, 0),
                                17 - KeyEvent.keyCodeFromString("")).intern())) {
                            index = 77;
                            break lookup;
                        }
                        break;
                    case -126256187:
                        // The start is 1187 while the scroll default delay stays below 65536.
                        // Index 59 is IDownloadListener.
                        if (str.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1187,
                                (char) (ViewConfiguration.getTapTimeout() >> 16), 17 - KeyEvent.keyCodeFromString(""))
                                .intern())) {
                            index = 59;
                            break lookup;
                        }
                        break;
                    case -121577375:
                        // makeMeasureSpec(0, 0) is 0, so the start is 1074. The branch sets
                        // flowState to (flowSeed + 39) % 128 before returning index 52,
                        // MIntegralSDK.
                        if (str.equals(decodeString(1074 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (ViewConfiguration.getTapTimeout() >> 16), TextUtils.getOffsetBefore("", 0) + 12)
                                .intern())) {
                            int step = flowSeed + 39;
                            flowState = step % 128;
                            index = 52;
                            break lookup;
                        }
                        break;
                    case -75274960:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The global action key timeout's sign moves the start to 175, 176 or
                            // 177. The length is 9 minus the uptime sign, so 8 to 10. A match
                            // gives index 9, the public Campaign type.
                            int start = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 176;
                            char key = (char) (25490 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (str.equals(decodeString(start, key, 9 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                                index = 9;
                                break lookup;
                            }
                            break;
                        }
                    case -33766813:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float length = PointF.length(0.0F, 0.0F);
                            // The start is 217 minus the timeout's sign, and PointF.length(0, 0)
                            // is 0.0, so the char is 64591. The test is negated, so only a
                            // matching string reaches index 12, InterstitialVideoListener.
                            if (!str.equals(decodeString(217
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 64591),
                                    24 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                                break;
                            }
                            index = 12;
                            break lookup;
                        }
                    case 148631506:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // Color.green(0) makes the char 0. The start is 157 whenever thread
                            // time is 0 or more, because the sign term compares with -1. Index 8
                            // is MTGAuthorityActivity.
                            if (str.equals(decodeString(158
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) Color.green(0), 19 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                                index = 8;
                                break lookup;
                            }
                            break;
                        }
                    case 154057692:
                        // Both shifted ViewConfiguration values are 0 below their limits, so the
                        // start is 1086 and the char is 0. Index 53 is MIntegralConstans.
                        if (str.equals(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1086,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                17 - TextUtils.getTrimmedLength("")).intern())) {
                            index = 53;
                            break lookup;
                        }
                        break;
                    case 329817920:
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            // getMinVolume() is 0.0, so the start is 241. getAbsoluteGravity(0, 0)
                            // is 0, so the char is 0. The length is 17 to 19 from the packed child
                            // sign. Index 13 is RewardVideoListener.
                            int start = 241 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char key = (char) Gravity.getAbsoluteGravity(0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (str.equals(decodeString(start, key,
                                    18 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                                    .intern())) {
                                index = 13;
                                break lookup;
                            }
                            break;
                        }
                    case 336960212:
                        // MeasureSpec.getMode(0) is 0, so the char is 0. A match gives index 43,
                        // CampaignUnit from the base entity package.
                        if (str.equals(decodeString(903 - TextUtils.indexOf("", '0', 0), (char) View.MeasureSpec.getMode(0),
                                11 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                            index = 43;
                            break lookup;
                        }
                        break;
                    case 388542383:
                        // The start is 859, and getDeadChar(0, 0) is passed as the char.
                        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216, so
                        // the length is -16777216 + 16777224 = 8. Index 41 is WallView.
                        if (str.equals(decodeString(View.MeasureSpec.getMode(0) + 859, (char) KeyEvent.getDeadChar(0, 0),
                                Color.rgb(0, 0, 0) + 16777224).intern())) {
                            index = 41;
                            break lookup;
                        }
                        break;
                    case 522506349:
                        {
                            int start = KeyEvent.normalizeMetaState(0) + 75;
                            char key = (char) (android.os.Process.myPid() >> 22);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (str.equals(decodeString(start, key,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 19)
                                    .intern())) {
                                index = 3;
                                break lookup;
                            }
                            break;
                        }
                    case 604727084:
                        // Before returning index 60, the interstitial jscommon type, this match
                        // sets flowSeed to (flowState + 75) % 128. With flowState 72 the sum is
                        // 147, stored as 19.
                        if (str.equals(decodeString(1204 - TextUtils.indexOf("", "", 0), (char) (android.os.Process.myTid() >> 22),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12).intern())) {
                            int step = flowState + 75;
                            flowSeed = step % 128;
                            index = 60;
                            break lookup;
                        }
                        break;
                    case 675209731:
                        {
                            int start = TextUtils.indexOf("", "", 0, 0) + 185;
                            // The start is 185 minus nothing from indexOf on empty text. The char
                            // is 21846 while the touch slop is below 256. The length is 9 to 11
                            // from the packed group sign.
                            char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 21846);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (str.equals(decodeString(start, key,
                                    10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                    .intern())) {
                                // This match rewrites flowState as (flowSeed + 83) % 128 and
                                // returns index 10, CampaignEx. With flowSeed 1 that makes
                                // flowState 84.
                                int step = flowSeed + 83;
                                flowState = step % 128;
                                index = 10;
                                break lookup;
                            }
                            break;
                        }
                    case 713779451:
                        // Color.red(0) is 0, so the start is 1804. Index 79 is
                        // MintegralClickMiniCardView, shared with index 80.
                        if (str.equals(decodeString(1804 - Color.red(0),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                26 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            index = 79;
                            break lookup;
                        }
                        break;
                    case 745946635:
                        {
                            int start = (android.os.Process.myTid() >> 22) + 593;
                            float length = PointF.length(0.0F, 0.0F);
                            // PointF.length(0, 0) is 0.0, so the char is 22706. The start is 593
                            // plus the thread-id shift.
                            if (str.equals(decodeString(start, (char) (22706 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                    14 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                                // step is flowState + 23, and flowSeed becomes step % 128. An odd
                                // step chooses index 27, NativeListener. An even step chooses 109,
                                // which the second switch has no case for, so it returns null.
                                // With flowState 0, step is 23 and NativeListener comes back; with
                                // flowState 1, step is 24 and the key resolves to null.
                                int step = flowState + 23;
                                flowSeed = step % 128;
                                index = step % 2 == 0 ? 109 : 27;
                                break lookup;
                            }
                            break;
                        }
                    case 751945826:
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // Color.rgb(0, 0, 0) is -16777216, so the length is -16777160 +
                            // 16777216 = 56. The start is 2064 adjusted by the packed group sign.
                            // Index 86 is MintegralLandingPageView.
                            if (str.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 2064, (char) TextUtils.getTrimmedLength(""), -16777160 - Color.rgb(0, 0, 0))
                                    .intern())) {
                                index = 86;
                                break lookup;
                            }
                            break;
                        }
                    case 787683072:
                        // makeMeasureSpec(0, 0) is 0 and Color.red(0) is 0, so the start is 1024
                        // and the char is 0. The length is 12 while the window touch slop is below
                        // 256. Index 50 is MTGImageView.
                        if (str.equals(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 1024, (char) Color.red(0),
                                12 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                            index = 50;
                            break lookup;
                        }
                        break;
                    case 824636291:
                        // MeasureSpec.getSize(0) and View.getDefaultSize(0, 0) are both 0, so the
                        // start is 195 and the length is 21. Index 11 is InterVideoOutListener.
                        if (str.equals(decodeString(195 - View.MeasureSpec.getSize(0),
                                (char) (-1 - android.os.Process.getGidForName("")), 21 - View.getDefaultSize(0, 0))
                                .intern())) {
                            index = 11;
                            break lookup;
                        }
                        break;
                    case 830238336:
                        // resolveOpacity(0, 0) is 0, so the char is 17048. The length is 14 while
                        // the drawing cache size is below 2^24. Index 55 is MtgWallHandler.
                        if (str.equals(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1120,
                                (char) (Drawable.resolveOpacity(0, 0) + 17048),
                                14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            index = 55;
                            break lookup;
                        }
                        break;
                    case 849576491:
                        // getPackedPositionChild(0L) is -1, so the length is 19.
                        // MeasureSpec.getSize(0) is 0, so the start is 698. Index 33 is
                        // MintegralAdActivity.
                        if (str.equals(decodeString(View.MeasureSpec.getSize(0) + 698,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                18 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                            index = 33;
                            break lookup;
                        }
                        break;
                    case 879499863:
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // getPackedPositionGroup(0L) is 0, giving char 1088, and
                            // getPackedPositionChild(0L) is -1, giving length 50. The start is
                            // 1450 to 1452 from the CPU time's sign. Index 70 is
                            // MintegralVideoView.
                            if (str.equals(decodeString(1451 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (1088 - ExpandableListView.getPackedPositionGroup(0L)),
                                    49 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                                index = 70;
                                break lookup;
                            }
                            break;
                        }
                    case 888727913:
                        {
                            // getPackedPositionGroup(0L) is 0, so the start is 34. The char is
                            // 58345 to 58347 from the elapsed-realtime sign. A match gives index
                            // 1, MIntegralSDKFactory.
                            int start = 34 - ExpandableListView.getPackedPositionGroup(0L);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (str.equals(decodeString(start,
                                    (char) (58346 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    KeyEvent.normalizeMetaState(0) + 19).intern())) {
                                index = 1;
                                break lookup;
                            }
                            break;
                        }
                    case 892841421:
                        // The start is 928 while the tap timeout is below 65536. The char is
                        // getBitsPerPixel(0) plus 1. Index 45 is BrowserView, also reached through
                        // index 46.
                        if (str.equals(decodeString(928 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (ImageFormat.getBitsPerPixel(0) + 1), TextUtils.indexOf("", "") + 11).intern())) {
                            index = 45;
                            break lookup;
                        }
                        break;
                    case 897829864:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0) is 0.0, so the start is 1238. The length is 11
                            // while myPid() is below 4194304. Index 63 is the mtgjscommon
                            // BaseWebView.
                            if (str.equals(decodeString(1238 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                    (android.os.Process.myPid() >> 22) + 11).intern())) {
                                index = 63;
                                break lookup;
                            }
                            break;
                        }
                    case 923005467:
                        {
                            int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 53;
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The char is the max-volume sign minus 1, so 0 when getMaxVolume() is
                            // positive. Addition binds tighter than shift here, so the length adds
                            // 20 to the thread priority before shifting by 6. Priorities from -20
                            // to 19 become 0 to 39, which shifts to 0, so the length is 22. Index
                            // 2 is MTGRewardVideoActivity.
                            if (str.equals(decodeString(start, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22).intern())) {
                                index = 2;
                                break lookup;
                            }
                            break;
                        }
                    case 963675317:
                        {
                            int start = 368 - KeyEvent.normalizeMetaState(0);
                            // normalizeMetaState(0) is 0, so the start is 368. getMirror('0') is
                            // 48, so the char is 57142. The length is 50 whenever thread time is 0
                            // or more.
                            char key = (char) (AndroidCharacter.getMirror('0') + 57094);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (str.equals(decodeString(start, key,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 49)
                                    .intern())) {
                                index = 19;
                                break lookup;
                            }
                            break;
                        }
                    case 985183301:
                        if (str.equals(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 2273,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                50 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                            index = 93;
                            break lookup;
                        }
                        break;
                    case 989671232:
                        // Color.alpha(0) is 0, so the start is 1580. The char is -16749375 +
                        // 16777216 = 27841. The length is 26 while the tap timeout is below 65536.
                        // Index 73 is MintegralNativeEndCardView.
                        if (str.equals(decodeString(1580 - Color.alpha(0), (char) (-16749375 - Color.rgb(0, 0, 0)),
                                26 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                            index = 73;
                            break lookup;
                        }
                        break;
                    case 1014009286:
                        // combineMeasuredStates(0, 0) is 0, so the char is 17814. The start is
                        // 1664 while the scroll bar size is below 256. Index 75 is
                        // MintegralClickCTAView.
                        if (str.equals(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 1664,
                                (char) (17814 - View.combineMeasuredStates(0, 0)),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 21).intern())) {
                            index = 75;
                            break lookup;
                        }
                        break;
                    case 1027072306:
                        // The test is negated, so a mismatched string breaks out and ends as null.
                        // A match drops through to index 17, MTGBannerView, the same class the
                        // -931831919 key reaches via index 16.
                        if (!str.equals(decodeString(315 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (37150 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                TextUtils.indexOf("", '0') + 37).intern())) {
                            break;
                        }
                        index = 17;
                        break lookup;
                    case 1031717908:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (str.equals(decodeString((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 2498,
                                    (char) ((android.os.Process.myTid() >> 22) + 5482), Color.green(0) + 55).intern())) {
                                // step is flowState + 89, and flowSeed becomes step % 128. An even
                                // step returns index 61, BidManager, and an odd one returns index
                                // 99, MBRewardVideoActivity. With flowState 0, step is 89, odd,
                                // giving MBRewardVideoActivity; with flowState 1, step is 90,
                                // even, giving BidManager.
                                int step = flowState + 89;
                                flowSeed = step % 128;
                                if (step % 2 == 0) {
                                    index = 61;
                                    break lookup;
                                }
                                index = 99;
                                break lookup;
                            }
                            break;
                        }
                    case 1074855404:
                        {
                            // The start is 2120 while myPid() is below 4194304. The char is 29528
                            // while the scroll bar size is below 256. Index 87 is
                            // MintegralPlayableView.
                            int start = (android.os.Process.myPid() >> 22) + 2120;
                            char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 29528);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (str.equals(decodeString(start, key,
                                    20 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                                    .intern())) {
                                index = 87;
                                break lookup;
                            }
                            break;
                        }
                    case 1079743836:
                        // getPackedPositionGroup(0L) is 0, so the char is 34424. The start is 2194
                        // plus getOffsetAfter on empty text. Index 89 is OnMTGMediaViewListener.
                        if (str.equals(decodeString(TextUtils.getOffsetAfter("", 0) + 2194,
                                (char) (34424 - ExpandableListView.getPackedPositionGroup(0L)),
                                21 - TextUtils.indexOf("", '0', 0)).intern())) {
                            index = 89;
                            break lookup;
                        }
                        break;
                    case 1090486275:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The start is 1380 to 1382 from the packed child sign. The char is
                            // 30985 while the maximum key code is below 65536. Index 68 is
                            // MTGAlertDialog, shared with index 67.
                            if (str.equals(decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1381, (char) (30985 - (KeyEvent.getMaxKeyCode() >> 16)),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 52).intern())) {
                                index = 68;
                                break lookup;
                            }
                            break;
                        }
                    case 1134055712:
                        {
                            // MeasureSpec.getMode(0) is 0, so the char is 41733. PointF.length(0,
                            // 0) is 0.0, so the length is 12. Index 100 is the MBridge
                            // BaseActivity.
                            int start = TextUtils.getTrimmedLength("") + 2554;
                            char key = (char) (41733 - View.MeasureSpec.getMode(0));
                            float length = PointF.length(0.0F, 0.0F);
                            if (str.equals(decodeString(start, key, 12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                                index = 100;
                                break lookup;
                            }
                            break;
                        }
                    case 1138147458:
                        {
                            // getMode(0) is 0, so the start is 1153. A zero PointF length makes
                            // the char 35039. Index 57 is MtgBidCommonHandler.
                            int start = 1153 - View.MeasureSpec.getMode(0);
                            float length = PointF.length(0.0F, 0.0F);
                            if (str.equals(decodeString(start, (char) (35039 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 20).intern())) {
                                index = 57;
                                break lookup;
                            }
                            break;
                        }
                    case 1139753057:
                        // As in the 923005467 branch, the priority expression adds 20 before
                        // shifting by 6, which gives 0 across the -20 to 19 range, so the start is
                        // 916. getSize(0) is 0, so the char is 18799. Index 44 is BaseFragment.
                        if (str.equals(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 916,
                                (char) (View.MeasureSpec.getSize(0) + 18799), 11 - TextUtils.indexOf("", '0', 0))
                                .intern())) {
                            index = 44;
                            break lookup;
                        }
                        break;
                    case 1163838042:
                        // The start and char each come from indexOf on empty text. The length is
                        // 12 minus getCapsMode on empty text. A match gives index 25,
                        // WallFragment.
                        if (str.equals(decodeString(541 - TextUtils.indexOf("", '0', 0), (char) TextUtils.indexOf("", "", 0),
                                12 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                            index = 25;
                            break lookup;
                        }
                        break;
                    case 1164173445:
                        // getPackedPositionChild(0L) is -1, so the start is 2345.
                        // normalizeMetaState(0) is 0, so the char is 52103. Index 95 is the
                        // mtgsignalcommon WindVaneWebView.
                        if (str.equals(decodeString(2344 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (52103 - KeyEvent.normalizeMetaState(0)),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 59).intern())) {
                            index = 95;
                            break lookup;
                        }
                        break;
                    case 1194888483:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The start is 668 whenever thread time is 0 or more.
                            // getPackedPositionGroup(0L) and getDefaultSize(0, 0) are both 0, so
                            // the char is 0 and the length is 15. Index 31 is TabListFragment.
                            if (str.equals(decodeString((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 667,
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    View.getDefaultSize(0, 0) + 15).intern())) {
                                index = 31;
                                break lookup;
                            }
                            break;
                        }
                    case 1253985693:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0) is 0.0, so the start is 823. The char is 40534 and
                            // the length 25 while both shifted values stay under their limits.
                            // Index 39 is ImpressionCampaignExModel.
                            if (str.equals(decodeString(823 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40534),
                                    25 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                                index = 39;
                                break lookup;
                            }
                            break;
                        }
                    case 1297340448:
                        // Color.red(0) is 0, so the char is 0. The start is 283 while the edge
                        // slop is below 65536. Index 15 is InterstitialListener.
                        if (str.equals(decodeString(283 - (ViewConfiguration.getEdgeSlop() >> 16), (char) Color.red(0),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 20).intern())) {
                            index = 15;
                            break lookup;
                        }
                        break;
                    case 1306792763:
                        {
                            // getAbsoluteGravity(0, 0) is 0, so the start is 440. The length is 27
                            // to 29 from the CPU time's sign. A match gives index 21,
                            // MTGInterstitialVideoHandler.
                            int start = 440 - Gravity.getAbsoluteGravity(0, 0);
                            char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (str.equals(decodeString(start, key, 28 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))
                                    .intern())) {
                                index = 21;
                                break lookup;
                            }
                            break;
                        }
                    case 1331885131:
                        {
                            int start = 1172 - TextUtils.indexOf("", "", 0, 0);
                            // Color.alpha(0) is 0, so the char is 0. The start is 1172 less
                            // indexOf on empty text. The length is 15 whenever thread time is 0 or
                            // more. Index 58 is LoadingActivity.
                            char key = (char) Color.alpha(0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (str.equals(decodeString(start, key,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 14)
                                    .intern())) {
                                index = 58;
                                break lookup;
                            }
                            break;
                        }
                    case 1355875652:
                        {
                            // getMirror('0') is 48, so the char is 9781. The length is 53 to 55
                            // from the elapsed-realtime sign. A match gives index 66, the
                            // mtgjscommon WindVaneWebView.
                            int start = KeyEvent.keyCodeFromString("") + 1311;
                            char key = (char) (AndroidCharacter.getMirror('0') + 9733);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (str.equals(decodeString(start, key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54)
                                    .intern())) {
                                index = 66;
                                break lookup;
                            }
                            break;
                        }
                    case 1357502028:
                        // combineMeasuredStates(0, 0) and getSize(0) are both 0, so the start is
                        // 1008 and the length is 16. Index 49 is CommonJumpLoader.
                        if (str.equals(decodeString(View.combineMeasuredStates(0, 0) + 1008,
                                (char) (41917 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                View.MeasureSpec.getSize(0) + 16).intern())) {
                            index = 49;
                            break lookup;
                        }
                        break;
                    case 1448823153:
                        {
                            // makeMeasureSpec(0, 0) is 0, so the char is 0. The start is 95 while
                            // the edge slop is below 65536. Index 4 is AbstractActivity.
                            int start = 95 - (ViewConfiguration.getEdgeSlop() >> 16);
                            char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (str.equals(decodeString(start, key,
                                    17 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                                    .intern())) {
                                index = 4;
                                break lookup;
                            }
                            break;
                        }
                    case 1491724830:
                        {
                            int start = TextUtils.indexOf("", "", 0) + 867;
                            // getDeadChar(0, 0) is passed as the char. The length is 36 to 38 from
                            // the packed group sign. A match gives index 42, WallView.
                            char key = (char) KeyEvent.getDeadChar(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (str.equals(decodeString(start, key,
                                    37 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                    .intern())) {
                                index = 42;
                                break lookup;
                            }
                            break;
                        }
                    case 1505622627:
                        // The length is 16 while the drawing cache size stays below 2^24. Index 90
                        // is BannerAdListener.
                        if (str.equals(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 2217,
                                (char) (TextUtils.indexOf("", "") + 11080),
                                16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            index = 90;
                            break lookup;
                        }
                        break;
                    case 1541095059:
                        // Color.blue(0) is 0, so the char is 0. The test is negated, so only a
                        // match falls through to index 34, BottomRefreshListView.
                        if (!str.equals(decodeString(717 - KeyEvent.getDeadChar(0, 0), (char) Color.blue(0),
                                21 - KeyEvent.keyCodeFromString("")).intern())) {
                            break;
                        }
                        index = 34;
                        break lookup;
                    case 1607057168:
                        {
                            // The start is 997 minus keyCodeFromString on empty text. The length
                            // is 11 to 13 from the timeout's sign.
                            int start = 997 - KeyEvent.keyCodeFromString("");
                            char key = (char) (45040 - TextUtils.indexOf("", "", 0));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (str.equals(decodeString(start, key,
                                    12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                                    .intern())) {
                                // This match leaves the block without setting index, so the preset
                                // 48 reaches the second switch and the key resolves to
                                // AppReceiver.
                                break lookup;
                            }
                            break;
                        }
                    case 1658563378:
                        // getPackedPositionGroup(0L) is 0 and Color.alpha(0) is 0, so the start is
                        // 2566 and the length is 46. Index 101 is the MBridge BaseActivity.
                        if (str.equals(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 2566,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 41466), 46 - Color.alpha(0))
                                .intern())) {
                            index = 101;
                            break lookup;
                        }
                        break;
                    case 1659288939:
                        // The priority shift is 0 for priorities from -20 to 19, so the char is
                        // 34406. Index 38 is WallService.
                        if (str.equals(decodeString(811 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (34406 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                TextUtils.getOffsetAfter("", 0) + 11).intern())) {
                            index = 38;
                            break lookup;
                        }
                        break;
                    case 1704806948:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The start is 1366 whenever thread time is 0 or more. The char adds
                            // the byte-cast modifier mask to 33307. getMinVolume() is 0.0, so the
                            // length is 14. Index 67 is MTGAlertDialog.
                            int start = 1367
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 33307);
                            float minVolume = AudioTrack.getMinVolume();
                            if (str.equals(decodeString(start, key, 14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                                index = 67;
                                break lookup;
                            }
                            break;
                        }
                    case 1746536452:
                        {
                            // Color.rgb(0, 0, 0) is -16777216, so the start is -16777216 +
                            // 16778465 = 1249. The length is 45 to 47 from the timeout's sign. A
                            // match gives index 64, the same mtgjscommon BaseWebView the
                            // -1061727315 branch picks on an even step.
                            int start = Color.rgb(0, 0, 0) + 16778465;
                            char key = (char) (44814 - TextUtils.lastIndexOf("", '0'));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (str.equals(decodeString(start, key,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 46)
                                    .intern())) {
                                index = 64;
                                break lookup;
                            }
                            break;
                        }
                    case 1792690910:
                        {
                            // A zero PointF length makes the length 22. The char is 43782 while
                            // the key repeat timeout is below 65536.
                            int start = TextUtils.lastIndexOf("", '0', 0) + 419;
                            char key = (char) (43782 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            float length = PointF.length(0.0F, 0.0F);
                            if (str.equals(decodeString(start, key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22).intern())) {
                                // handlerIndex is still 20 here, because only the -2083223016
                                // branch changes it and a call runs a single case. The key
                                // therefore maps to MTGInterstitialHandler.
                                index = handlerIndex;
                                break lookup;
                            }
                            break;
                        }
                    case 1884374718:
                        {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The start is 467 to 469 from the uptime sign. The char is 22535 to
                            // 22537 from the CPU time's sign. A match gives index 22,
                            // MTGRewardVideoHandler.
                            if (str.equals(decodeString(468 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22536),
                                    TextUtils.lastIndexOf("", '0') + 22).intern())) {
                                index = 22;
                                break lookup;
                            }
                            break;
                        }
                    case 1991923194:
                        {
                            // Color.blue(0) is 0, so the start is 1103. complexToFraction of zeros
                            // is 0, so the length is 17. Index 54 is RoverCampaignUnit.
                            int start = 1103 - Color.blue(0);
                            char key = (char) (TextUtils.getOffsetBefore("", 0) + 35638);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (str.equals(decodeString(start, key,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17).intern())) {
                                index = 54;
                                break lookup;
                            }
                            break;
                        }
                    case 2004707743:
                        // The start is getBitsPerPixel(0) plus 1756. The char is 0 while the tap
                        // timeout is below 65536. Index 78 is MintegralBaseView, the class index
                        // 77 also returns.
                        if (str.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 1756,
                                (char) (ViewConfiguration.getTapTimeout() >> 16), 49 - TextUtils.getTrimmedLength(""))
                                .intern())) {
                            index = 78;
                            break lookup;
                        }
                        break;
                    case 2038381641:
                        // Color.red(0) is 0, so the start is 683. The char is 32677 while the tap
                        // timeout is below 65536. Index 32 is ShuffleFragment.
                        if (str.equals(decodeString(683 - Color.red(0), (char) (32677 - (ViewConfiguration.getTapTimeout() >> 16)),
                                TextUtils.lastIndexOf("", '0') + 16).intern())) {
                            index = 32;
                            break lookup;
                        }
                        break;
                    case 2095560678:
                        if (str.equals(decodeString(1225 - ExpandableListView.getPackedPositionChild(0L),
                                (char) View.resolveSizeAndState(0, 0, 0), 12 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                            // step is flowState + 55, and flowSeed becomes step % 128. An odd step
                            // gives index 62, BidResponsed. An even step gives 124, which has no
                            // case below and so returns null. With flowState 0, step is 55 and
                            // BidResponsed is returned; with flowState 1, step is 56 and the
                            // result is null.
                            int step = flowState + 55;
                            flowSeed = step % 128;
                            index = step % 2 == 0 ? 124 : 62;
                            break lookup;
                        }
                        break;
                    case 2118015322:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The start is 939 whenever thread time is 0 or more. A positive max
                            // volume makes the char 0. The length is 43 while the tap timeout is
                            // below 65536. Index 46 is BrowserView.
                            if (str.equals(decodeString((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 938,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    43 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                                index = 46;
                                break lookup;
                            }
                            break;
                        }
                    // A hash not listed here lands in default. The break that follows leaves the
                    // switch and drops to the index = -1 line, like a failed string check.
                    default:
                        break;
                }
                // Only reached without a match. -1 has no case in the second switch, so the method
                // returns null instead of throwing.
                index = -1;
            }
            // Translates the index into a class literal. Many pairs of adjacent indices share one
            // class, so two different keys can return the same Class object. Indices with no case,
            // such as -1, 109 and 124, return null.
            switch (index) {
                case 0:
                    return MTGConfiguration.class;
                case 1:
                    return MIntegralSDKFactory.class;
                case 2:
                    return MTGRewardVideoActivity.class;
                case 3:
                    return VideoWebViewActivity.class;
                case 4:
                    return AbstractActivity.class;
                case 5:
                    return com.mintegral.msdk.video.js.activity.AbstractJSActivity.class;
                case 6:
                    return MTGActivity.class;
                case 7:
                    return MTGCommonActivity.class;
                case 8:
                    return MTGAuthorityActivity.class;
                case 9:
                    return com.mintegral.msdk.out.Campaign.class;
                case 10:
                    return com.mintegral.msdk.base.entity.CampaignEx.class;
                case 11:
                    return com.mintegral.msdk.videocommon.listener.InterVideoOutListener.class;
                case 12:
                    return com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener.class;
                case 13:
                    return com.mintegral.msdk.out.RewardVideoListener.class;
                case 14:
                    return MTGInterstitialActivity.class;
                case 15:
                    return com.mintegral.msdk.out.InterstitialListener.class;
                case 16:
                // Indices 16 and 17 both give MTGBannerView, one from the -931831919 key and one
                // from the 1027072306 key.
                case 17:
                    return MTGBannerView.class;
                case 18:
                case 19:
                    return MTGBannerWebView.class;
                case 20:
                    return MTGInterstitialHandler.class;
                case 21:
                    return MTGInterstitialVideoHandler.class;
                case 22:
                    return MTGRewardVideoHandler.class;
                case 23:
                    return MTGBidInterstitialVideoHandler.class;
                case 24:
                    return MTGBidRewardVideoHandler.class;
                case 25:
                case 26:
                    return WallFragment.class;
                case 27:
                    return com.mintegral.msdk.out.NativeListener.class;
                case 28:
                    return com.mintegral.msdk.out.NativeListener.NativeTrackingListener.class;
                case 29:
                    return com.mintegral.msdk.out.NativeListener.NativeAdListener.class;
                case 30:
                    return AppWallTrackingListener.class;
                case 31:
                    return TabListFragment.class;
                case 32:
                    return ShuffleFragment.class;
                case 33:
                    return MintegralAdActivity.class;
                case 34:
                    return BottomRefreshListView.class;
                case 35:
                    return TabPageIndicator.class;
                case 36:
                case 37:
                    {
                        // Beyond returning WallViewPager for indices 36 and 37, this case sets
                        // flowSeed to (flowState + 119) % 128. The class it returns is fixed, but
                        // this write changes what the parity-based branches choose on later calls.
                        Class<WallViewPager> viewPagerClass = WallViewPager.class;
                        int step = flowState + 119;
                        flowSeed = step % 128;
                        return viewPagerClass;
                    }
                case 38:
                    return WallService.class;
                case 39:
                    return ImpressionCampaignExModel.class;
                case 40:
                    return TabListView.class;
                case 41:
                case 42:
                    return WallView.class;
                case 43:
                    return com.mintegral.msdk.base.entity.CampaignUnit.class;
                case 44:
                    return com.mintegral.msdk.base.fragment.BaseFragment.class;
                case 45:
                case 46:
                    return com.mintegral.msdk.base.webview.BrowserView.class;
                case 47:
                    return com.mintegral.msdk.base.webview.WebViewFragment.class;
                // Index 48 is the preset value, reached only by the 1607057168 branch, which
                // matches without assigning an index of its own.
                case 48:
                    return AppReceiver.class;
                case 49:
                    return com.mintegral.msdk.click.CommonJumpLoader.class;
                case 50:
                case 51:
                    return MTGImageView.class;
                case 52:
                    return MIntegralSDK.class;
                case 53:
                    return MIntegralConstans.class;
                case 54:
                    return RoverCampaignUnit.class;
                case 55:
                    return MtgWallHandler.class;
                case 56:
                    return MTGOfferWallHandler.class;
                case 57:
                    return MtgBidCommonHandler.class;
                case 58:
                    return com.mintegral.msdk.out.LoadingActivity.class;
                case 59:
                    return com.mintegral.msdk.out.IDownloadListener.class;
                case 60:
                    return com.mintegral.msdk.interstitial.jscommon.interstitial.class;
                case 61:
                    return BidManager.class;
                case 62:
                    return BidResponsed.class;
                case 63:
                case 64:
                    return com.mintegral.msdk.mtgjscommon.base.BaseWebView.class;
                case 65:
                // Indices 65 and 66 share the mtgjscommon WindVaneWebView. The mtgsignalcommon
                // class of the same simple name is returned for 94 and 95, so the package matters
                // when comparing results.
                case 66:
                    return com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView.class;
                case 67:
                case 68:
                    return MTGAlertDialog.class;
                case 69:
                case 70:
                    return MintegralVideoView.class;
                case 71:
                case 72:
                    return MintegralVastEndCardView.class;
                case 73:
                case 74:
                    return MintegralNativeEndCardView.class;
                case 75:
                case 76:
                    return MintegralClickCTAView.class;
                case 77:
                case 78:
                    return MintegralBaseView.class;
                case 79:
                case 80:
                    return MintegralClickMiniCardView.class;
                case 81:
                case 82:
                    return MintegralContainerView.class;
                case 83:
                case 84:
                    return MintegralH5EndCardView.class;
                case 85:
                case 86:
                    return MintegralLandingPageView.class;
                case 87:
                case 88:
                    return MintegralPlayableView.class;
                case 89:
                    return OnMTGMediaViewListener.class;
                case 90:
                    return com.mintegral.msdk.out.BannerAdListener.class;
                case 91:
                    // The signal package's AbstractJSActivity is returned here, distinct from the
                    // video.js.activity class of the same simple name that index 5 gives.
                    return com.mintegral.msdk.video.signal.activity.AbstractJSActivity.class;
                case 92:
                case 93:
                    return com.mintegral.msdk.mtgsignalcommon.base.BaseWebView.class;
                case 94:
                case 95:
                    return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                case 96:
                case 97:
                    return DomainMTGCommonActivity.class;
                case 98:
                case 99:
                    return com.mbridge.msdk.newreward.player.MBRewardVideoActivity.class;
                case 100:
                case 101:
                    return BaseActivity.class;
                // Covers -1 from a failed or unknown key, and the 109 and 124 values that some
                // parity branches produce. In each of those cases resolveClass returns null.
                default:
                    return null;
            }
        }
    }
}
