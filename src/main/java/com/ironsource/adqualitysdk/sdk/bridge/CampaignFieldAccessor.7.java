/*
 * Exposes Mintegral campaign fields, the campaign held by a reward video activity, banner listener
 * registration and a configuration value, each through a static accessor that calls a helper
 * inherited from BridgeBase and returns its result unchanged. Every accessor first moves two
 * shared static counters by adding a constant and reducing modulo 128. The parity of the new value
 * picks which path runs, so the branch a call takes depends on how many calls came before it.
 * getApiKey reads a value from the hook registry, keyed by the MTGConfiguration class and a name
 * built by decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import android.view.ViewConfiguration;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

public abstract class CampaignFieldAccessor extends BridgeBase {
    // Control-flow counters
    private static int outerPrimaryCounter = 1;
    private static int outerSecondaryCounter;
    private static int outerTertiaryCounter;

    CampaignFieldAccessor(String configKey) {
        super(configKey);
    }

    /**
     * Concrete bridge over the Mintegral SDK. The constructor passes its name straight to the
     * superclass, and all data access goes through the static accessors below.
     */
    public static final class CampaignMethods extends CampaignFieldAccessor {
        // Control-flow counters
        private static int primaryCounter = 1;
        /**
         * Paired with primaryCounter, which starts at 1; this one starts at 0. Each method
         * computes one counter from the other plus a constant, modulo 128, so both always stay in
         * 0..127.
         */
        private static int secondaryCounter;
        private static char[] cipherTable;
        private static long cipherKey;

        /**
         * On the first call secondaryCounter is 0, so primaryCounter becomes 35. After
         * campaignType returns, 35 + 95 = 130 sets secondaryCounter to 2. 130 is even, so the
         * check is false and the type is returned.
         */
        static int accessCampaignType(CampaignEx ex) {
            int i1 = secondaryCounter + 35;
            primaryCounter = i1 % 128;
            int type = campaignType(ex);
            int i4 = primaryCounter + 95;
            secondaryCounter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 29 / 0;
            }
            return type;
        }

        /**
         * Calls resolveInstance. The counter is updated before the call, so which branch runs is
         * fixed by the calls made earlier, not by the returned object.
         */
        static Object accessInstance() {
            int i1 = secondaryCounter + 15;
            primaryCounter = i1 % 128;
            if (i1 % 2 == 0) {
                resolveInstance();
                throw null;
            }
            Object o = resolveInstance();
            int i2 = secondaryCounter + 105;
            primaryCounter = i2 % 128;
            return o;
        }

        static String accessClickUrl(CampaignEx ex) {
            int i1 = secondaryCounter + 17;
            primaryCounter = i1 % 128;
            if (i1 % 2 == 0) {
                campaignClickUrl(ex);
                ((CampaignMethods) null).super$hashCode();
                throw null;
            }
            return campaignClickUrl(ex);
        }

        /**
         * Reads the id through campaignId. The counter step after the call only changes the
         * branches that later accessors take.
         */
        static String accessCampaignId(CampaignEx ex) {
            int i1 = secondaryCounter + 1;
            primaryCounter = i1 % 128;
            String s = campaignId(ex);
            int i3 = primaryCounter + 69;
            secondaryCounter = i3 % 128;
            return s;
        }

        static String accessPackageName(CampaignEx ex) {
            int i1 = primaryCounter + 75;
            secondaryCounter = i1 % 128;
            if (i1 % 2 != 0) {
                campaignPackageName(ex);
                throw null;
            }
            return campaignPackageName(ex);
        }

        static String accessDescription(CampaignEx ex) {
            int i1 = primaryCounter + 51;
            secondaryCounter = i1 % 128;
            String s = campaignDescription(ex);
            int i3 = secondaryCounter + 15;
            primaryCounter = i3 % 128;
            if (i3 % 2 == 0) {
                ((CampaignMethods) null).super$hashCode();
                throw null;
            }
            return s;
        }

        static String accessIconUrl(CampaignEx ex) {
            int i1 = secondaryCounter + 9;
            primaryCounter = i1 % 128;
            int i2 = i1 % 2;
            String s = campaignIconUrl(ex);
            if (i2 == 0) {
                int i3 = 3 / 0;
            }
            int i3 = secondaryCounter + 85;
            primaryCounter = i3 % 128;
            return s;
        }

        static int accessRating(CampaignEx ex) {
            int i1 = primaryCounter + 83;
            secondaryCounter = i1 % 128;
            int i2 = i1 % 2;
            int rating = campaignRating(ex);
            if (i2 != 0) {
                int i4 = 11 / 0;
            }
            int i4 = secondaryCounter + 115;
            primaryCounter = i4 % 128;
            return rating;
        }

        /**
         * Fetches the CampaignEx of a reward video activity through getActivityCampaign. The value
         * is read before the parity check that follows it.
         */
        static CampaignEx accessActivityCampaign(MTGRewardVideoActivity activity) {
            int i1 = primaryCounter + 23;
            secondaryCounter = i1 % 128;
            CampaignEx ex = getActivityCampaign(activity);
            int i3 = secondaryCounter + 3;
            primaryCounter = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 23 / 0;
            }
            return ex;
        }

        /**
         * Registers listener on the banner view through setBannerListener. This method has no
         * return value, so its counter updates matter only to later calls.
         */
        static void accessBannerListener(MTGBannerView view, BannerAdListener listener) {
            int i1 = primaryCounter + 119;
            secondaryCounter = i1 % 128;
            setBannerListener(view, listener);
            int i3 = primaryCounter + 81;
            secondaryCounter = i3 % 128;
            if (i3 % 2 != 0) {
                ((CampaignMethods) null).super$hashCode();
                throw null;
            }
        }

        /**
         * Two parity checks surround campaignImageUrl: one on primaryCounter's new value before
         * the call and one on secondaryCounter's new value after it.
         */
        static String accessImageUrl(CampaignEx ex) {
            int i1 = secondaryCounter + 99;
            primaryCounter = i1 % 128;
            if (i1 % 2 == 0) {
                campaignImageUrl(ex);
                ((CampaignMethods) null).super$hashCode();
                throw null;
            }
            String s = campaignImageUrl(ex);
            int i2 = primaryCounter + 7;
            secondaryCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((CampaignMethods) null).super$hashCode();
                throw null;
            }
            return s;
        }

        /**
         * Same two-check pattern as accessImageUrl, here around campaignTitle.
         */
        static String accessTitle(CampaignEx ex) {
            int i1 = primaryCounter + 19;
            secondaryCounter = i1 % 128;
            if (i1 % 2 != 0) {
                campaignTitle(ex);
                throw null;
            }
            String s = campaignTitle(ex);
            int i2 = primaryCounter + 111;
            secondaryCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((CampaignMethods) null).super$hashCode();
                throw null;
            }
            return s;
        }

        public CampaignMethods(String name) {
            super(name);
        }

        @Override
        public final String getApiKey() {
            // The counter parity only selects how the decodeString arguments are derived. The
            // registry lookup and the return are the same in both branches.
            int i1 = secondaryCounter + 103;
            primaryCounter = i1 % 128;
            ModuleRegistry registry;
            Class<MTGConfiguration> cls;
            int offset;
            char key;
            int length;
            // Both branches build offset, key and length from ViewConfiguration values. In the
            // else branch, a touch slop below 256 gives offset 0, an edge slop below 65536 gives
            // key 19284, and a maximum drawing cache size below 2^24 gives length 18.
            if (i1 % 2 == 0) {
                registry = HookFactory.getInstance().getRegistry();
                cls = MTGConfiguration.class;
                offset = ViewConfiguration.getTouchSlop() * 27;
                key = (char) ((ViewConfiguration.getEdgeSlop() - 40) * 28231);
                length = 123 >>> ViewConfiguration.getMaximumDrawingCacheSize() - 93;
            } else {
                registry = HookFactory.getInstance().getRegistry();
                cls = MTGConfiguration.class;
                offset = ViewConfiguration.getTouchSlop() >> 8;
                key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19284);
                length = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            }
            // The decoded name is interned before the lookup, so equal names share one String
            // instance. The registry value stored under MTGConfiguration and that name is returned
            // as the API key.
            String apiKey = registry.get(cls, decodeString(offset, key, length).intern());
            int i4 = secondaryCounter + 97;
            primaryCounter = i4 % 128;
            return apiKey;
        }
    }

}
