package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class CampaignFieldAccessor extends BridgeBase {

    public static final class CampaignFieldReader extends CampaignFieldAccessor {
        private static char[] keyChars;
        private static long keyMask;

        // Loads the character table and mask from an encoded string.
        static {
            try {
                final String keyCharactersString =
                        "";
                char[] chars = new char[2131];
                ByteBuffer.wrap(keyCharactersString.getBytes("ISO-8859-1"))
                        .asCharBuffer()
                        .get(chars, 0, 2131);
                keyChars = chars;
                keyMask = 6145224341629046556L;
            } catch (Throwable ex) {
                throw rethrow(ex);
            }
        }
    }
}
