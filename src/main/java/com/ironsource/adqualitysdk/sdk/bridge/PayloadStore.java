/*
 * Keeps five de-duplicated string lists, two optional Counter objects and a JSON payload of string
 * fields, all reached through one dispatch entry point that maps a method name to an operation
 * index. dispatch first switches on the name's hash code. It then confirms the match by comparing
 * the name with a string built by decodeChars or decodeXor, and runs the getter, adder or setter
 * for that index. The lists only grow through addUnique, the payload setters each write a single
 * key, and toJson gathers the non-empty parts into one object. The instance fields have no lock
 * around them, while the two decoders serialize on the static locks of CharCipher and IntCipher.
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
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call arrives through dispatch, so the private members below are reachable from outside
 * only by the names dispatch recognizes.
 */
public class PayloadStore extends BaseBridge implements BridgeInvoker {

    /**
     * Seed passed to IntCipher.apply and also multiplied by the char position in decodeXor's XOR
     * step; every decodeXor call shares it.
     */
    private static long xorSeed = -2209947779230674584L;
    /**
     * Subtracted from every char in decodeChars after the shift by difference.
     */
    private static int xorKey = 42;

    /**
     * Both counters stay null until setPrimary or setSecondary receives a non-null Counter; toJson
     * and dispatch cases 5 and 6 check for null before use.
     */
    private Counter primaryCounter;
    private Counter secondaryCounter;
    /**
     * The five lists hold no null, empty or repeated strings as long as additions go through
     * addUnique; being final, each getter always hands out the same live instance.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private final List<String> items = new ArrayList<>();
    private final List<String> flags = new ArrayList<>();
    /**
     * String fields keyed by JsonKeys constants; replaced as a whole by setPayload and emitted by
     * toJson as serialized text.
     */
    private JSONObject payload = new JSONObject();

    /**
     * Returns the live list, so a caller that adds to it directly skips the uniqueness check in
     * addUnique.
     */
    private List<String> getNames() {
        return names;
    }

    private List<String> getTags() {
        return tags;
    }

    private List<String> getValues() {
        return values;
    }

    private List<String> getItems() {
        return items;
    }

    private List<String> getFlags() {
        return flags;
    }

    private Counter getPrimary() {
        return primaryCounter;
    }

    private Counter getSecondary() {
        return secondaryCounter;
    }

    /**
     * Null, empty and already-present strings are dropped without any signal to the caller.
     */
    private void addName(String value) {
        addUnique(value, names);
    }

    /**
     * A null list is ignored; order is kept and duplicates inside the argument collapse to their
     * first occurrence.
     */
    private void addAllNames(List<String> values) {
        addAllUnique(values, names);
    }

    private void addTag(String value) {
        addUnique(value, tags);
    }

    private void addAllTags(List<String> values) {
        addAllUnique(values, tags);
    }

    private void addValue(String value) {
        addUnique(value, values);
    }

    /**
     * this.values is needed because the parameter shadows the field; without it the argument list
     * would be added into itself and the field would stay untouched.
     */
    private void addAllValues(List<String> values) {
        addAllUnique(values, this.values);
    }

    private void addItem(String value) {
        addUnique(value, items);
    }

    private void addAllItems(List<String> values) {
        addAllUnique(values, items);
    }

    private void addFlag(String value) {
        addUnique(value, flags);
    }

    private void addAllFlags(List<String> values) {
        addAllUnique(values, flags);
    }

    /**
     * A null argument leaves the current counter in place, so once set, a counter cannot be
     * cleared through this method.
     */
    private void setPrimary(Counter c) {
        if (c != null) primaryCounter = c;
    }

    private void setSecondary(Counter c) {
        if (c != null) secondaryCounter = c;
    }

    /**
     * optString yields an empty string when the key is absent, so callers cannot tell an unset
     * label from an empty one.
     */
    private String getLabel() {
        return payload.optString(JsonKeys.NAMES);
    }

    /**
     * A failing put is swallowed and the payload stays as it was; with Android's org.json, putting
     * null removes the key instead of storing a null.
     */
    private void setLabel(String s) {
        try { payload.put(JsonKeys.NAMES, s); } catch (JSONException ignored) { }
    }

    private String getExtra() {
        return payload.optString(JsonKeys.FLAGS);
    }

    private void setExtra(String s) {
        try { payload.put(JsonKeys.FLAGS, s); } catch (JSONException ignored) { }
    }

    private String getSource() {
        return payload.optString(JsonKeys.TAGS);
    }

    private void setSource(String s) {
        try { payload.put(JsonKeys.TAGS, s); } catch (JSONException ignored) { }
    }

    private String getAction() {
        return payload.optString(JsonKeys.ITEMS);
    }

    private void setAction(String s) {
        try { payload.put(JsonKeys.ITEMS, s); } catch (JSONException ignored) { }
    }

    private String getToken() {
        return payload.optString(JsonKeys.VALUES);
    }

    private void setToken(String s) {
        try { payload.put(JsonKeys.VALUES, s); } catch (JSONException ignored) { }
    }

    /**
     * Hands out the live object, so edits made by the caller show up in later getters and in
     * toJson.
     */
    private JSONObject getPayload() {
        return payload;
    }

    /**
     * Replaces the whole payload with what DeviceInfoBuilder.copyOf returns, discarding every
     * field set earlier through setLabel, setKey and the other setters.
     */
    private void setPayload(JSONObject p) {
        payload = DeviceInfoBuilder.copyOf(p);
    }

    private void setKey(String s) {
        try { payload.put(JsonKeys.KEY, s); } catch (JSONException ignored) { }
    }

    private String getKey() {
        return payload.optString(JsonKeys.KEY);
    }

    /**
     * Only names, tags and flags count; a store holding just values, items, counters or a payload
     * reports false. The boolean is boxed so dispatch can return it unchanged.
     */
    private Object hasContent() {
        return names.size() > 0 || tags.size() > 0 || flags.size() > 0;
    }

    /**
     * Empty parts are left out rather than written as empty arrays, so a store that was never
     * filled yields an empty object.
     */
    private JSONObject toJson() {
        JSONObject result = new JSONObject();
        // A JSONException stops the remaining puts, and the partly filled result is still
        // returned.
        try {
            if (primaryCounter != null) result.put(JsonKeys.PRIMARY_COUNTER, primaryCounter.toJson());
            if (secondaryCounter != null) result.put(JsonKeys.SECONDARY_COUNTER, secondaryCounter.toJson());
            if (names.size() > 0) result.put(JsonKeys.NAMES, new JSONArray(names));
            if (tags.size() > 0) result.put(JsonKeys.TAGS, new JSONArray(tags));
            if (values.size() > 0) result.put(JsonKeys.VALUES, new JSONArray(values));
            if (items.size() > 0) result.put(JsonKeys.ITEMS, new JSONArray(items));
            if (flags.size() > 0) result.put(JsonKeys.FLAGS, new JSONArray(flags));
            // The payload is nested as its toString() text, not as a JSON object, so a reader must
            // parse that string again.
            if (payload.length() > 0) result.putOpt(JsonKeys.PAYLOAD, payload.toString());
        } catch (JSONException ignored) { }
        return result;
    }

    private static void addUnique(String value, List<String> target) {
        // contains is a linear scan, so building a list of n distinct entries costs on the order
        // of n squared comparisons.
        if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) target.add(value);
    }

    private static void addAllUnique(List<String> values, List<String> target) {
        // A null source list is a no-op; null or empty elements inside it are filtered one by one
        // by addUnique.
        if (values == null) return;
        Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) addUnique(iterator.next(), target);
    }

    // Resolves the method name to an operation index by hash, then by the decoded name.
    @Override
    public final Object dispatch(String name, List<Object> args, CallContext context) {
        // -1 means no name matched and leads to the default branch of the second switch, which
        // returns null.
        int index = -1;
        // Different strings can share a hash code, so each case also checks equals against the
        // decoded name before choosing an index; a null name throws NullPointerException here.
        switch (name.hashCode()) {
            case -1836320845:
                // intern() returns the canonical copy of the decoded string, but the test is still
                // equals, so the match is by content.
                if (name.equals(decodeChars("", 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16), true,
                        View.combineMeasuredStates(0, 0) + 5, Gravity.getAbsoluteGravity(0, 0) + 144).intern())) {
                    index = 7;
                }
                break;
            case -1833890347: {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeXor("", 1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)).intern())) {
                    index = 9;
                }
                break;
            }
            case -1803337567:
                if (name.equals(decodeXor("", -1 - android.os.Process.getGidForName("")).intern())) {
                    index = 27;
                }
                break;
            case -1712168770:
                if (name.equals(decodeXor("", TextUtils.getCapsMode("", 0, 0)).intern())) {
                    index = 14;
                }
                break;
            case -1409157227: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeChars("", 14 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), false,
                        1 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        147 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    index = 0;
                }
                break;
            }
            case -1362450249:
                if (name.equals(decodeChars("", 15 - TextUtils.indexOf("", ""), false, 9 - View.getDefaultSize(0, 0),
                        192 - AndroidCharacter.getMirror('0')).intern())) {
                    index = 33;
                }
                break;
            case -1273813711:
                if (name.equals(decodeChars("", 17 - View.combineMeasuredStates(0, 0), true,
                        15 - (android.os.Process.myPid() >> 22), 145 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    index = 23;
                }
                break;
            case -1249364341: {
                float complexToFloat = TypedValue.complexToFloat(0);
                int size = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                int rotation = 6 - Color.alpha(0);
                float otherComplexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeChars("", size, false, rotation,
                        (otherComplexToFloat > 0.0F ? 1 : otherComplexToFloat == 0.0F ? 0 : -1) + 144).intern())) {
                    index = 31;
                }
                break;
            }
            case -1245993915:
                if (name.equals(decodeXor("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) {
                    index = 22;
                }
                break;
            case -1190960472:
                if (name.equals(decodeXor("", ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
                    index = 29;
                }
                break;
            case -1099149698:
                if (name.equals(decodeChars("", 22 - Color.green(0), true, KeyEvent.keyCodeFromString("") + 14,
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 142).intern())) {
                    index = 6;
                }
                break;
            case -1091371232: {
                int size = ExpandableListView.getPackedPositionGroup(0L) + 13;
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeChars("", size, false, 10 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                        145 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    index = 8;
                }
                break;
            }
            case -1016025794: {
                int size = 11 - TextUtils.indexOf("", '0');
                float maxVolume = AudioTrack.getMaxVolume();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeChars("", size, true, 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        142 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    index = 10;
                }
                break;
            }
            case -924327250:
                if (name.equals(decodeChars("", TextUtils.indexOf("", '0', 0) + 15, true,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5,
                        (ViewConfiguration.getEdgeSlop() >> 16) + 140).intern())) {
                    index = 12;
                }
                break;
            case -905814529:
                if (name.equals(decodeXor("", View.MeasureSpec.getMode(0)).intern())) {
                    index = 32;
                }
                break;
            case -890333697: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeChars("", 16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), false,
                        KeyEvent.keyCodeFromString("") + 15, 144 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    index = 5;
                }
                break;
            }
            case -887729623: {
                int size = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int rotation = 11 - Drawable.resolveOpacity(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeChars("", size, false, rotation,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 143).intern())) {
                    index = 1;
                }
                break;
            }
            case -869156349:
                if (name.equals(decodeChars("", 5 - ExpandableListView.getPackedPositionChild(0L), true,
                        Color.argb(0, 0, 0, 0) + 4, ImageFormat.getBitsPerPixel(0) + 149).intern())) {
                    index = 34;
                }
                break;
            case -747967915:
                if (name.equals(decodeChars("", 9 - TextUtils.indexOf("", '0', 0), true, 9 - View.resolveSize(0, 0),
                        141 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    index = 13;
                }
                break;
            case -333660891:
                if (name.equals(decodeXor("", ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                    index = 24;
                }
                break;
            case -259609707:
                if (name.equals(decodeXor("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern())) {
                    index = 28;
                }
                break;
            case -140869031:
                if (name.equals(decodeXor("", View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 20;
                }
                break;
            case 20418827: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeChars("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14, true,
                        7 - KeyEvent.keyCodeFromString(""), 146 - View.MeasureSpec.getMode(0)).intern())) {
                    index = 17;
                }
                break;
            }
            case 108267695:
                if (name.equals(decodeXor("", ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = 25;
                }
                break;
            case 177098421: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeChars("", 12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), false,
                        10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 142).intern())) {
                    index = 15;
                }
                break;
            }
            case 213978610:
                if (name.equals(decodeChars("", Color.rgb(0, 0, 0) + 16777238, false, 22 - TextUtils.getOffsetAfter("", 0),
                        143 - View.MeasureSpec.getSize(0)).intern())) {
                    index = 18;
                }
                break;
            case 779164621:
                if (name.equals(decodeChars("", 17 - TextUtils.lastIndexOf("", '0'), true, 8 - Color.argb(0, 0, 0, 0),
                        146 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    index = 19;
                }
                break;
            case 801466981:
                if (name.equals(decodeXor("", KeyEvent.normalizeMetaState(0)).intern())) {
                    index = 11;
                }
                break;
            case 1195083870: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeXor("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
                    index = 16;
                }
                break;
            }
            case 1323380041:
                if (name.equals(decodeXor("", Drawable.resolveOpacity(0, 0)).intern())) {
                    index = 2;
                }
                break;
            case 1340011123: {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeXor("", packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1).intern())) {
                    index = 3;
                }
                break;
            }
            case 1345250484:
                if (name.equals(decodeXor("", TextUtils.indexOf("", "")).intern())) {
                    index = 30;
                }
                break;
            case 1939710523:
                if (name.equals(decodeXor("", android.os.Process.myTid() >> 22).intern())) {
                    index = 26;
                }
                break;
            case 2108820561: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeChars("", 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), true,
                        5 - TextUtils.indexOf("", '0', 0), ImageFormat.getBitsPerPixel(0) + 145).intern())) {
                    index = 21;
                }
                break;
            }
            case 2109208793:
                if (name.equals(decodeXor("", View.resolveSize(0, 0)).intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        // Getters return a value while adders and setters return null, so a null result alone does
        // not show whether the name was recognized.
        switch (index) {
            case 0: return getNames();
            case 1: return getTags();
            case 2: return getFlags();
            case 3: return getItems();
            case 4: return getValues();
            // Counters leave the store only in their JSON form, or as null when unset.
            case 5: return getPrimary() != null ? getPrimary().toJson() : null;
            case 6: return getSecondary() != null ? getSecondary().toJson() : null;
            // Single-value adders read the first argument through argument as a String; bulk
            // adders read it as a List whose elements each pass through addUnique.
            case 7: addName(argument(args, 0, String.class)); return null;
            case 8: addAllNames(argument(args, 0, List.class)); return null;
            case 9: addTag(argument(args, 0, String.class)); return null;
            case 10: addAllTags(argument(args, 0, List.class)); return null;
            case 11: addValue(argument(args, 0, String.class)); return null;
            case 12: addAllValues(argument(args, 0, List.class)); return null;
            case 13: addItem(argument(args, 0, String.class)); return null;
            case 14: addAllItems(argument(args, 0, List.class)); return null;
            case 15: addFlag(argument(args, 0, String.class)); return null;
            case 16: addAllFlags(argument(args, 0, List.class)); return null;
            // The Integer argument is turned into a Counter by Counter.of, and setPrimary keeps
            // the old counter if that yields null.
            case 17: setPrimary(Counter.of(argument(args, 0, Integer.class))); return null;
            case 18: setSecondary(Counter.of(argument(args, 0, Integer.class))); return null;
            case 19: setLabel(argument(args, 0, String.class)); return null;
            case 20: return getLabel();
            case 21: setSource(argument(args, 0, String.class)); return null;
            case 22: return getSource();
            case 23: setExtra(argument(args, 0, String.class)); return null;
            case 24: return getExtra();
            case 25: setAction(argument(args, 0, String.class)); return null;
            case 26: return getAction();
            case 27: setToken(argument(args, 0, String.class)); return null;
            case 28: return getToken();
            // The live payload object is returned, unlike toJson, which embeds it as text.
            case 29: return getPayload();
            // The argument replaces the payload wholesale, so fields set through the single-key
            // setters are lost.
            case 30: setPayload(argument(args, 0, JSONObject.class)); return null;
            case 31: return getKey();
            case 32: setKey(argument(args, 0, String.class)); return null;
            // Returns a Boolean despite the Object return type of hasContent.
            case 33: return hasContent();
            // A fresh JSONObject is built on every call; it reflects the store only at that
            // moment.
            case 34: return toJson();
            default: return null;
        }
    }

    // Shifts each char, optionally rotates the result and optionally reverses it.
    private static String decodeChars(String array, int size, boolean reverseOrder, int rotationOffset,
                                        int difference) {
        // A null input leaves charArray null, so any positive size ends in a NullPointerException;
        // the input must also hold at least size chars or the loop runs past its end.
        char[] charArray = array != null ? array.toCharArray() : null;
        char[] result;
        // The loop counter, current char and shift live in static CharCipher fields, so the lock
        // stops concurrent calls from overwriting each other's state.
        synchronized (CharCipher.lock) {
            result = new char[size];
            for (CharCipher.index = 0; CharCipher.index < size; CharCipher.index++) {
                CharCipher.current = charArray[CharCipher.index];
                // Arithmetic wraps modulo 65536 through the char cast; a char 100 with difference
                // 50 becomes 100 + 50 - 42 = 108 after the next line.
                result[CharCipher.index] = (char) (CharCipher.current + difference);
                result[CharCipher.index] -= xorKey;
            }
            // Rotates left by rotationOffset: with size 5 and offset 2, abcde becomes cdeab,
            // because temp[2..4] moves to the front and temp[0..1] to the end. An offset larger
            // than size makes arraycopy throw, and zero or less skips rotation.
            if (rotationOffset > 0) {
                CharCipher.shift = rotationOffset;
                char[] temp = new char[size];
                System.arraycopy(result, 0, temp, 0, size);
                System.arraycopy(temp, 0, result, size - CharCipher.shift, CharCipher.shift);
                System.arraycopy(temp, CharCipher.shift, result, 0, size - CharCipher.shift);
            }
            // Reversal runs after rotation, so with both applied, abcde and offset 2 end as baedc.
            if (reverseOrder) {
                char[] reversedResult = new char[size];
                for (CharCipher.index = 0; CharCipher.index < size; CharCipher.index++) {
                    reversedResult[CharCipher.index] = result[size - CharCipher.index - 1];
                }
                result = reversedResult;
            }
        }
        // The result always has exactly size chars.
        return new String(result);
    }

    // XOR-decodes the chars after the first four, which serve as the key.
    private static String decodeXor(String input, int keyShift) {
        // The array from IntCipher.apply must have at least four chars; with fewer, the loop body
        // never runs and new String with offset 4 throws.
        char[] encryptedData = input != null ? input.toCharArray() : null;
        String decoded;
        // IntCipher keeps its loop indices in static fields, so the lock keeps two decodes from
        // interleaving.
        synchronized (IntCipher.lock) {
            char[] keyBytes = IntCipher.apply(xorSeed, encryptedData, keyShift);
            // Position 4 is mixed with key char 0 and 0 times xorSeed, position 5 with key char 1
            // and 1 times xorSeed, and position 8 wraps back to key char 0 with 4 times xorSeed.
            // Only the low 16 bits of the long result survive the char cast.
            for (IntCipher.index = 4; IntCipher.index < keyBytes.length; IntCipher.index++) {
                IntCipher.keyIndex = IntCipher.index - 4;
                keyBytes[IntCipher.index] = (char) (keyBytes[IntCipher.index] ^ (keyBytes[IntCipher.index % 4]) ^ (IntCipher.keyIndex * xorSeed));
            }
            // Skips the four key chars, so the decoded string is four chars shorter than the array
            // apply returned.
            decoded = new String(keyBytes, 4, keyBytes.length - 4);
        }
        return decoded;
    }
}
