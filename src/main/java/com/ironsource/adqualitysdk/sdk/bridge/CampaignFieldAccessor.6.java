/*
 * Wraps single getter calls on MBridge SDK objects (CampaignEx, MBridgeIds, RewardInfo,
 * MBBannerView) in static helpers, each of which also advances a pair of shared rolling counters.
 * Each helper adds an odd constant to one counter and stores the sum modulo 128 in the other. The
 * parity of that sum chooses between returning the SDK value and throwing. Because each accessor
 * rewrites the counters, the branch a helper takes depends on the sequence of earlier calls, not
 * on its own argument. A separate helper rebuilds strings from a masked character table under a
 * shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;

public abstract class CampaignFieldAccessor extends BridgeBase {
    // Rolling counters that pick between the normal and the trap path of each call
    private static int primaryCursor = 1;
    /**
     * Starts at zero like secondaryCursor; the nested classes declare fields with the same names,
     * which shadow these outer ones inside their bodies.
     */
    private static int tertiaryCursor;
    private static int secondaryCursor;

    /**
     * Declares only its own cursors and a masked table with its key, shaped like the ones
     * CampaignFieldReader.decodeString reads; nothing shown here acts on them.
     */
    public static final class CampaignMethods extends CampaignFieldAccessor {
        private static int primaryCursor = 1;
        private static int tertiaryCursor;
        private static char[] encodedChars;
        private static long decodeKey;
    }

    /**
     * Its primaryCursor (starting at 1) and secondaryCursor (starting at 0) shadow the outer pair,
     * so every helper below reads and writes only these two fields.
     */
    public static final class CampaignFieldReader extends CampaignFieldAccessor {
        private static int primaryCursor = 1;
        private static int secondaryCursor;
        /**
         * Masked source table that decodeString reads from, together with decodeKey.
         */
        private static char[] encodedChars;
        private static long decodeKey;

        private static Object getSdk()
        {
            // Both cursors stay in 0..127 because each is always stored as a non-negative sum
            // modulo 128, so these additions cannot overflow. From the initial primaryCursor of 1,
            // step is 116, which is even, so the SDK instance is returned, secondaryCursor becomes
            // 116 and primaryCursor becomes 189 % 128 = 61.
            int step = primaryCursor + 115;
            secondaryCursor = step % 128;
            // On an odd step the SDK is still fetched; the following call through a null reference
            // then raises NullPointerException before throw null is reached.
            if (step % 2 != 0) {
                MBridgeSDKFactory.getMBridgeSDK();
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            Object sdk = MBridgeSDKFactory.getMBridgeSDK();
            int nextStep = secondaryCursor + 73;
            primaryCursor = nextStep % 128;
            return sdk;
        }

        private static String extractPackageName(CampaignEx payload)
        {
            // The parity test comes after the getter, so the package name is read on both paths.
            // From a fresh start step is 0 + 121, nextStep is 121 + 75 = 196, which is even, so
            // the value is returned and secondaryCursor becomes 68.
            int step = secondaryCursor + 121;
            primaryCursor = step % 128;
            String packageName = payload.getPackageName();
            int nextStep = primaryCursor + 75;
            secondaryCursor = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            return packageName;
        }

        private static String extractClickUrl(CampaignEx payload)
        {
            int step = primaryCursor + 39;
            secondaryCursor = step % 128;
            // The test comes before the read. From primaryCursor 1, step is 40, which is even.
            // nextStep is then built from the unchanged primaryCursor and overwrites the
            // secondaryCursor just written (1 + 109 = 110).
            if (step % 2 != 0) {
                payload.getClickURL();
                throw null;
            }
            String clickUrl = payload.getClickURL();
            int nextStep = primaryCursor + 109;
            secondaryCursor = nextStep % 128;
            return clickUrl;
        }

        private static int extractLinkType(CampaignEx payload)
        {
            int step = primaryCursor + 27;
            secondaryCursor = step % 128;
            int linkType = payload.getLinkType();
            int nextStep = secondaryCursor + 7;
            primaryCursor = nextStep % 128;
            // Dividing by zero raises ArithmeticException on an even nextStep. From a fresh start
            // step is 28, nextStep 35 is odd, and the link type is returned.
            if (nextStep % 2 == 0) {
                int crash = 31 / 0;
            }
            return linkType;
        }

        private static String extractImageUrl(CampaignEx payload)
        {
            // No parity test here, so the image URL is returned whenever the getter returns; the
            // call only moves the cursors.
            int step = primaryCursor + 83;
            secondaryCursor = step % 128;
            String imageUrl = payload.getImageUrl();
            int nextStep = secondaryCursor + 107;
            primaryCursor = nextStep % 128;
            return imageUrl;
        }

        private static String extractPlacementId(MBridgeIds payload)
        {
            int step = secondaryCursor + 105;
            primaryCursor = step % 128;
            String placementId = payload.getPlacementId();
            int nextStep = primaryCursor + 61;
            secondaryCursor = nextStep % 128;
            // throw null raises NullPointerException when nextStep is odd.
            if (nextStep % 2 != 0) {
                throw null;
            }
            return placementId;
        }

        private static String extractUnitId(MBridgeIds payload)
        {
            int step = secondaryCursor + 53;
            primaryCursor = step % 128;
            String unitId = payload.getUnitId();
            int nextStep = primaryCursor + 19;
            secondaryCursor = nextStep % 128;
            // An odd nextStep raises ArithmeticException after the unit id has already been read.
            if (nextStep % 2 != 0) {
                int crash = 90 / 0;
            }
            return unitId;
        }

        private static boolean isCompleteView(RewardInfo payload)
        {
            int step = primaryCursor + 49;
            secondaryCursor = step % 128;
            boolean completeView = payload.isCompleteView();
            // Both sums use primaryCursor with the same constant, so secondaryCursor receives the
            // same value twice and no branch depends on it.
            int nextStep = primaryCursor + 49;
            secondaryCursor = nextStep % 128;
            return completeView;
        }

        private static String extractRewardName(RewardInfo payload)
        {
            int step = secondaryCursor + 71;
            primaryCursor = step % 128;
            // Here the even step is the one that throws, after calling the getter once.
            if (step % 2 == 0) {
                payload.getRewardName();
                throw null;
            }
            String rewardName = payload.getRewardName();
            int nextStep = primaryCursor + 67;
            secondaryCursor = nextStep % 128;
            return rewardName;
        }

        private static String extractRewardAmount(RewardInfo payload)
        {
            int step = primaryCursor + 113;
            secondaryCursor = step % 128;
            // An odd step throws after one getter call; an even step reads the amount again and
            // returns it.
            if (step % 2 != 0) {
                payload.getRewardAmount();
                throw null;
            }
            String rewardAmount = payload.getRewardAmount();
            int nextStep = primaryCursor + 41;
            secondaryCursor = nextStep % 128;
            return rewardAmount;
        }

        private static String extractIconUrl(CampaignEx payload)
        {
            int step = secondaryCursor + 23;
            primaryCursor = step % 128;
            String iconUrl = payload.getIconUrl();
            int nextStep = primaryCursor + 73;
            secondaryCursor = nextStep % 128;
            // The icon URL is read first; an odd nextStep then raises NullPointerException through
            // the null receiver.
            if (nextStep % 2 != 0) {
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            return iconUrl;
        }

        private static int extractAdType(CampaignEx payload)
        {
            int step = secondaryCursor + 51;
            primaryCursor = step % 128;
            // Parity is captured before the getter runs, so the ad type is always read before an
            // even step raises ArithmeticException. Only primaryCursor is updated.
            int parity = step % 2;
            int adType = payload.getAdType();
            if (parity == 0) {
                int crash = 38 / 0;
            }
            return adType;
        }

        private static String extractId(CampaignEx payload)
        {
            int step = primaryCursor + 15;
            secondaryCursor = step % 128;
            // No branch; the id is returned as soon as both cursor updates finish.
            String id = payload.getId();
            int nextStep = secondaryCursor + 43;
            primaryCursor = nextStep % 128;
            return id;
        }

        private static String extractEndScreenUrl(CampaignEx payload)
        {
            int step = primaryCursor + 23;
            secondaryCursor = step % 128;
            // No branch; same single-pass shape as extractId with different constants.
            String endScreenUrl = payload.getEndScreenUrl();
            int nextStep = secondaryCursor + 99;
            primaryCursor = nextStep % 128;
            return endScreenUrl;
        }

        private static String extractCampaignUnitId(CampaignEx payload)
        {
            int step = secondaryCursor + 51;
            primaryCursor = step % 128;
            String campaignUnitId = payload.getCampaignUnitId();
            // Both sums start from secondaryCursor, so this second assignment replaces the
            // primaryCursor value written two lines above.
            int nextStep = secondaryCursor + 101;
            primaryCursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                int crash = 3 / 0;
            }
            return campaignUnitId;
        }

        private static String extractCampaignPlacementId(CampaignEx payload)
        {
            // Reads the placement id stored on the campaign itself, not the one on MBridgeIds. On
            // an even step the getter runs and the null-receiver call throws; an odd step returns
            // a second read.
            int step = secondaryCursor + 67;
            primaryCursor = step % 128;
            if (step % 2 == 0) {
                payload.getPlacementId();
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            return payload.getPlacementId();
        }

        private static String extractBannerUrl(CampaignEx payload)
        {
            int step = primaryCursor + 77;
            secondaryCursor = step % 128;
            // No branch; only the cursors move.
            String bannerUrl = payload.getBannerUrl();
            int nextStep = secondaryCursor + 105;
            primaryCursor = nextStep % 128;
            return bannerUrl;
        }

        private static String extractAdZip(CampaignEx payload)
        {
            int step = primaryCursor + 57;
            secondaryCursor = step % 128;
            String adZip = payload.getAdZip();
            // nextStep again starts from primaryCursor, so secondaryCursor ends as (primaryCursor
            // + 91) % 128 and the first value is discarded.
            int nextStep = primaryCursor + 91;
            secondaryCursor = nextStep % 128;
            return adZip;
        }

        private static String extractVideoUrlEncode(CampaignEx payload)
        {
            int step = secondaryCursor + 107;
            primaryCursor = step % 128;
            // The even step throws through the null receiver after one getter call; the odd step
            // returns a fresh read.
            if (step % 2 == 0) {
                payload.getVideoUrlEncode();
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            return payload.getVideoUrlEncode();
        }

        private static long extractCreativeId(CampaignEx payload)
        {
            int step = secondaryCursor + 61;
            primaryCursor = step % 128;
            // The creative id is a long; an even nextStep raises ArithmeticException after it has
            // been read.
            long creativeId = payload.getCreativeId();
            int nextStep = secondaryCursor + 113;
            primaryCursor = nextStep % 128;
            if (nextStep % 2 == 0) {
                int crash = 34 / 0;
            }
            return creativeId;
        }

        private static String extractAdHtml(CampaignEx payload)
        {
            int step = secondaryCursor + 121;
            primaryCursor = step % 128;
            // Same shape as extractVideoUrlEncode: an even step throws, an odd step returns the
            // HTML.
            if (step % 2 == 0) {
                payload.getAdHtml();
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            return payload.getAdHtml();
        }

        private static String extractBannerHtml(CampaignEx payload)
        {
            int step = primaryCursor + 53;
            secondaryCursor = step % 128;
            // Unlike extractAdHtml, the odd step throws here.
            if (step % 2 != 0) {
                payload.getBannerHtml();
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            return payload.getBannerHtml();
        }

        private static String extractPkgSource(CampaignEx payload)
        {
            int step = secondaryCursor + 11;
            primaryCursor = step % 128;
            String pkgSource = payload.getPkgSource();
            int nextStep = secondaryCursor + 111;
            primaryCursor = nextStep % 128;
            // An even nextStep raises ArithmeticException once the package source has been read.
            if (nextStep % 2 == 0) {
                int crash = 62 / 0;
            }
            return pkgSource;
        }

        private static String extractHtmlUrl(CampaignEx payload)
        {
            int step = primaryCursor + 9;
            secondaryCursor = step % 128;
            String htmlUrl = payload.getHtmlUrl();
            // No branch; both sums derive from primaryCursor, so only the second one survives in
            // secondaryCursor.
            int nextStep = primaryCursor + 69;
            secondaryCursor = nextStep % 128;
            return htmlUrl;
        }

        private static String extractNativeVideoTrackingString(CampaignEx payload)
        {
            int step = primaryCursor + 115;
            secondaryCursor = step % 128;
            // Two separate checks: an odd step raises ArithmeticException, then an odd nextStep
            // raises NullPointerException. From primaryCursor 1, step 116 and nextStep 32 are both
            // even, so the string is returned.
            int parity = step % 2;
            String nativeVideoTrackingString = payload.getNativeVideoTrackingString();
            if (parity != 0) {
                int crash = 74 / 0;
            }
            int nextStep = primaryCursor + 31;
            secondaryCursor = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            return nativeVideoTrackingString;
        }

        private static void setBannerListener(MBBannerView payload0, BannerAdListener payload1)
        {
            int step = primaryCursor + 1;
            secondaryCursor = step % 128;
            int parity = step % 2;
            // The listener is installed before the parity test, so on an odd step the banner view
            // already holds the new listener when the exception is raised. From primaryCursor 1,
            // step 2 is even and the method returns normally.
            payload0.setBannerAdListener(payload1);
            if (parity != 0) {
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
        }

        // Decodes a run of the XOR-masked character table into a string
        private static String decodeString(int offset, char mask, int length)
        {
            String decoded;
            // Holding DecodeState.lock keeps two callers from advancing the shared
            // DecodeState.index at the same time.
            synchronized (DecodeState.lock) {
                // A length of zero yields an empty string; a negative length raises
                // NegativeArraySizeException. offset + length must not exceed encodedChars.length.
                char[] chars = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    // index * decodeKey is a long, so the XOR is done in long arithmetic and the
                    // cast keeps only the low 16 bits as the output character.
                    chars[DecodeState.index] = (char) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ mask);
                    DecodeState.index++;
                }
                decoded = new String(chars);
            }
            return decoded;
        }

        private int superHashCode()
        {
            // The helpers call this through a null reference, which raises NullPointerException
            // before any hashCode code runs.
            return super.hashCode();
        }
    }

}
