/*
 * Builds a string-keyed table of handlers that lets the bridge layer reach MBridge objects. Each
 * entry pairs a key, returned by decodeKey from three computed arguments and interned, with a
 * BridgeBase.Handler. The handler casts the first one or two elements of its argument list to
 * CampaignEx, MBBannerView with BannerAdListener, MBridgeIds or RewardInfo, and passes them to a
 * static access$ method of CampaignFieldReader. Each call to buildHandlers fills a new HashMap in
 * one pass and returns it. Before returning, it also updates the static callIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract BridgeBase subtype whose only shown concrete form is the nested CampaignFieldReader.
 * The three static int fields start at 1, 0 and 0 and are shared by every instance in the process.
 */
public abstract class CampaignFieldAccessor extends BridgeBase {

    private static int stateSeed = 1;
    private static int stateIndex;
    private static int stateParity;

    /**
     * Final concrete accessor whose buildHandlers routes each key to one static access$ method.
     * The static fields callCounter, callIndex, keyChars and keyMask belong to the class, not to
     * any instance, so every reader shares them.
     */
    public static final class CampaignFieldReader extends CampaignFieldAccessor {

        private static int callCounter = 1;
        private static int callIndex;
        private static char[] keyChars;
        private static long keyMask;

        // Maps each decoded key to a handler that reads a campaign, reward or id value,
        // or attaches a banner listener.
        @Override
        final Map<String, BridgeBase.Handler> buildHandlers() {
            // A new map is built on every call, so callers that change the returned map do not
            // affect later calls. If two decoded keys were equal, the later put would replace the
            // earlier handler.
            Map<String, BridgeBase.Handler> map = new HashMap<>();
            // Each key argument mixes a literal with a platform call. Only the resulting numbers
            // reach decodeKey, and nothing else here reads them. intern() returns the pooled
            // instance of the decoded string. Lookups still match by equals, as HashMap does.
            map.put(decodeKey(1767 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (29983 - Color.green(0)),
                    TextUtils.getCapsMode("", 0, 0) + 15).intern(), new BridgeBase.Handler() {
                // This handler reads nothing from the list or the context, so it accepts any
                // argument list, including an empty one.
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35300();
                }
            });
            map.put(decodeKey((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1782,
                    (char) (-1 - TextUtils.lastIndexOf("", '0')), (ViewConfiguration.getFadingEdgeLength() >> 16) + 14)
                    .intern(), new BridgeBase.Handler() {
                // In this handler and those like it, the first list element is cast to the named
                // type. An empty list throws IndexOutOfBoundsException, and an element of another
                // type throws ClassCastException before the access$ method runs. A null element
                // passes the cast unchanged.
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$36400((CampaignEx) list.get(0));
                }
            });
            map.put(decodeKey((byte) KeyEvent.getModifierMetaStateMask() + 1797,
                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), (ViewConfiguration.getTouchSlop() >> 8) + 11)
                    .intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$36700((CampaignEx) list.get(0));
                }
            });
            // View.resolveSizeAndState(0, 0, 0) gives 0 for a zero size under an unspecified spec,
            // so this start value is 1807.
            int sizeStateOffset = View.resolveSizeAndState(0, 0, 0) + 1807;
            // PointF.length(0, 0) is the length of a zero vector, 0.0. The nested ternary below
            // turns it into a sign of -1, 0 or 1, which gives 0 here, so the char passed is 48682.
            float length = PointF.length(0.0F, 0.0F);
            map.put(decodeKey(sizeStateOffset, (char) (48682 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                    (ViewConfiguration.getTouchSlop() >> 8) + 11).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35900((CampaignEx) list.get(0));
                }
            });
            map.put(decodeKey(View.MeasureSpec.getMode(0) + 1818, (char) (58391 - (ViewConfiguration.getEdgeSlop() >> 16)),
                    11 - TextUtils.indexOf("", "", 0)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$36000((CampaignEx) list.get(0));
                }
            });
            int indexOffset = TextUtils.indexOf("", "", 0) + 1829;
            char flingChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The packed position is compared with zero to yield -1, 0 or 1, and 10 is added to
            // that sign for the third argument.
            map.put(decodeKey(indexOffset, flingChar, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10).intern(),
                    new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$36200((CampaignEx) list.get(0));
                }
            });
            int scrollDelayOffset = 1839 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            // AudioTrack.getMinVolume() returns 0.0, so the sign expression below gives 0 and the
            // char argument is 0.
            float minVolume = AudioTrack.getMinVolume();
            map.put(decodeKey(scrollDelayOffset, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    7 - KeyEvent.normalizeMetaState(0)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35700((CampaignEx) list.get(0));
                }
            });
            // This entry differs from the others because it takes two arguments. The handler below
            // reads a banner view at index 0 and a listener at index 1.
            map.put(decodeKey(1845 - TextUtils.indexOf("", '0', 0, 0), (char) (TextUtils.indexOf("", "") + 38202),
                    View.MeasureSpec.getSize(0) + 23).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    // The banner call returns nothing, so the handler returns null. Callers get no
                    // value from this key. A list with fewer than two elements throws before the
                    // call.
                    CampaignFieldAccessor.CampaignFieldReader.access$36300((MBBannerView) list.get(0), (BannerAdListener) list.get(1));
                    return null;
                }
            });
            map.put(decodeKey(Color.green(0) + 1869, (char) (30409 - TextUtils.indexOf("", "", 0, 0)),
                    9 - (android.os.Process.myTid() >> 22)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35600((CampaignEx) list.get(0));
                }
            });
            int trimmedOffset = 1878 - TextUtils.getTrimmedLength("");
            char touchSlopChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            map.put(decodeKey(trimmedOffset, touchSlopChar, (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 15)
                    .intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35800((CampaignEx) list.get(0));
                }
            });
            map.put(decodeKey(1893 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 56301), TextUtils.getOffsetBefore("", 0) + 17)
                    .intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35400((CampaignEx) list.get(0));
                }
            });
            map.put(decodeKey(TextUtils.indexOf("", "") + 1910,
                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 27142),
                    14 - KeyEvent.normalizeMetaState(0)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35500((CampaignEx) list.get(0));
                }
            });
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. So the
            // first argument is -16775292 + 16777216 = 1924. That equals the previous entry's 1910
            // plus its third argument of 14 (14 - normalizeMetaState(0), where
            // normalizeMetaState(0) is 0).
            map.put(decodeKey(-16775292 - Color.rgb(0, 0, 0), (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                    12 - View.resolveSize(0, 0)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35200((CampaignEx) list.get(0));
                }
            });
            // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so this start is 1936. That
            // matches 1924 plus the previous entry's 12 (12 - View.resolveSize(0, 0), where
            // resolveSize(0, 0) is 0).
            int argbOffset = 1936 - Color.argb(0, 0, 0, 0);
            char metaStateChar = (char) KeyEvent.normalizeMetaState(0);
            float minVolume1 = AudioTrack.getMinVolume();
            map.put(decodeKey(argbOffset, metaStateChar, (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 8).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35100((CampaignEx) list.get(0));
                }
            });
            map.put(decodeKey((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1944,
                    (char) ((android.os.Process.myPid() >> 22) + 9733), Drawable.resolveOpacity(0, 0) + 17).intern(),
                    new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$35000((CampaignEx) list.get(0));
                }
            });
            map.put(decodeKey(1960 - TextUtils.lastIndexOf("", '0'), (char) (4750 - android.os.Process.getGidForName("")),
                    13 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$34800((CampaignEx) list.get(0));
                }
            });
            map.put(decodeKey(1974 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) TextUtils.indexOf("", ""),
                    9 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$34900((CampaignEx) list.get(0));
                }
            });
            // Color.blue(0) extracts the low byte of 0, giving 1983. TypedValue.complexToFloat(0)
            // is 0.0, so its sign below leaves the char at 50376.
            int blueOffset = Color.blue(0) + 1983;
            float complexToFloat = TypedValue.complexToFloat(0);
            map.put(decodeKey(blueOffset, (char) (50376 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                    Color.argb(0, 0, 0, 0) + 13).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$34700((CampaignEx) list.get(0));
                }
            });
            int measureSpecOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1996;
            // While the device is up, uptimeMillis is positive. Its sign is then 1, and
            // subtracting 1 passes char 0. complexToFraction(0, 0, 0) gives 0.0, so the third
            // argument is 12.
            long uptimeMillis = SystemClock.uptimeMillis();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            map.put(decodeKey(measureSpecOffset, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$34400((CampaignEx) list.get(0));
                }
            });
            int maxFlingOffset = 2008 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float length1 = PointF.length(0.0F, 0.0F);
            map.put(decodeKey(maxFlingOffset, (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                    (KeyEvent.getMaxKeyCode() >> 16) + 10).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$34500((CampaignEx) list.get(0));
                }
            });
            // The char argument below is 1 minus the sign of the process CPU time. When that time
            // is positive, the result is 0, and the third argument becomes 21 plus
            // getOffsetAfter("", 0).
            int longPressOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2018;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            map.put(decodeKey(longPressOffset, (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                    TextUtils.getOffsetAfter("", 0) + 21).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    // This handler and the next expect an MBridgeIds as their only needed
                    // argument, rather than a CampaignEx.
                    return CampaignFieldAccessor.CampaignFieldReader.access$36500((MBridgeIds) list.get(0));
                }
            });
            // The priority offset adds 20 to the calling thread's priority and shifts right by 6.
            // Priorities from -20 to 19 give 0..39, which shifts to 0, so the third argument is 16
            // for those values.
            map.put(decodeKey((ViewConfiguration.getEdgeSlop() >> 16) + 2039,
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    16 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$36800((MBridgeIds) list.get(0));
                }
            });
            int trimmedLengthOffset = 2055 - TextUtils.getTrimmedLength("");
            char lastIndexChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            long uptimeMillis1 = SystemClock.uptimeMillis();
            // The sign of uptimeMillis is 1 while uptime is positive, which makes the third
            // argument 20.
            map.put(decodeKey(trimmedLengthOffset, lastIndexChar, (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 19).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    // This and the next two handlers, after it, take a RewardInfo at index 0. The
                    // last entry goes back to a CampaignEx.
                    return CampaignFieldAccessor.CampaignFieldReader.access$36900((RewardInfo) list.get(0));
                }
            });
            map.put(decodeKey((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2075,
                    (char) (64577 - TextUtils.indexOf("", "")), (byte) KeyEvent.getModifierMetaStateMask() + 14)
                    .intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$36100((RewardInfo) list.get(0));
                }
            });
            map.put(decodeKey(2088 - KeyEvent.normalizeMetaState(0), (char) View.resolveSize(0, 0),
                    15 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$36600((RewardInfo) list.get(0));
                }
            });
            int indexOfCharOffset = TextUtils.indexOf("", '0', 0) + 2104;
            float length2 = PointF.length(0.0F, 0.0F);
            // The third argument is 28 minus the scroll bar size shifted right by 8. It is 28 when
            // the scroll bar size is below 256.
            map.put(decodeKey(indexOfCharOffset, (char) (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1),
                    28 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignFieldAccessor.CampaignFieldReader.access$34600((CampaignEx) list.get(0));
                }
            });
            // callCounter is only read here, so the same counter value gives the same result on
            // every call.
            int nextCounter = CampaignFieldAccessor.CampaignFieldReader.callCounter + 43;
            // With a non-negative counter, the remainder stays in 0..127. For example, a counter
            // of 1 gives 44 % 128 = 44.
            callIndex = nextCounter % 128;
            // The map is returned without a read-only wrapper, so the caller may add or replace
            // entries.
            return map;
        }
    }
}
