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

    @Override public final BridgeBase getDataSource() {
        DefaultDataSource defaultDataSource = new DefaultDataSource(getTag());
        int i2 = sOffset + 121;
        sIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return defaultDataSource;
        }
        throw null;
    }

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
    private static String decodeString(int[] iArr, String str, boolean z) {
        try {
            byte[] byteArray = str != null ? str.getBytes("") : null;
            synchronized (ScrambleState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = sTable;
                int i6 = i2;
                char[] cArr2 = new char[i6];
                System.arraycopy(cArr, i, cArr2, 0, i6);
                if (byteArray != null) {
                    char[] cArr3 = new char[i6];
                    ScrambleState.index = 0;
                    char c = 0;
                    while (ScrambleState.index < i6) {
                        if (byteArray[ScrambleState.index] == 1) {
                            cArr3[ScrambleState.index] = (char) ((cArr2[ScrambleState.index] << 1) + 1 - c);
                        } else {
                            cArr3[ScrambleState.index] = (char) ((cArr2[ScrambleState.index] << 1) - c);
                        }
                        c = cArr3[ScrambleState.index];
                        ScrambleState.index++;
                    }
                    cArr2 = cArr3;
                }
                if (i4 > 0) {
                    char[] cArr4 = new char[i6];
                    System.arraycopy(cArr2, 0, cArr4, 0, i6);
                    System.arraycopy(cArr4, 0, cArr2, i6 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i6 - i4);
                }
                if (z) {
                    char[] cArr5 = new char[i6];
                    ScrambleState.index = 0;
                    while (ScrambleState.index < i6) {
                        cArr5[ScrambleState.index] = cArr2[(i6 - ScrambleState.index) - 1];
                        ScrambleState.index++;
                    }
                    cArr2 = cArr5;
                }
                if (i3 > 0) {
                    ScrambleState.index = 0;
                    while (ScrambleState.index < i6) {
                        cArr2[ScrambleState.index] = (char) (cArr2[ScrambleState.index] - iArr[2]);
                        ScrambleState.index++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            throw accessException(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException accessException(Throwable th) throws T {
        throw (T) th;
    }
}
