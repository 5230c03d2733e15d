/*
 * Stores twelve app and device attributes as strings and exposes them through one name-based
 * invoke entry point, so a caller sets or reads each attribute by passing a method name and an
 * argument list. invoke first maps the name to an action code, using its hash and then an exact
 * comparison with a decoded name. It then runs the matching private setter or getter, or builds a
 * JSONObject from the stored values. The names are decoded at call time by two static routines,
 * each holding a lock on its helper's shared state. Static counters opIndex and opState are shared
 * by all instances and rewritten by most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps its own attribute values. All instances share the static counters and cipher
 * inputs declared below, so concurrent callers touch the same opIndex and opState without any
 * lock.
 */
public class DeviceInfoBridge extends BaseBridge implements BridgeInvoker {
    /**
     * One field per attribute, all null until the matching setter runs through invoke. No field is
     * final, so a later set replaces the earlier value.
     */
    private String advertisingId;
    private String bundleVersion;
    private String platform;
    private String deviceModel;
    private String osVersion;
    private String carrier;
    private String connectionType;
    private String countryCode;
    private String timeZone;
    private String language;
    private String networkName;
    private String sdkVersion;

    /**
     * Shared counters rewritten by accessors, toJson and several invoke branches. Each assignment
     * takes a sum modulo 128, so after any write they stay in 0..127.
     */
    private static int opIndex = 1;
    private static int opState;
    /**
     * Fixed key that decryptString mixes into every character from index 4 onward.
     */
    private static long cipherKey = -7612144097639490785L;
    /**
     * Template key table that decryptIntArray clones per call, so this array itself is never
     * altered there.
     */
    private static int[] keyTable = new int[0];

    /**
     * Each accessor reads or writes exactly one attribute field and updates one or both counters
     * with a sum modulo 128. Setters take the value unchanged; null is stored as null.
     */
    private void setAdvertisingId(String value) { int next = opIndex + 49; opState = next % 128; this.advertisingId = value; next = opState + 23; opIndex = next % 128; if (next % 2 == 0) { int i = 31 / 0; } }
    private String getAdvertisingId() { int current = opIndex; opState = (current + 23) % 128; String value = this.advertisingId; opState = (current + 25) % 128; return value; }
    private void setBundleVersion(String value) { int current = opIndex; opState = (current + 61) % 128; this.bundleVersion = value; opState = (current + 43) % 128; }
    private String getBundleVersion() { opIndex = (opState + 9) % 128; String value = this.bundleVersion; opState = (opIndex + 73) % 128; return value; }
    private void setPlatform(String value) { int next = opState + 87; opIndex = next % 128; this.platform = value; if (next % 2 == 0) { int i = 11 / 0; } opState = (opIndex + 49) % 128; }
    private String getPlatform() { opState = (opIndex + 5) % 128; String value = this.platform; opIndex = (opState + 63) % 128; return value; }
    private void setDeviceModel(String value) { int next = opState + 67; opIndex = next % 128; this.deviceModel = value; if (next % 2 == 0) { int i = 13 / 0; } }
    /**
     * Declared to return Object although the field is a String, and invoke returns it as Object
     * either way. getNetworkName and getSdkVersion follow the same pattern.
     */
    private Object getDeviceModel() { int next = opIndex + 47; opState = next % 128; String value = this.deviceModel; if (next % 2 != 0) { int i = 96 / 0; } return value; }
    private void setOsVersion(String value) { int next = opIndex + 61; opState = next % 128; this.osVersion = value; if (next % 2 != 0) { int i = 82 / 0; } next = opState + 99; opIndex = next % 128; if (next % 2 == 0) { throw null; } }
    private String getOsVersion() { int current = opState; opIndex = (current + 39) % 128; String value = this.osVersion; opIndex = (current + 125) % 128; return value; }
    private void setCarrier(String value) { int current = opState; opIndex = (current + 9) % 128; this.carrier = value; int next = current + 57; opIndex = next % 128; if (next % 2 == 0) { throw null; } }
    private String getCarrier() { int next = opState + 63; opIndex = next % 128; if (next % 2 == 0) { throw null; } return this.carrier; }
    private void setConnectionType(String value) { int current = opIndex; opState = (current + 27) % 128; this.connectionType = value; opState = (current + 57) % 128; }
    private String getConnectionType() { int current = opState; int next = current + 31; opIndex = next % 128; if (next % 2 == 0) { throw null; } String value = this.connectionType; next = current + 51; opIndex = next % 128; if (next % 2 == 0) { throw null; } return value; }
    private void setCountryCode(String value) { int current = opIndex; opState = (current + 13) % 128; this.countryCode = value; opState = (current + 1) % 128; }
    private String getCountryCode() { int next = opState + 15; opIndex = next % 128; if (next % 2 == 0) { throw null; } return this.countryCode; }
    private void setTimeZone(String value) { int next = opIndex + 9; opState = next % 128; this.timeZone = value; next = opState + 47; opIndex = next % 128; if (next % 2 == 0) { int i = 39 / 0; } }
    private String getTimeZone() { int current = opState; opIndex = (current + 3) % 128; String value = this.timeZone; int next = current + 93; opIndex = next % 128; if (next % 2 == 0) { throw null; } return value; }
    private void setLanguage(String value) { int current = opIndex; int next = current + 43; opState = next % 128; this.language = value; if (next % 2 != 0) { throw null; } next = current + 45; opState = next % 128; if (next % 2 != 0) { int i = 43 / 0; } }
    private String getLanguage() { int current = opIndex; opState = (current + 117) % 128; String value = this.language; opState = (current + 79) % 128; return value; }
    private void setNetworkName(String value) { int next = opIndex + 17; opState = next % 128; this.networkName = value; next = opState + 71; opIndex = next % 128; if (next % 2 == 0) { throw null; } }
    private Object getNetworkName() { int current = opState; opIndex = (current + 21) % 128; String value = this.networkName; int next = current + 89; opIndex = next % 128; if (next % 2 == 0) { throw null; } return value; }
    private void setSdkVersion(String value) { int next = opState + 5; opIndex = next % 128; this.sdkVersion = value; if (next % 2 == 0) { int i = 11 / 0; } }
    private Object getSdkVersion() { opState = (opIndex + 103) % 128; String value = this.sdkVersion; opIndex = (opState + 99) % 128; return value; }

    /**
     * Builds a fresh JSONObject on each call from nine of the stored attributes. deviceModel,
     * networkName and sdkVersion are not written.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips any pair whose value is null, so an attribute that was never set is
            // left out rather than written as JSON null.
            json.putOpt(JsonKeys.ADVERTISING_ID, this.advertisingId);
            json.putOpt(JsonKeys.BUNDLE_VERSION, this.bundleVersion);
            json.putOpt(JsonKeys.PLATFORM, this.platform);
            json.putOpt(JsonKeys.OS_VERSION, this.osVersion);
            json.putOpt(JsonKeys.CARRIER, this.carrier);
            json.putOpt(JsonKeys.CONNECTION_TYPE, this.connectionType);
            json.putOpt(JsonKeys.COUNTRY_CODE, this.countryCode);
            json.putOpt(JsonKeys.TIME_ZONE, this.timeZone);
            json.putOpt(JsonKeys.LANGUAGE, this.language);
        } catch (JSONException ignored) {
            return json;
        }
        // Counter update reached only when every put succeeded.
        opIndex = (opState + 99) % 128;
        return json;
    }

    @Override
    public final Object invoke(String method, List<Object> args, CallContext context) {
        // Starts at 2, so a branch that matches without assigning an action leaves 2, which the
        // second switch runs as setPlatform.
        int action = 2;
        // Case labels are String.hashCode values, which quickly rule out most names. The equals
        // test inside each case is still needed because different strings can share a hash.
        switch (method.hashCode()) {
            case -2118395364:
                // The expected name is decoded on every call that reaches this case, so each
                // lookup repeats the decoding work.
                if (method.equals(decryptString("", -TextUtils.indexOf("", '0')).intern())) {
                    action = 7;
                    break;
                }
                // The hash matched but the exact name did not, so -1 sends the second switch to
                // its default and invoke returns null.
                action = -1;
                break;
            case -2061646392:
                if (method.equals(decryptIntArray(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12).intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case -1670022962:
                if (method.equals(decryptIntArray(new int[]{}, KeyEvent.getDeadChar(0, 0) + 11).intern())) {
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case -1616003519:
                if (method.equals(decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern())) {
                    // Some branches also advance a counter before setting the action. This does
                    // not change which action is chosen.
                    opState = (opIndex + 77) % 128;
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -1585083924:
                if (method.equals(decryptIntArray(new int[]{}, Color.red(0) + 15).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1581443134:
                if (method.equals(decryptString("", ExpandableListView.getPackedPositionGroup(0L) + 1).intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            case -1448564938:
                if (method.equals(decryptIntArray(new int[]{}, 16 - (android.os.Process.myPid() >> 22)).intern())) {
                    opState = (opIndex + 117) % 128;
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1295434132:
                if (method.equals(decryptIntArray(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 14).intern())) {
                    action = 22;
                    break;
                }
                action = -1;
                break;
            case -1207642840: {
                float minVolume = AudioTrack.getMinVolume();
                if (method.equals(decryptIntArray(new int[]{}, 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            }
            case -1027873480:
                if (method.equals(decryptIntArray(new int[]{}, 10 - (android.os.Process.myTid() >> 22)).intern())) {
                    opState = (opIndex + 71) % 128;
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                if (method.equals(decryptString("", 1 - KeyEvent.normalizeMetaState(0)).intern())) {
                    action = 24;
                    break;
                }
                action = -1;
                break;
            case -841872307: {
                float length = PointF.length(0.0F, 0.0F);
                if (method.equals(decryptIntArray(new int[]{}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13).intern())) {
                    // Leaves action at its starting value of 2, so this name maps to setPlatform.
                    break;
                }
                action = -1;
                break;
            }
            case -587837303: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (method.equals(decryptIntArray(new int[]{}, 17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    int next = opState + 69;
                    opIndex = next % 128;
                    // The chosen action depends on the parity of opState + 69, so the same name
                    // can lead to different actions depending on earlier calls. For example,
                    // opState 1 gives 70, which is even, so action 27.
                    action = next % 2 == 0 ? 27 : 16;
                    break;
                }
                action = -1;
                break;
            }
            case -75693804:
                if (method.equals(decryptIntArray(new int[]{}, MotionEvent.axisFromString("") + 8).intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 476302072:
                if (method.equals(decryptString("", TextUtils.getTrimmedLength("") + 1).intern())) {
                    action = 23;
                    break;
                }
                action = -1;
                break;
            case 684328276:
                if (method.equals(decryptString("", 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    opState = (opIndex + 59) % 128;
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case 1014959530:
                if (method.equals(decryptIntArray(new int[]{}, 15 - TextUtils.indexOf("", '0', 0)).intern())) {
                    action = 18;
                    break;
                }
                action = -1;
                break;
            case 1076166944:
                if (method.equals(decryptString("", Drawable.resolveOpacity(0, 0) + 1).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case 1243605525:
                if (method.equals(decryptString("", 1 - Color.alpha(0)).intern())) {
                    int next = opIndex + 17;
                    opState = next % 128;
                    // As above, the parity of a counter sum picks between two actions for one
                    // name.
                    if (next % 2 != 0) {
                        action = 12;
                        break;
                    }
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 1330288580:
                if (method.equals(decryptString("", View.MeasureSpec.getSize(0) + 1).intern())) {
                    int next = opState + 93;
                    opIndex = next % 128;
                    action = next % 2 == 0 ? 113 : 11;
                    break;
                }
                action = -1;
                break;
            case 1390601082: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (method.equals(decryptIntArray(new int[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7).intern())) {
                    int next = opIndex + 57;
                    opState = next % 128;
                    if (next % 2 != 0) {
                        action = 17;
                        break;
                    }
                    action = 14;
                    break;
                }
                action = -1;
                break;
            }
            case 1799130848:
                if (method.equals(decryptIntArray(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 15).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 1850298156: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (method.equals(decryptString("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1).intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            }
            case 1951713542:
                if (method.equals(decryptString("", 1 - Drawable.resolveOpacity(0, 0)).intern())) {
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case 1984415776:
                if (method.equals(decryptString("", -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            // Any hash without a case also yields -1 and a null result.
            default:
                action = -1;
                break;
        }
        // Action numbers pair up as setter then getter per attribute: 0/1 advertisingId, 2/3
        // platform, 4/5 deviceModel, 6/7 bundleVersion, and so on up to 22/23 sdkVersion. 24 is
        // the JSON snapshot.
        switch (action) {
            case 0:
                // Every setter takes its value from argument index 0 as a String. Nothing checks
                // the number of arguments here, so how a short list is handled depends on getArg.
                setAdvertisingId(getArg(args, 0, String.class));
                return null;
            case 1:
                return getAdvertisingId();
            case 2:
                setPlatform(getArg(args, 0, String.class));
                return null;
            case 3:
                return getPlatform();
            case 4:
                setDeviceModel(getArg(args, 0, String.class));
                return null;
            case 5:
                return getDeviceModel();
            case 6:
                setBundleVersion(getArg(args, 0, String.class));
                return null;
            case 7:
                return getBundleVersion();
            case 8:
                setOsVersion(getArg(args, 0, String.class));
                return null;
            case 9:
                return getOsVersion();
            case 10:
                setCarrier(getArg(args, 0, String.class));
                return null;
            case 11:
                return getCarrier();
            case 12:
                setConnectionType(getArg(args, 0, String.class));
                return null;
            case 13:
                return getConnectionType();
            case 14:
                setCountryCode(getArg(args, 0, String.class));
                return null;
            case 15:
                return getCountryCode();
            case 16:
                setTimeZone(getArg(args, 0, String.class));
                return null;
            case 17:
                return getTimeZone();
            case 18:
                setLanguage(getArg(args, 0, String.class));
                return null;
            case 19:
                return getLanguage();
            case 20:
                setNetworkName(getArg(args, 0, String.class));
                return null;
            case 21:
                return getNetworkName();
            case 22:
                setSdkVersion(getArg(args, 0, String.class));
                return null;
            case 23:
                return getSdkVersion();
            case 24:
                // Builds a new object on each call, so later setters do not change a snapshot
                // already returned.
                return toJson();
            // Reached for -1 and for any action with no case here, returning null without touching
            // any field.
            default:
                return null;
        }
    }

    /**
     * Decodes a char sequence in two steps: IntCipher.scramble first transforms the input with
     * cipherKey and padding, then a running XOR undoes the rest. The first four characters of the
     * scrambled array only act as a key and are dropped from the result.
     */
    private static String decryptString(String value, int padding) {
        char[] data;
        // A null input is passed to scramble as a null array instead of failing here.
        if (value != null) {
            data = value.toCharArray();
        } else {
            data = null;
        }
        String decrypted;
        // IntCipher.position and IntCipher.offset are shared static fields, so the lock keeps two
        // decodes from overwriting each other's loop state.
        synchronized (IntCipher.lock) {
            char[] chars = IntCipher.scramble(cipherKey, data, padding);
            // Indexes 0 to 3 hold the key characters and are only read from this point on.
            IntCipher.position = 4;
            for (; IntCipher.position < chars.length; IntCipher.position++) {
                IntCipher.offset = IntCipher.position - 4;
                // Each character is XORed with one of the four key characters, chosen by position
                // mod 4, and with offset times cipherKey. For example, position 6 uses key
                // character 2 and offset 2. The compound ^= narrows the long result back to char,
                // so only its low 16 bits apply.
                chars[IntCipher.position] ^= chars[IntCipher.position % 4] ^ (IntCipher.offset * cipherKey);
            }
            // Skips the four key characters; an array of exactly four yields an empty string.
            decrypted = new String(chars, 4, chars.length - 4);
        }
        return decrypted;
    }

    /**
     * Decodes int pairs as 64-bit blocks through sixteen rounds that use keys cloned from
     * keyTable. Each pair produces four chars, and only the first length chars of the output are
     * kept.
     */
    private static String decryptIntArray(int[] data, int length) {
        String decrypted;
        synchronized (CipherState.lock) {
            char[] temp = new char[4];
            // Each int supplies two 16-bit chars, so the output holds twice as many chars as the
            // input has ints.
            char[] output = new char[data.length << 1];
            // Works on a copy, so prepareKeys can change the keys for this call without altering
            // the shared template.
            int[] keys = keyTable.clone();
            CipherState.blockIndex = 0;
            // Reads data[blockIndex + 1] on each pass, so the input must hold an even number of
            // ints.
            while (CipherState.blockIndex < data.length) {
                // Splits the two ints into four 16-bit halves, then joins them back into the left
                // and right 32-bit words.
                temp[0] = (char) (data[CipherState.blockIndex] >> 16);
                temp[1] = (char) data[CipherState.blockIndex];
                temp[2] = (char) (data[CipherState.blockIndex + 1] >> 16);
                temp[3] = (char) data[CipherState.blockIndex + 1];
                CipherState.left = (temp[0] << 16) + temp[1];
                CipherState.right = (temp[2] << 16) + temp[3];
                CipherState.prepareKeys(keys);
                // Each round XORs left with the round key, folds round(left) into right, then
                // swaps the halves. Key i is used in round i for i from 0 to 15.
                for (int i = 0; i < 16; i++) {
                    CipherState.left ^= keys[i];
                    CipherState.right = CipherState.round(CipherState.left) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Swaps once more to cancel the swap made at the end of the last round, so that
                // keys[16] and keys[17] are applied to the correct halves.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right ^= keys[16];
                CipherState.left ^= keys[17];
                // Unsigned shifts take the upper 16 bits of each word without sign extension.
                temp[0] = (char) (CipherState.left >>> 16);
                temp[1] = (char) CipherState.left;
                temp[2] = (char) (CipherState.right >>> 16);
                temp[3] = (char) CipherState.right;
                CipherState.prepareKeys(keys);
                // Block k, which starts at int index 2k, fills chars 4k through 4k+3 of the
                // output.
                output[CipherState.blockIndex << 1] = temp[0];
                output[(CipherState.blockIndex << 1) + 1] = temp[1];
                output[(CipherState.blockIndex << 1) + 2] = temp[2];
                output[(CipherState.blockIndex << 1) + 3] = temp[3];
                CipherState.blockIndex += 2;
            }
            // The length argument trims padding from the last block. It must not exceed
            // output.length, or the String constructor throws.
            decrypted = new String(output, 0, length);
        }
        return decrypted;
    }
}
