/*
 * Bridges into MBridge SDK objects. The nested reader's static accessors each pull one text,
 * number or flag out of a CampaignEx, RewardInfo or MBridgeIds, or attach a banner listener to an
 * MBBannerView, by calling a same-named reader and handing back its result unchanged. Around every
 * call the accessors step two shared static counters, classNum and currentValue, by fixed offsets
 * modulo 128, so each call's branching depends on the counters left by all earlier calls. The
 * instance method getConfigValue takes the inspector from the SdkCore singleton and uses it to
 * read one named field of MBConfiguration, with the field name produced by decodeKey.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ExpandableListView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Abstract; it only passes its configuration key up to BridgeBase, and concrete readers such as
 * the nested class supply getConfigValue.
 */
public abstract class CampaignFieldAccessor extends BridgeBase {
    private static int rewardId;
    private static int customId;
    private static int classId = 1;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    CampaignFieldAccessor(String configKey) {
        super(configKey);
    }

    /**
     * Final concrete bridge; its static accessors need no instance, while getConfigValue needs one
     * built through the public constructor.
     */
    public static final class CampaignFieldReader extends CampaignFieldAccessor {
        // Branch counters updated on every call.
        private static int classNum = 1;
        /**
         * Together with classNum, it holds a value from 0 to 127 after any accessor updates it,
         * because both start non-negative and each update stores a non-negative sum taken modulo
         * 128.
         */
        private static int currentValue;
        private static char[] delKeyArray;
        private static long encrypt;

        // The static methods below forward to the outer class's private readers.
        static String getFirstCampaignText(CampaignEx ex) {
            // Worked example from the initial state (classNum 1, currentValue 0): 1 + 25 = 26 is
            // stored in currentValue, then 26 + 45 = 71 goes into classNum; 71 is odd, so the text
            // read from ex is returned.
            int i1 = classNum + 25;
            currentValue = i1 % 128;
            String s = firstCampaignText(ex);
            int i3 = currentValue + 45;
            classNum = i3 % 128;
            if (i3 % 2 == 0) {
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            return s;
        }

        /**
         * Mirrors the first accessor but starts from currentValue and writes classNum first; the
         * reader runs between the two counter updates, so a reader that throws leaves only the
         * first update in place.
         */
        static String getSecondCampaignText(CampaignEx ex) {
            int i1 = currentValue + 43;
            classNum = i1 % 128;
            String s = secondCampaignText(ex);
            int i3 = classNum + 45;
            currentValue = i3 % 128;
            if (i3 % 2 != 0) {
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            return s;
        }

        /**
         * Both updates read classNum, which this method never writes, so currentValue ends as
         * classNum + 97 modulo 128 whatever the first step stored.
         */
        static String getThirdCampaignText(CampaignEx ex) {
            int i1 = classNum + 67;
            currentValue = i1 % 128;
            String s = thirdCampaignText(ex);
            int i3 = classNum + 97;
            currentValue = i3 % 128;
            return s;
        }

        /**
         * The second step adds to the currentValue just written, e.g. classNum 71 gives
         * currentValue 32 (71 + 89 = 160, minus 128) and then classNum 7 (32 + 103 = 135, minus
         * 128).
         */
        static String getFourthCampaignText(CampaignEx ex) {
            int i1 = classNum + 89;
            currentValue = i1 % 128;
            String s = fourthCampaignText(ex);
            int i3 = currentValue + 103;
            classNum = i3 % 128;
            return s;
        }

        /**
         * Same shape as the text accessors but for a long, which is passed through with no
         * conversion.
         */
        static long getCampaignLongValue(CampaignEx ex) {
            int i1 = currentValue + 13;
            classNum = i1 % 128;
            long l = campaignLongValue(ex);
            int i3 = classNum + 81;
            currentValue = i3 % 128;
            if (i3 % 2 != 0) {
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            return l;
        }

        static String getFifthCampaignText(CampaignEx ex) {
            int i1 = currentValue + 5;
            classNum = i1 % 128;
            // Parity is captured here, before the reader call, and tested only after it returns.
            int i2 = i1 % 2;
            String s = fifthCampaignText(ex);
            if (i2 == 0) {
                int i3 = 5 / 0;
            }
            int i3 = classNum + 39;
            currentValue = i3 % 128;
            return s;
        }

        /**
         * Both updates derive from currentValue, so classNum ends as currentValue + 77 modulo 128
         * and the first write is overwritten.
         */
        static String getSixthCampaignText(CampaignEx ex) {
            int i1 = currentValue + 105;
            classNum = i1 % 128;
            String s = sixthCampaignText(ex);
            int i3 = currentValue + 77;
            classNum = i3 % 128;
            return s;
        }

        static String getSeventhCampaignText(CampaignEx ex) {
            int i1 = currentValue + 57;
            classNum = i1 % 128;
            String s = seventhCampaignText(ex);
            int i3 = currentValue + 119;
            classNum = i3 % 128;
            return s;
        }

        static String getEighthCampaignText(CampaignEx ex) {
            int i1 = classNum + 123;
            currentValue = i1 % 128;
            String s = eighthCampaignText(ex);
            int i3 = classNum + 49;
            currentValue = i3 % 128;
            return s;
        }

        /**
         * Takes no argument; on the returning path it calls currentObject once and returns its
         * result as is.
         */
        static Object getCurrentObject() {
            int i1 = currentValue + 101;
            classNum = i1 % 128;
            if (i1 % 2 == 0) {
                currentObject();
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            return currentObject();
        }

        static String getNinthCampaignText(CampaignEx ex) {
            int i1 = classNum + 107;
            currentValue = i1 % 128;
            String s = ninthCampaignText(ex);
            int i3 = currentValue + 79;
            classNum = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 82 / 0;
            }
            return s;
        }

        static String getTenthCampaignText(CampaignEx ex) {
            int i1 = currentValue + 55;
            classNum = i1 % 128;
            String s = tenthCampaignText(ex);
            int i3 = classNum + 115;
            currentValue = i3 % 128;
            if (i3 % 2 != 0) {
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            return s;
        }

        /**
         * Number accessors return the int unchanged; there is no range check or default here, so
         * an exception from the reader reaches the caller.
         */
        static int getFirstCampaignNumber(CampaignEx ex) {
            int i1 = currentValue + 13;
            classNum = i1 % 128;
            int number = firstCampaignNumber(ex);
            int i4 = classNum + 97;
            currentValue = i4 % 128;
            return number;
        }

        static String getEleventhCampaignText(CampaignEx ex) {
            int i1 = classNum + 73;
            currentValue = i1 % 128;
            String s = eleventhCampaignText(ex);
            int i3 = currentValue + 85;
            classNum = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 60 / 0;
            }
            return s;
        }

        /**
         * The parity test comes before the read, so on the returning path the reader runs once,
         * after the first counter update.
         */
        static String getTwelfthCampaignText(CampaignEx ex) {
            int i1 = classNum + 125;
            currentValue = i1 % 128;
            if (i1 % 2 != 0) {
                twelfthCampaignText(ex);
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            String s = twelfthCampaignText(ex);
            int i2 = classNum + 21;
            currentValue = i2 % 128;
            if (i2 % 2 != 0) {
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            return s;
        }

        static int getSecondCampaignNumber(CampaignEx ex) {
            int i1 = currentValue + 3;
            classNum = i1 % 128;
            int number = secondCampaignNumber(ex);
            int i4 = classNum + 45;
            currentValue = i4 % 128;
            if (i4 % 2 != 0) {
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            return number;
        }

        static String getThirteenthCampaignText(CampaignEx ex) {
            int i1 = currentValue + 27;
            classNum = i1 % 128;
            String s = thirteenthCampaignText(ex);
            int i3 = classNum + 99;
            currentValue = i3 % 128;
            return s;
        }

        /**
         * Reward accessors take a RewardInfo; this one reads only currentValue and writes only
         * classNum, with no second update.
         */
        static String getFirstRewardText(RewardInfo info) {
            int i1 = currentValue + 57;
            classNum = i1 % 128;
            if (i1 % 2 == 0) {
                firstRewardText(info);
                throw null;
            }
            return firstRewardText(info);
        }

        static String getFourteenthCampaignText(CampaignEx ex) {
            int i1 = currentValue + 91;
            classNum = i1 % 128;
            if (i1 % 2 == 0) {
                fourteenthCampaignText(ex);
                throw null;
            }
            return fourteenthCampaignText(ex);
        }

        /**
         * The only accessor with no result; it hands view and listener to setBannerListener, and
         * the counters are advanced around that call just as for the readers.
         */
        static void applyBannerListener(MBBannerView view, BannerAdListener listener) {
            int i1 = classNum + 21;
            currentValue = i1 % 128;
            setBannerListener(view, listener);
            int i3 = currentValue + 123;
            classNum = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 19 / 0;
            }
        }

        static String getFifteenthCampaignText(CampaignEx ex) {
            int i1 = currentValue + 45;
            classNum = i1 % 128;
            if (i1 % 2 == 0) {
                fifteenthCampaignText(ex);
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            return fifteenthCampaignText(ex);
        }

        /**
         * Reads from an MBridgeIds; like the first reward accessor, it updates only classNum.
         */
        static String getFirstIdsText(MBridgeIds ids) {
            int i1 = currentValue + 5;
            classNum = i1 % 128;
            if (i1 % 2 == 0) {
                firstIdsText(ids);
                throw null;
            }
            return firstIdsText(ids);
        }

        static String getSecondRewardText(RewardInfo info) {
            int i1 = currentValue + 33;
            classNum = i1 % 128;
            String s = secondRewardText(info);
            int i3 = classNum + 41;
            currentValue = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return s;
        }

        static String getSixteenthCampaignText(CampaignEx ex) {
            int i1 = classNum + 115;
            currentValue = i1 % 128;
            String s = sixteenthCampaignText(ex);
            int i3 = currentValue + 49;
            classNum = i3 % 128;
            if (i3 % 2 == 0) {
                ((CampaignFieldReader) null).super$hashCode();
                throw null;
            }
            return s;
        }

        static String getSecondIdsText(MBridgeIds ids) {
            int i1 = classNum + 23;
            currentValue = i1 % 128;
            int i2 = i1 % 2;
            String s = secondIdsText(ids);
            if (i2 != 0) {
                int i3 = 83 / 0;
            }
            int i3 = currentValue + 31;
            classNum = i3 % 128;
            return s;
        }

        /**
         * Boolean counterpart of the reward text accessors, passing the flag through unchanged.
         */
        static boolean getRewardFlag(RewardInfo info) {
            int i1 = currentValue + 121;
            classNum = i1 % 128;
            boolean flag = rewardFlag(info);
            int i3 = classNum + 1;
            currentValue = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return flag;
        }

        /**
         * The identification string becomes the configuration key held by BridgeBase.
         */
        public CampaignFieldReader(String identification) {
            super(identification);
        }

        /**
         * Each call advances the counters once and then takes one of two branches that differ only
         * in the constant inputs used to build the decodeKey arguments.
         */
        @Override
        public final String getConfigValue() {
            int i1 = currentValue + 57;
            classNum = i1 % 128;
            ClassInspector inspector;
            String key;
            if (i1 % 2 == 0) {
                // The inspector is fetched from the singleton on each call rather than cached in a
                // field.
                inspector = SdkCore.getInstance().getInspector();
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 1);
                // All three decodeKey arguments are built from framework calls with fixed inputs,
                // so the key each branch yields does not depend on the instance or on any
                // campaign.
                key = decodeKey(makeMeasureSpec,
                        (char) (8707 >> (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1)),
                        12 / Drawable.resolveOpacity(0, 1));
            } else {
                // After either branch, key.intern() maps the decoded name to its pooled String
                // instance before the field lookup on MBConfiguration.
                inspector = SdkCore.getInstance().getInspector();
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                key = decodeKey(makeMeasureSpec,
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 15051),
                        18 - Drawable.resolveOpacity(0, 0));
            }
            // Reads the named value from the MBridge configuration class.
            return inspector.readField(MBConfiguration.class, key.intern());
        }
    }
}
