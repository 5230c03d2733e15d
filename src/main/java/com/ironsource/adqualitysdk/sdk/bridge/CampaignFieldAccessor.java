/*
 * Pulls one field out of a configuration key string held by the base class. extractValue reads the
 * key, builds a separator with transformChars and returns the second piece of the split key, or
 * null when there is no key. transformChars shifts characters, then rotates and reverses them, all
 * under one shared lock, so its static working state is never interleaved across threads. The
 * nested reader class only fixes a character table at class load and passes its key through.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import android.graphics.PointF;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import java.nio.ByteBuffer;

public abstract class CampaignFieldAccessor extends BridgeBase {

    /**
     * These counters move in steps modulo 128 on each extractValue call, so they stay within 0 to
     * 127, and the returned value never depends on them.
     */
    private static int opaqueCounter = 1;
    private static int charOffset;
    private static int opaqueIndex;

    CampaignFieldAccessor(String configKey) {
        super(configKey);
    }

    @Override
    public final String extractValue() {
        int counterStep = opaqueCounter + 75;
        opaqueIndex = counterStep % 128;
        String configValue = this.getConfigKey();
        if (configValue != null) {
            int indexStep = opaqueIndex + 105;
            opaqueCounter = indexStep % 128;
            int separatorLength = -TextUtils.indexOf("", '0', 0, 0);
            float length = PointF.length(0.0F, 0.0F);
            // The rotation argument is the sign of a zero length plus one, so it is 1. If the key
            // lacks the separator, split returns a single element and reading index 1 throws
            // ArrayIndexOutOfBoundsException.
            return configValue.split(transformChars("\0", separatorLength, true, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1,
                    95 - ExpandableListView.getPackedPositionGroup(0L)).intern())[1];
        }
        // A null key takes this branch and gives null rather than throwing.
        int indexStep = opaqueIndex + 125;
        opaqueCounter = indexStep % 128;
        return null;
    }

    // Shifts every char, optionally rotates the result left by the given amount and optionally reverses it.
    private static String transformChars(String encoded, int length, boolean reverse, int rotation, int shift) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop counters live in static CipherState fields, so the lock keeps concurrent calls
        // from corrupting each other's position.
        synchronized (CipherState.lock) {
            // The length must not exceed the input's length, or reading chars throws.
            char[] decoded = new char[length];
            CipherState.position = 0;
            while (CipherState.position < length) {
                CipherState.currentChar = chars[CipherState.position];
                decoded[CipherState.position] = (char) (CipherState.currentChar + shift);
                decoded[CipherState.position] -= charOffset;
                CipherState.position++;
            }
            // Rotation must be between 1 and length. For example, with length 4 and rotation 1,
            // "abcd" becomes "bcda".
            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CipherState.rotation,
                        CipherState.rotation);
                System.arraycopy(copy, CipherState.rotation, decoded, 0,
                        length - CipherState.rotation);
            }
            // Reversal runs after rotation, so rotating "abc" by 1 and reversing gives "acb".
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.position = 0;
                while (CipherState.position < length) {
                    reversed[CipherState.position] = decoded[length - CipherState.position - 1];
                    CipherState.position++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    public static final class CampaignFieldReader extends CampaignFieldAccessor {
        private static int opaqueCounter = 1;
        private static int opaqueIndex;
        private static char[] cipherChars;
        private static long cipherKey;
        private static char[] keyChars;
        private static long keyMask;

        // Loads the character table and mask from an encoded string.
        static {
            try {
                final String keyCharactersString =
                        "";
                char[] chars = new char[2131];
                // Each pair of ISO-8859-1 bytes forms one big-endian char, and exactly 2131 chars
                // are copied into the table.
                ByteBuffer.wrap(keyCharactersString.getBytes("ISO-8859-1"))
                        .asCharBuffer()
                        .get(chars, 0, 2131);
                keyChars = chars;
                keyMask = 6145224341629046556L;
            } catch (Throwable ex) {
                // Any failure is rethrown here, so the class fails to initialize instead of
                // keeping a partial table.
                throw rethrow(ex);
            }
        }

        public CampaignFieldReader(String identification) {
            super(identification);
        }
    }
}
