/*
 * Exposes a fixed set of Five ad SDK classes and member calls to the bridge framework inherited
 * from BridgeBase, under names that are stored encoded and rebuilt at run time. findClassByName
 * narrows a requested name by its hash, confirms it with equals against a decoded name, then maps
 * a numeric index to a class literal. getHandlers builds a map from decoded member names to
 * Handler2 callbacks; each callback casts its argument list and delegates to a private static
 * helper that makes the SDK call. decodeString and decodeIntArray keep their working values in
 * static fields of DecodeState4 and CipherState and lock on those classes while running. Every
 * static helper updates the two shared counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of BridgeBase. Apart from the constructor and getSdkVersion, its overrides are
 * package-private, and all other members are static, so every instance shares the counters and
 * decoding tables below.
 */
public final class FiveAdBridge extends BridgeBase {

    /**
     * Paired with stateCounter: each static helper adds a constant to one of them and stores the
     * sum modulo 128 in the other, so both stay between 0 and 127.
     */
    private static int callCounter;
    /**
     * Starts at 1 while callCounter starts at 0. Being private, it is read and written only inside
     * this class.
     */
    private static int stateCounter = 1;
    /**
     * Alternative table for decodeString, read only when encodedBytes is null. Each entry then
     * goes through the same add-shift-then-XOR step as a byte, but at short width.
     */
    private static short[] encodedShorts;
    /**
     * Added to decodeString's offset argument to give the code of the first character of every
     * decoded string.
     */
    private static int seedA = 1472771912;
    /**
     * Added to decodeString's startIndex to turn it into a table slot. Callers pass start values
     * just below minus this number, so for example -254671373 plus 254671373 lands on slot 0.
     */
    private static int seedB = 254671373;
    /**
     * Added to decodeString's length argument to give the number of characters to produce. A sum
     * of -1 means the count is instead stored in the table at the start slot.
     */
    private static int shiftAmount = 76;
    /**
     * Packed data for decodeString. Each string occupies a run of slots read from its highest
     * index down toward its start slot, and each byte stores a difference from the previous
     * character once the shift and mask are applied.
     */
    private static byte[] encodedBytes = {
            -6, -77, -58, -28, -6, -49, -44, -55, -48, -3,
            -80, -12, -83, -64, -34, -12, -101, -94, -110, -76,
            -79, 123, -102, -105, -99, -102, -50, 123, -65, 120,
            -117, -87, -65, 70, 51, 48, 70, 48, 60, 60,
            72, 44, 65, 96, 32, 94, 23, 42, 72, 94,
            96, 74, 92, 68, 84, 93, 112, 59, 86, 69,
            118, 59, 118, 47, 66, 96, 118, 67, 73, 49,
            75, 51, 79, 96, 27, 97, -8, -2, -26, 0,
            -24, 4, 21, -48, 22, 6, -67, -10, 38, -79,
            -15, -10, -1, -9, -19, -30, 0, -10, 43, -76,
            -15, -1, -64, -86, -68, -92, -76, -67, -48, -117,
            -71, -68, -94, -28, -116, -66, -85, -88, -66, -88,
            -76, -76, -64, -92, -71, -40, -104, -42, -113, -94,
            -64, -42, -113, 121, -117, 115, -125, -116, -97, 90,
            -120, -117, 113, -77, 99, 116, -109, 108, -108, -107,
            101, -116, -125, 125, -107, 116, -91, 94, 113, -113,
            -91, 70, 75, 64, 71, 116, 39, 107, 28, 70,
            69, 116, 42, 99, 33, 72, 119, 21, 87, 70,
            -102, 84, -124, -126, -104, 109, -127, -127, 122, 115,
            -116, 112, -123, -92, 100, -94, 91, 110, -116, -94,
            81, -114, 125, 5, 7, 53, -1, -1, 29, 5,
            35, 12, 3, 63, -18, 18, 18, 11, 4, 29,
            1, 22, 53, -11, 51, -20, -1, 29, 51, -30,
            31, 14, -5, -33, -3, -26, -6, -35, -1, -1,
            -38, 17, -54, -16, -16, -23, -30, -5, -33, -12,
            19, -45, 17, -54, -35, -5, 17, -64, -3, -20,
            83, 79, 99, 77, 89, 77, 89, 106, 67, 119,
            48, 67, 97, 119, 38, 99, 82, 95, 73, 91,
            67, 83, 92, 111, 58, 85, 68, 117, 42, 97,
            68, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0
    };
    /**
     * Keys for decodeIntArray. Entries 0 to 15 are XORed in one per round, and entries 16 and 17
     * are XORed into the two halves after the last round, so the table needs at least 18 entries.
     */
    private static int[] iDecodeTable = {
            720882266, -1416870603, -1425046455, 1231524284, 1273029799, -203038938,
            -1793209744, -1184030495, -1761341783, -140480542, 1393988058, -1714034617,
            -33552292, -1721199414, -1669486875, -1091957586, 1093468038, -1092358794
    };

    /**
     * Passes the string straight to BridgeBase; nothing else needs setting up because all lookup
     * tables are static.
     */
    public FiveAdBridge(String s) {
        super(s);
    }

    @Override
    public final String getSdkVersion() {
        // Reports the SDK's own semantic version string, so the value reflects the library linked
        // at run time rather than anything kept in this class.
        return FiveAd.getSdkSemanticVersion();
    }

    /**
     * Returns the class literal for a supported name, or null for an unknown one. The hash only
     * narrows the candidates and String.equals against the decoded name decides, so a name that
     * merely shares a hash still yields null.
     */
    @Override
    final Class findClassByName(String className) {
        final Class clazz;
        // The default of 2 (FiveAdConfig) is what the case for hash -939888073 returns, because on
        // a match that case breaks without assigning an index.
        int classIndex = 2;
        int hashCode = className.hashCode();
        // Stays 0 (FiveAd) unless the case for hash -1836618638 sets it to 13. The case for
        // 2104624789 resolves to FiveAd through this variable.
        int matchedIndex = 0;
        // Pre-select by hash, then confirm against the encoded class name.
        switch (hashCode) {
            // Sets matchedIndex to 13 before the comparison, so a match returns AdActivity through
            // it, while a mismatch still falls to -1.
            case -1836618638:
                {
                    matchedIndex = 13;
                    // Each decodeString argument mixes a constant with a platform call. Together
                    // the sums pick the table start, shift, first-character offset, mask and
                    // length, so changing any single term changes which name is rebuilt.
                    int startIndex = -254671307 - ExpandableListView.getPackedPositionChild(0L);
                    short shiftValue = (short) (-62 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    int offset = -1472771847 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    // intern() returns the canonical String instance, but equals compares content,
                    // so the match does not depend on interning.
                    if (className.equals(decodeString(startIndex, shiftValue, offset,
                            (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 66).intern())) {
                        classIndex = matchedIndex;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -1782131271:
                if (className.equals(decodeString(-254671241 - TextUtils.getTrimmedLength(""),
                        (short) (126 - View.combineMeasuredStates(0, 0)),
                        ExpandableListView.getPackedPositionType(0L) - 1472771842,
                        (byte) (TextUtils.indexOf("", '0', 0, 0) + 1), View.resolveSizeAndState(0, 0, 0) - 46).intern())) {
                    int temp = callCounter + 99;
                    stateCounter = temp % 128;
                    if (temp % 2 == 0) {
                        classIndex = 8;
                        break;
                    }
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case -962125644:
                // decodeIntArray yields two characters per int, so these 12 ints give 24
                // characters. The length 23 - Color.green(0) is 23, because the green channel of 0
                // is 0, so the first 23 characters are kept.
                if (className.equals(decodeIntArray(new int[]{-538768864, 1531606709, -1757149766, 1349277739,
                        -1539786459, -1519254562, 2087013407, 800091799, 44044394, -1017300190, -1521896545,
                        -707005203}, 23 - Color.green(0)).intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case -939888073:
                if (className.equals(decodeString(-254671368 - View.combineMeasuredStates(0, 0),
                        (short) (47 - View.combineMeasuredStates(0, 0)),
                        (ViewConfiguration.getLongPressTimeout() >> 16) - 1472771842,
                        (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -64 - Color.red(0)).intern())) {
                    // On a match classIndex keeps its initial 2, which the second switch maps to
                    // FiveAdConfig.
                    break;
                }
                classIndex = -1;
                break;
            case -853874964:
                if (className.equals(decodeIntArray(new int[]{-538768864, 1531606709, -1804402089, -1100485543,
                        -1094614513, 1637096605}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 12).intern())) {
                    int temp = callCounter + 11;
                    stateCounter = temp % 128;
                    if (temp % 2 == 0) {
                        classIndex = 3;
                        break;
                    }
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -735613671:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float length = PointF.length(0.0F, 0.0F);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeString(-254671296
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (short) (13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            -1472771812 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                            (android.os.Process.myPid() >> 22) - 49).intern())) {
                        classIndex = 14;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -624329424:
                if (className.equals(decodeString(-254671358 - TextUtils.lastIndexOf("", '0', 0),
                        (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 100),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1472771842,
                        (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), MotionEvent.axisFromString("") - 57)
                        .intern())) {
                    int temp = callCounter + 91;
                    stateCounter = temp % 128;
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -295916403:
                if (className.equals(decodeString(-254671271 - KeyEvent.getDeadChar(0, 0),
                        (short) (76 - MotionEvent.axisFromString("")),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1472771842, (byte) Color.alpha(0),
                        TextUtils.indexOf("", '0') - 44).intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case -189625759:
                {
                    int startIndex = -254671341 - TextUtils.indexOf("", '0');
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decodeString(startIndex,
                            (short) (-58 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            -1472771842 - KeyEvent.getDeadChar(0, 0), (byte) TextUtils.getOffsetAfter("", 0),
                            -58 - Color.argb(0, 0, 0, 0)).intern())) {
                        int temp = stateCounter + 11;
                        callCounter = temp % 128;
                        classIndex = 7;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -6611420:
                if (className.equals(decodeIntArray(new int[]{-538768864, 1531606709, -1525746190, 556566038,
                        496707883, -190997987, 1853319737, -1153976126}, android.os.Process.getGidForName("") + 16)
                        .intern())) {
                    int temp = stateCounter + 37;
                    callCounter = temp % 128;
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case 636996201:
                {
                    // Eight ints decode to 16 characters. The length is 13 plus the sign of
                    // uptimeMillis, so 14 characters are kept whenever uptime is positive.
                    int[] encodedName = {-538768864, 1531606709, -173846565, -433051915, -2110967104, -202865917,
                            1782911949, -2045409909};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeIntArray(encodedName,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13).intern())) {
                        classIndex = 8;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 890103511:
                // Eighteen ints give 36 characters. View.getDefaultSize(0, 0) is 0 for an
                // unspecified measure spec of size 0, so 35 characters are kept.
                if (className.equals(decodeIntArray(new int[]{282654654, 857011283, -1643812402, -1949334567,
                        -1727169734, -847358235, -1866973873, -640488882, -1861997851, 356912679, 1647469136,
                        1648814721, -360574604, 326081327, 2027296671, 1891317934, -1184314152, -1883164888},
                        View.getDefaultSize(0, 0) + 35).intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case 1252059573:
                {
                    int[] encodedName = {-538768864, 1531606709, -1757149766, 1349277739, -1184303893, -1075700935,
                            632654458, 2056165960, 1398407486, 1505970468};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // Ten ints give 20 characters. complexToFloat(0) is 0, so its sign adds
                    // nothing and 17 characters are kept.
                    if (className.equals(decodeIntArray(encodedName,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17).intern())) {
                        classIndex = 9;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 1508614908:
                if (className.equals(decodeIntArray(new int[]{-538768864, 1531606709, 290329911, 730648250,
                        -1522923890, -2137080094}, 11 - (android.os.Process.myTid() >> 22)).intern())) {
                    int temp = callCounter + 31;
                    stateCounter = temp % 128;
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case 1835584239:
                {
                    int startIndex = Color.green(0) - 254671323;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decodeString(startIndex,
                            (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 84),
                            TextUtils.indexOf("", '0') - 1472771841,
                            (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (ViewConfiguration.getTouchSlop() >> 8) - 58).intern())) {
                        classIndex = 11;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 1942443945:
                {
                    // Uses a reversed test: a mismatch sets -1 first, and only a match reaches
                    // index 1, which maps to CreativeType.
                    int[] encodedName = {683730733, 904681296, 1200120302, 1588034910, 1820996709, -1829757850};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (!className.equals(decodeIntArray(encodedName,
                            12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        classIndex = -1;
                        break;
                    }
                    classIndex = 1;
                    break;
                }
            case 2104624789:
                {
                    int startIndex = -254671373 - KeyEvent.keyCodeFromString("");
                    short shiftValue = (short) (41 - (ViewConfiguration.getEdgeSlop() >> 16));
                    int offset = -1472771842 - TextUtils.getTrimmedLength("");
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeString(startIndex, shiftValue, offset,
                            (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) - 70).intern())) {
                        // matchedIndex is still 0 here, so a match resolves to FiveAd.
                        classIndex = matchedIndex;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            // Any other hash is rejected without decoding anything.
            default:
                classIndex = -1;
                break;
        }
        // Turns the index into a class. -1, and any value outside 0 to 16, gives null.
        switch (classIndex) {
            case 0:
                clazz = FiveAd.class;
                break;
            case 1:
                clazz = CreativeType.class;
                break;
            case 2:
                clazz = FiveAdConfig.class;
                break;
            case 3:
            // Indexes 3 and 4 come from different names but both resolve to FiveAdCustomLayout;
            // likewise 13 and 14 both give AdActivity below.
            case 4:
                clazz = FiveAdCustomLayout.class;
                break;
            case 5:
                clazz = FiveAdFormat.class;
                break;
            case 6:
                clazz = FiveAdInterface.class;
                break;
            case 7:
                clazz = FiveAdInterstitial.class;
                break;
            case 8:
                clazz = FiveAdListener.class;
                break;
            case 9:
                clazz = FiveAdVideoReward.class;
                break;
            case 10:
                clazz = FiveAdState.class;
                break;
            case 11:
                clazz = FiveAdLoadListener.class;
                break;
            case 12:
                clazz = FiveAdViewEventListener.class;
                break;
            case 13:
            case 14:
                clazz = AdActivity.class;
                break;
            case 15:
                clazz = FiveAdInterstitialEventListener.class;
                break;
            case 16:
                clazz = FiveAdVideoRewardEventListener.class;
                break;
            default:
                clazz = null;
                break;
        }
        // A null here tells the caller that the name is not one this bridge knows.
        return clazz;
    }

    /**
     * Builds a fresh HashMap on every call, keyed by decoded member names. Each Handler2 takes the
     * call's argument list: index 0 holds the SDK object to act on and, for setters, index 1 holds
     * the listener to install.
     */
    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> handlers = new HashMap<>();

        handlers.put(decodeString(-254671212 - (ViewConfiguration.getTouchSlop() >> 8),
                (short) (-72 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                -1472771809 - TextUtils.getTrimmedLength(""), (byte) (-1 - ImageFormat.getBitsPerPixel(0)),
                -56 - ExpandableListView.getPackedPositionType(0L)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                // An empty list, or a different type at index 0, makes get or the cast throw
                // IndexOutOfBoundsException or ClassCastException before the SDK is touched.
                FiveAdConfig config = (FiveAdConfig) objects.get(0);
                return getAppId(config);
            }
        });

        handlers.put(decodeString(-254671194 - ExpandableListView.getPackedPositionChild(0L),
                (short) (View.MeasureSpec.getSize(0) - 127), View.combineMeasuredStates(0, 0) - 1472771809,
                (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16), -52 - TextUtils.getCapsMode("", 0, 0)).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                FiveAdInterface view = (FiveAdInterface) objects.get(0);
                // Reads through the FiveAdInterface type, so any ad object implementing that
                // interface works with this handler.
                return getSlotId(view);
            }
        });

        // Twelve ints give 24 characters. TextUtils.indexOf over an empty range returns -1, so the
        // length is 21.
        handlers.put(decodeIntArray(new int[]{1975908541, -469418724, -619268784, 1618548073, 638286416, -150618631,
                1096091467, 1244528762, 1142363547, -368093769, 706546046, -1554523241},
                TextUtils.indexOf("", '0', 0, 0) + 22).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                FiveAdInterface view = (FiveAdInterface) objects.get(0);
                return getFiveAdTag(view);
            }
        });
        // Float results below are reduced to their sign, -1, 0 or 1, by the nested comparisons so
        // that they can feed the integer and byte arguments of decodeString.
        int creativeTypeStart = View.combineMeasuredStates(0, 0) - 254671170;
        short creativeTypeShift = (short) (ExpandableListView.getPackedPositionGroup(0L) - 16);
        int creativeTypeOffset = (ViewConfiguration.getTouchSlop() >> 8) - 1472771809;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodeString(creativeTypeStart, creativeTypeShift, creativeTypeOffset,
                (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 46).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                FiveAdInterface view = (FiveAdInterface) objects.get(0);
                return getCreativeType(view);
            }
        });
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float shiftScrollFriction = ViewConfiguration.getScrollFriction();
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 254671142,
                (short) ((shiftScrollFriction > 0.0F ? 1 : shiftScrollFriction == 0.0F ? 0 : -1) + 17),
                -1472771808 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (byte) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.getTrimmedLength("") - 47).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                FiveAdInterface view = (FiveAdInterface) objects.get(0);
                return getAdParameter(view);
            }
        });

        // Fourteen ints give 28 characters. AudioTrack.getMinVolume() is 0.0, whose sign is 0, so
        // 26 characters are kept.
        int[] listenerGetterName = {1975908541, -469418724, -619268784, 1618548073, 638286416, -150618631, 1096091467,
                1244528762, 1513761701, 1947500446, -2110967104, -202865917, 1782911949, -2045409909};
        float listenerMinVolume = AudioTrack.getMinVolume();
        handlers.put(decodeIntArray(listenerGetterName,
                26 - (listenerMinVolume > 0.0F ? 1 : listenerMinVolume == 0.0F ? 0 : -1)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                FiveAdInterface view = (FiveAdInterface) objects.get(0);
                return getListener(view);
            }
        });

        handlers.put(decodeIntArray(new int[]{1542804737, 1219270746, -619268784, 1618548073, 638286416, -150618631,
                1096091467, 1244528762, 1513761701, 1947500446, -2110967104, -202865917, 1782911949, -2045409909},
                TextUtils.indexOf("", "", 0, 0) + 26).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                FiveAdInterface view = (FiveAdInterface) objects.get(0);
                // Installs the listener that the previous handler reads back. Both expect a
                // FiveAdInterface at index 0.
                FiveAdListener listener = (FiveAdListener) objects.get(1);
                // Returns null because the SDK setter has no result; every setter handler here
                // does the same.
                setListener(view, listener);
                return null;
            }
        });

        handlers.put(decodeString(Color.green(0) - 254671113,
                (short) (-84 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                KeyEvent.getDeadChar(0, 0) - 1472771809, (byte) (ViewConfiguration.getTouchSlop() >> 8),
                TextUtils.lastIndexOf("", '0', 0) - 57).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                // Ignores its argument list entirely and returns the SDK's process-wide FiveAd
                // singleton.
                return getSingleton();
            }
        });

        // Eighteen ints give 36 characters. Color.rgb(0, 0, 0) is opaque black, -16777216, so the
        // length -16777181 minus that value is 35.
        handlers.put(decodeIntArray(new int[]{1975908541, -469418724, -619268784, 1618548073, -475471965, -718993013,
                -338521532, -730000583, -270289619, -522982910, 978598071, -743940250, -1020550635, -611156158,
                -1879294972, -251288936, 1553680995, 498123090}, -16777181 - Color.rgb(0, 0, 0)).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                // The only handler whose receiver is a FiveAdCustomLayout rather than a
                // FiveAdInterface, so other ad types at index 0 fail the cast.
                FiveAdCustomLayout layout = (FiveAdCustomLayout) objects.get(0);
                return getAdvertiserName(layout);
            }
        });

        float loadListenerScrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(decodeString(
                -254671095 - (loadListenerScrollFriction > 0.0F ? 1 : loadListenerScrollFriction == 0.0F ? 0 : -1),
                (short) (-83 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getScrollBarSize() >> 8) - 1472771797,
                (byte) (ViewConfiguration.getPressedStateDuration() >> 16), -62 - android.os.Process.getGidForName(""))
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                FiveAdInterface view = (FiveAdInterface) objects.get(0);
                FiveAdLoadListener listener = (FiveAdLoadListener) objects.get(1);
                setLoadListener(view, listener);
                return null;
            }
        });

        int[] viewEventSetterName = {2073349605, -553382035, 223331183, 1974430698, 129765128, -1957445328, -31270150,
                -9214183, 2132990143, 1931226178};
        float viewEventFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Ten ints give 20 characters. complexToFraction(0, 0, 0) is 0, so all 20 characters are
        // kept.
        handlers.put(decodeIntArray(viewEventSetterName,
                (viewEventFraction > 0.0F ? 1 : viewEventFraction == 0.0F ? 0 : -1) + 20).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext context) {
                FiveAdInterface view = (FiveAdInterface) objects.get(0);
                FiveAdViewEventListener listener = (FiveAdViewEventListener) objects.get(1);
                setViewEventListener(view, listener);
                return null;
            }
        });
        int temp = stateCounter + 43;
        callCounter = temp % 128;
        return handlers;
    }

    /**
     * Reads the public appId field of the given config directly; a null config throws
     * NullPointerException here.
     */
    private static String getAppId(FiveAdConfig config) {
        int temp = stateCounter + 87;
        callCounter = temp % 128;
        String appId = config.appId;
        if (temp % 2 != 0) {
            int temp3 = 62 / 0;
        }
        int temp2 = callCounter + 83;
        stateCounter = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
        return appId;
    }

    /**
     * Returns the view's slot id as the SDK gives it; the counter updates around the call do not
     * touch the returned value.
     */
    private static String getSlotId(FiveAdInterface view) {
        int temp = callCounter + 3;
        stateCounter = temp % 128;
        String slotId = view.getSlotId();
        int temp2 = callCounter + 81;
        stateCounter = temp2 % 128;
        return slotId;
    }

    /**
     * Returns the view's Five tag string unchanged.
     */
    private static String getFiveAdTag(FiveAdInterface view) {
        int temp = callCounter + 59;
        stateCounter = temp % 128;
        String fiveAdTag = view.getFiveAdTag();
        int temp2 = callCounter + 111;
        stateCounter = temp2 % 128;
        return fiveAdTag;
    }

    /**
     * Returns the SDK's CreativeType object itself, not a string form, so callers can compare it
     * with the CreativeType constants.
     */
    private static CreativeType getCreativeType(FiveAdInterface view) {
        int temp = stateCounter + 19;
        callCounter = temp % 128;
        CreativeType creativeType = view.getCreativeType();
        if (temp % 2 != 0) {
            int temp2 = 76 / 0;
        }
        return creativeType;
    }

    private static String getAdParameter(FiveAdInterface view) {
        int temp = callCounter + 11;
        stateCounter = temp % 128;
        if (temp % 2 == 0) {
            view.getAdParameter();
            throw null;
        }
        // Passes the view's ad parameter string through unchanged.
        return view.getAdParameter();
    }

    /**
     * Returns whatever listener is currently installed on the view, which may be one placed there
     * through setListener below.
     */
    private static FiveAdListener getListener(FiveAdInterface view) {
        int temp = stateCounter + 91;
        callCounter = temp % 128;
        FiveAdListener listener = view.getListener();
        int temp2 = callCounter + 23;
        stateCounter = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Replaces the view's listener with the given one. This method does not save the previous
     * listener; a caller that needs it must read it with getListener first.
     */
    private static void setListener(FiveAdInterface view, FiveAdListener listener) {
        int temp = callCounter + 115;
        stateCounter = temp % 128;
        view.setListener(listener);
        if (temp % 2 == 0) {
            int temp2 = 97 / 0;
        }
    }

    /**
     * Hands back FiveAd.getSingleton() unchanged; this method creates no FiveAd of its own.
     */
    private static FiveAd getSingleton() {
        int temp = stateCounter + 77;
        callCounter = temp % 128;
        FiveAd singleton = FiveAd.getSingleton();
        int temp2 = callCounter + 9;
        stateCounter = temp2 % 128;
        return singleton;
    }

    /**
     * Reads the advertiser name from a custom-layout ad and returns it unchanged.
     */
    private static String getAdvertiserName(FiveAdCustomLayout layout) {
        int temp = stateCounter + 39;
        callCounter = temp % 128;
        String advertiserName = layout.getAdvertiserName();
        int temp2 = callCounter + 95;
        stateCounter = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
        return advertiserName;
    }

    /**
     * Installs the view-event listener on the given view and returns nothing.
     */
    private static void setViewEventListener(FiveAdInterface view, FiveAdViewEventListener listener) {
        int temp = callCounter + 49;
        stateCounter = temp % 128;
        view.setViewEventListener(listener);
        if (temp % 2 == 0) {
            throw null;
        }
        int temp3 = stateCounter + 45;
        callCounter = temp3 % 128;
        if (temp3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Installs the load listener on the given view; nothing is returned to the handler, which
     * answers null.
     */
    private static void setLoadListener(FiveAdInterface view, FiveAdLoadListener listener) {
        int temp = callCounter + 15;
        stateCounter = temp % 128;
        view.setLoadListener(listener);
        int temp2 = callCounter + 49;
        stateCounter = temp2 % 128;
        if (temp2 % 2 == 0) {
            int temp3 = 14 / 0;
        }
    }

    // Decodes a string from the packed table, reading it backwards from the computed position.
    private static String decodeString(int startIndex, short shiftValue, int offset, byte mask, int length) {
        // Locks on DecodeState4.lock because position, mask, current, previous and index live in
        // static fields of DecodeState4. Without the lock, two threads decoding at once would
        // overwrite each other's position and characters.
        synchronized (DecodeState4.lock) {
            StringBuilder sb = new StringBuilder();
            // Character count is length plus shiftAmount; for instance, a length of -73 with
            // shiftAmount 76 asks for 3 characters.
            int keyValue = length + shiftAmount;
            // A sum of exactly -1 marks a string whose count is stored in the first slot, seedB +
            // startIndex, and is read after adding shiftAmount and truncating to byte (or to
            // short).
            boolean isNegative = keyValue == -1;
            if (isNegative && encodedBytes != null) {
                keyValue = (byte) (encodedBytes[seedB + startIndex] + shiftAmount);
            } else if (isNegative) {
                keyValue = (short) (encodedShorts[seedB + startIndex] + shiftAmount);
            }

            // A count of zero or less returns an empty string without reading the table.
            if (keyValue > 0) {
                // Reading starts at the top of the run and moves down. With a count of 3 and seedB
                // + startIndex = s, position is s + 1 and the loop reads s + 1, then s. When the
                // count came from the table, the +1 shifts the run up one slot, so slot s, which
                // holds the count, is never read as a character.
                DecodeState4.position = startIndex + keyValue - 2 + seedB + (isNegative ? 1 : 0);
                DecodeState4.mask = mask;
                // The first character is not read from the table; it is computed as offset + seedA
                // and truncated to 16 bits by the char cast.
                DecodeState4.current = (char) (offset + seedA);
                sb.append(DecodeState4.current);
                DecodeState4.previous = DecodeState4.current;

                // index starts at 1 because the first character is already appended; the loop adds
                // count - 1 more characters, one table slot each.
                for (DecodeState4.index = 1; DecodeState4.index < keyValue; DecodeState4.index++) {
                    if (encodedBytes != null) {
                        byte nextByte = encodedBytes[DecodeState4.position--];
                        // Adds shiftValue to the slot, truncates to a byte, XORs with the mask and
                        // adds the result to the previous character, so the table holds
                        // differences. A previous 'a' (97) and a step of 1 give 'b' (98), and a
                        // negative step moves backwards.
                        DecodeState4.current = (char) (DecodeState4.previous + ((byte) (nextByte + shiftValue) ^ DecodeState4.mask));
                    } else {
                        short nextShort = encodedShorts[DecodeState4.position--];
                        // Same difference step as the byte branch, but truncated to a short, so a
                        // step can span the full 16-bit range.
                        DecodeState4.current = (char) (DecodeState4.previous + ((short) (nextShort + shiftValue) ^ DecodeState4.mask));
                    }
                    sb.append(DecodeState4.current);
                    DecodeState4.previous = DecodeState4.current;
                }
            }

            return sb.toString();
        }
    }

    // Decodes a string from 64-bit blocks with a 16-round Feistel cipher keyed by iDecodeTable.
    private static String decodeIntArray(int[] intArray, int length) {
        // CipherState keeps pos, left and right in static fields, so the lock stops concurrent
        // decodes from sharing them mid-block.
        synchronized (CipherState.lock) {
            char[] buffer = new char[4];
            // Every int becomes two 16-bit characters, so an array of n ints yields 2n characters
            // before trimming.
            char[] decoded = new char[intArray.length << 1];
            // Works on a clone, so whatever init_key does to its key array cannot alter
            // iDecodeTable for later calls.
            int[] keyCopy = iDecodeTable.clone();
            CipherState.pos = 0;

            // Steps two ints at a time and reads pos + 1, so the array needs an even length; an
            // odd length throws ArrayIndexOutOfBoundsException on the last block.
            while (CipherState.pos < intArray.length) {
                buffer[0] = (char) (intArray[CipherState.pos] >> 16);
                buffer[1] = (char) intArray[CipherState.pos];
                buffer[2] = (char) (intArray[CipherState.pos + 1] >> 16);
                buffer[3] = (char) intArray[CipherState.pos + 1];
                // Rebuilds each int from its two 16-bit halves. The char casts keep exactly the
                // low 16 bits, so 0x12345678 splits into 0x1234 and 0x5678 and recombines to the
                // same value.
                CipherState.left = (buffer[0] << 16) + buffer[1];
                CipherState.right = (buffer[2] << 16) + buffer[3];
                CipherState.init_key(keyCopy);

                // Each round XORs the next key into left, XORs mix(left) into right, then swaps
                // the halves. After 16 rounds, keys 0 to 15 have each been used once.
                for (int i = 0; i < 16; i++) {
                    CipherState.right = CipherState.mix(CipherState.left ^= keyCopy[i]) ^ CipherState.right;
                    int tmp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = tmp;
                }

                // Undoes the swap from the last round before the closing keys are applied: right
                // gets key 16 and left gets key 17.
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right = temp ^ keyCopy[16];
                CipherState.left ^= keyCopy[17];
                // Splits each 32-bit half back into two characters, high half first, so a block of
                // two ints yields four characters in order.
                buffer[0] = (char) (CipherState.left >>> 16);
                buffer[1] = (char) CipherState.left;
                buffer[2] = (char) (CipherState.right >>> 16);
                buffer[3] = (char) CipherState.right;
                CipherState.init_key(keyCopy);
                // The block at pos writes characters 2·pos to 2·pos + 3. With pos 0 and then 2,
                // the first two blocks fill slots 0–3 and 4–7 without overlap.
                decoded[CipherState.pos << 1] = buffer[0];
                decoded[(CipherState.pos << 1) + 1] = buffer[1];
                decoded[(CipherState.pos << 1) + 2] = buffer[2];
                decoded[(CipherState.pos << 1) + 3] = buffer[3];
                CipherState.pos += 2;
            }

            // Keeps only the first length characters. A length below 2n drops the tail of the last
            // block, and a length above 2n throws StringIndexOutOfBoundsException.
            return new String(decoded, 0, length);
        }
    }
}
