/*
 * Describes one ad provider to the bridge: a decoded label and tag, DTBAdRequest as the ad class
 * it matches, and a DefaultDataSource keyed by that tag. Every string comes from decodeString,
 * which slices sTable and then undoes bit mixing, rotation, reversal and a character offset, in
 * that order. The sIndex and sOffset counters advance modulo 128 around each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonAdapter extends ProviderBase {
    @Override public final String getLabel() {
        int i2 = sOffset + 17;
        sIndex = i2 % 128;
        String intern = decodeString(new int[]{}, "", true).intern();
        int i4 = sOffset + 39;
        sIndex = i4 % 128;
        if (!(i4 % 2 == 0)) {
            return intern;
        }
        throw null;
    }

    /**
     * The returned class is compile-time bound through the import, so the library must be on the
     * classpath.
     */
    @Override public final Class getAdClass() {
        int i2 = sOffset + 47;
        int i3 = i2 % 128;
        sIndex = i3;
        int i5 = i3 + 33;
        sOffset = i5 % 128;
        if (i5 % 2 == 0) {
            return DTBAdRequest.class;
        }
        throw null;
    }

    /**
     * A new data source is built on every call, so callers do not share instances.
     */
    @Override public final BridgeBase getDataSource() {
        DefaultDataSource defaultDataSource = new DefaultDataSource(getTag());
        int i2 = sOffset + 121;
        sIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return defaultDataSource;
        }
        throw null;
    }

    /**
     * Both branches decode identically; interning makes repeated tags the same String instance.
     */
    @Override public final String getTag() {
        int i2 = sIndex + 103;
        sOffset = i2 % 128;
        String decodeString = i2 % 2 != 0 ? decodeString(new int[]{}, "", true) : decodeString(new int[]{}, "", true);
        return decodeString.intern();
    }

    private static char[] sTable = {};
    private static int sIndex = 1;
    private static int sOffset = 0;

    // Decodes a slice of sTable: optional bit unmixing, rotation, reversal and offset removal.
    private static String decodeString(int[] params, String mixBits, boolean reverse) {
        try {
            byte[] byteArray = mixBits != null ? mixBits.getBytes("") : null;
            synchronized (ScrambleState.lock) {
                // params must hold at least four values: start, length, offset and rotation. The
                // slice table[start, start + length) must lie inside sTable.
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] table = sTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (byteArray != null) {
                    char[] unmixed = new char[length];
                    ScrambleState.index = 0;
                    char previous = 0;
                    while (ScrambleState.index < length) {
                        // Each output is twice the input, plus 1 where the flag byte is 1, minus
                        // the previous output. For example, chars {3,5} with flags {1,0} give 7,
                        // then 5*2 - 7 = 3.
                        if (byteArray[ScrambleState.index] == 1) {
                            unmixed[ScrambleState.index] = (char) ((chars[ScrambleState.index] << 1) + 1 - previous);
                        } else {
                            unmixed[ScrambleState.index] = (char) ((chars[ScrambleState.index] << 1) - previous);
                        }
                        previous = unmixed[ScrambleState.index];
                        ScrambleState.index++;
                    }
                    chars = unmixed;
                }
                // Rotates left by rotation places, so "abcde" with rotation 2 becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ScrambleState.index = 0;
                    while (ScrambleState.index < length) {
                        reversed[ScrambleState.index] = chars[(length - ScrambleState.index) - 1];
                        ScrambleState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as offset, from every character.
                if (offset > 0) {
                    ScrambleState.index = 0;
                    while (ScrambleState.index < length) {
                        chars[ScrambleState.index] = (char) (chars[ScrambleState.index] - params[2]);
                        ScrambleState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // Any failure, including a bad slice, surfaces unchanged as the original throwable.
            throw accessException(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException accessException(Throwable th) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. Callers
        // write throw accessException(th) so the compiler sees the method end in a throw.
        throw (T) th;
    }
}
