/*
 * Exposes a fixed set of Mintegral SDK calls as named handlers that a caller invokes with an
 * argument list. createHandlerMap builds a HashMap whose keys are produced at runtime by
 * decodeString and whose values are anonymous Handler objects. Each handler casts entries of the
 * incoming list to the expected SDK type and forwards to one private static helper. Most helpers
 * read a single value from a CampaignEx; others fetch the campaign from a reward video activity,
 * return the SDK object or install a banner listener. The map builder and every forwarding helper
 * advance two shared static counters, and decodeString serialises its work on a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CampaignFieldAccessor extends BridgeBase {
    private static int baseStateCounter = 1;
    private static int baseStateIndex;
    private static int baseStateFlag;

    /**
     * Concrete reader whose handlers use no instance state; all forwarding work is done in static
     * helpers, so each handler's result depends only on its argument list and the SDK objects in
     * it.
     */
    public static final class CampaignFieldReader extends CampaignFieldAccessor {
        /**
         * Written by the helpers as a sum taken modulo 128; starting from 1 and 0 and adding only
         * positive constants, both counters stay in 0..127. For example, getSdkInstance with
         * stateCounter 1 stores (1 + 115) % 128 = 116 in stateIndex.
         */
        private static int stateCounter = 1;
        private static int stateIndex;
        /**
         * Source table and per-position multiplier read by decodeString; every key character mixes
         * one table entry with its position times charKey.
         */
        private static char[] charTable;
        private static long charKey;

        // Maps encoded lookup keys to handlers that call into the Mintegral SDK.
        @Override
        final Map<String, Handler> createHandlerMap() {
            // A fresh map is created on every call; no field of this class keeps a built map, so
            // each call also re-runs decodeString for every key.
            Map<String, Handler> hashMap = new HashMap<>();
            // Each key comes from decodeString with an offset, a char key and a length whose
            // expressions call platform methods; the result is interned so the stored key is the
            // canonical String instance. This first handler ignores its argument list entirely.
            hashMap.put(decodeString(2612 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (26050 - TextUtils.indexOf("", "", 0)), 15 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    return CampaignFieldReader.getSdkInstance();
                }
            });
            // The float comparisons below fold each volume into -1, 0 or 1, which is then added to
            // the base offset or length, so each of them shifts by at most one.
            float maxVolume = AudioTrack.getMaxVolume();
            float minVolume = AudioTrack.getMinVolume();
            hashMap.put(decodeString((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 2626, (char) View.MeasureSpec.getSize(0), 13 + (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    // Expects element 0 to be a reward video activity; an empty list throws
                    // IndexOutOfBoundsException and an element of another type throws
                    // ClassCastException, both propagating out of handle.
                    return CampaignFieldReader.getCampaignFromActivity((MTGRewardVideoActivity) list.get(0));
                }
            });
            hashMap.put(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 2640, (char) TextUtils.getOffsetAfter("", 0), 14 + (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    // Like the other CampaignEx handlers, only the first list element is read and
                    // any further elements are ignored.
                    return CampaignFieldReader.getId((CampaignEx) list.get(0));
                }
            });
            // The sign of the process CPU time is folded into -1, 0 or 1 before being added to the
            // base offset.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            hashMap.put(decodeString((elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1) + 2653, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 11 - TextUtils.indexOf("", "", 0)).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    return CampaignFieldReader.getPackageName((CampaignEx) list.get(0));
                }
            });
            hashMap.put(decodeString(2665 - View.combineMeasuredStates(0, 0), (char) (45006 - ExpandableListView.getPackedPositionChild(0)), 11 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    // The int result is boxed with Integer.valueOf because handle must return an
                    // Object.
                    return Integer.valueOf(CampaignFieldReader.getAdType((CampaignEx) list.get(0)));
                }
            });
            float length = PointF.length(0.0f, 0.0f);
            hashMap.put(decodeString(2675 - TextUtils.indexOf("", '0'), (char) (ViewConfiguration.getPressedStateDuration() >> 16), 11 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    return CampaignFieldReader.getIconUrl((CampaignEx) list.get(0));
                }
            });
            long uptimeMillis = SystemClock.uptimeMillis();
            // The uptime sign minus one is cast to char; a negative int wraps to a high value
            // under this cast because char is an unsigned 16-bit type.
            hashMap.put(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 2687, (char) ((uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)) - 1), 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    return CampaignFieldReader.getClickUrl((CampaignEx) list.get(0));
                }
            });
            hashMap.put(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2697, (char) (54974 - View.MeasureSpec.getMode(0)), 6 - TextUtils.indexOf("", '0', 0)).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    return CampaignFieldReader.getImageUrl((CampaignEx) list.get(0));
                }
            });
            hashMap.put(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 2704, (char) View.getDefaultSize(0, 0), 8 + Color.blue(0)).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    return CampaignFieldReader.getAdvId((CampaignEx) list.get(0));
                }
            });
            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
            hashMap.put(decodeString(2713 - (elapsedCpuTime2 >= 0 ? elapsedCpuTime2 == 0 ? 0 : 1 : -1), (char) Color.green(0), 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    return CampaignFieldReader.getNativeVideoTrackingString((CampaignEx) list.get(0));
                }
            });
            int makeMeasureSpec = 2740 - View.MeasureSpec.makeMeasureSpec(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // The sign of the fraction is masked with 65535 so the int lies in the char range
            // before the cast.
            hashMap.put(decodeString(makeMeasureSpec, (char) (65535 & (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))), TextUtils.indexOf("", "", 0, 0) + 23).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    // The only handler that reads two arguments: element 0 must be the banner view
                    // and element 1 the listener. It returns null because the helper yields no
                    // value.
                    CampaignFieldReader.setBannerListener((MTGBannerView) list.get(0), (BannerAdListener) list.get(1));
                    return null;
                }
            });
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The elapsed realtime and zoom timeout are each folded into -1, 0 or 1; one shifts
            // the char key and the other reduces the length.
            hashMap.put(decodeString(2762 - ExpandableListView.getPackedPositionChild(0), (char) ((elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1) + 32610), 10 - (zoomControlsTimeout >= 0 ? zoomControlsTimeout == 0 ? 0 : 1 : -1)).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext callContext) {
                    return Integer.valueOf(CampaignFieldReader.getLinkType((CampaignEx) list.get(0)));
                }
            });
            // The builder's last step advances the shared counter before returning; the counter
            // plays no part in the map's contents.
            int i11 = stateIndex + 25;
            stateCounter = i11 % 128;
            return hashMap;
        }

        /**
         * Returns the factory's SDK object declared as Object, so callers of the handler need not
         * name the SDK's own type.
         */
        private static Object getSdkInstance() {
            int i11 = stateCounter + 115;
            stateIndex = i11 % 128;

            int i12 = i11 % 2;
            com.mintegral.msdk.system.a sdk = MIntegralSDKFactory.getMIntegralSDK();
            if (i12 != 0) {
                int i13 = 90 / 0;
            }
            return sdk;
        }

        /**
         * Reads the campaign held by a reward video activity; a null activity makes the call throw
         * NullPointerException.
         */
        private static CampaignEx getCampaignFromActivity(MTGRewardVideoActivity activity) {
            int i11 = stateIndex + 33;
            stateCounter = i11 % 128;

            CampaignEx s = activity.getCampaignEx();
            int i13 = stateCounter + 55;
            stateIndex = i13 % 128;

            return s;
        }

        /**
         * Forwards to the campaign's own getter; the counter updates around the call do not change
         * the returned value.
         */
        private static String getId(CampaignEx campaign) {
            int i11 = stateIndex + 97;
            stateCounter = i11 % 128;

            String id2 = campaign.getId();
            int i13 = stateIndex + 91;
            stateCounter = i13 % 128;

            return id2;
        }

        /**
         * Returns the campaign's package name as reported by CampaignEx, with the counters
         * advanced around the call.
         */
        private static String getPackageName(CampaignEx campaign) {
            int i11 = stateCounter + 57;
            stateIndex = i11 % 128;

            if (i11 % 2 != 0) {
                campaign.getPackageName();
                throw null;
            }
            String packageName = campaign.getPackageName();
            int i12 = stateCounter + 51;
            stateIndex = i12 % 128;
            if (i12 % 2 != 0) {
                throw null;
            }
            return packageName;
        }

        /**
         * Returns the campaign's ad type as a primitive int, which the handler then boxes.
         */
        private static int getAdType(CampaignEx campaign) {
            int i11 = stateIndex + 87;
            stateCounter = i11 % 128;

            int i12 = i11 % 2;
            int adType = campaign.getAdType();
            if (i12 == 0) {
                int i13 = 33 / 0;
            }
            int i14 = stateCounter + 77;
            stateIndex = i14 % 128;
            return adType;
        }

        /**
         * Returns the campaign's icon URL string from CampaignEx.
         */
        private static String getIconUrl(CampaignEx campaign) {
            int i11 = stateIndex + 105;
            stateCounter = i11 % 128;

            if (i11 % 2 == 0) {
                campaign.getIconUrl();
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            String iconUrl = campaign.getIconUrl();
            int i12 = stateCounter + 7;
            stateIndex = i12 % 128;
            return iconUrl;
        }

        /**
         * Returns the campaign's click URL, read through getClickURL.
         */
        private static String getClickUrl(CampaignEx campaign) {
            int i11 = stateCounter + 103;
            stateIndex = i11 % 128;

            String clickURL = campaign.getClickURL();
            int i13 = stateCounter + 119;
            stateIndex = i13 % 128;

            if (i13 % 2 != 0) {
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            return clickURL;
        }

        /**
         * Returns the campaign's image URL; stateCounter ends holding (stateIndex + 59) % 128.
         */
        private static String getImageUrl(CampaignEx campaign) {
            int i11 = stateIndex + 45;
            stateCounter = i11 % 128;

            String imageUrl = campaign.getImageUrl();
            int i13 = stateIndex + 59;
            stateCounter = i13 % 128;

            return imageUrl;
        }

        /**
         * Returns the advertiser id reported by the campaign.
         */
        private static String getAdvId(CampaignEx campaign) {
            int i11 = stateCounter + 65;
            stateIndex = i11 % 128;

            if (i11 % 2 == 0) {
                return campaign.getAdvId();
            }
            campaign.getAdvId();
            ((CampaignFieldReader) null).superHashCode();
            throw null;
        }

        /**
         * Returns the campaign's link type as a primitive int, boxed by its handler.
         */
        private static int getLinkType(CampaignEx campaign) {
            int i11 = stateIndex + 95;
            stateCounter = i11 % 128;

            if (i11 % 2 == 0) {
                campaign.getLinkType();
                ((CampaignFieldReader) null).superHashCode();
                throw null;
            }
            int linkType = campaign.getLinkType();
            int i12 = stateCounter + 123;
            stateIndex = i12 % 128;

            if (i12 % 2 != 0) {
                int i13 = 35 / 0;
            }
            return linkType;
        }

        /**
         * Returns the campaign's native video tracking string unchanged.
         */
        private static String getNativeVideoTrackingString(CampaignEx campaign) {
            int i11 = stateCounter + 123;
            stateIndex = i11 % 128;

            String nativeVideoTrackingString = campaign.getNativeVideoTrackingString();
            int i13 = stateCounter + 37;
            stateIndex = i13 % 128;

            return nativeVideoTrackingString;
        }

        /**
         * Installs the listener on the banner view through the SDK setter; nothing is returned, so
         * the matching handler supplies null.
         */
        private static void setBannerListener(MTGBannerView view, BannerAdListener listener) {
            int i11 = stateIndex + 27;
            stateCounter = i11 % 128;

            view.setBannerAdListener(listener);
            int i13 = stateIndex + 13;
            stateCounter = i13 % 128;

        }

        // Rebuilds a string from the shared character table using the given offset and key.
        private static String decodeString(int offset, char key, int length) {
            String s;
            // The lock guards DecoderState.position, a static index shared by every caller, so
            // concurrent decodes cannot interleave their positions.
            synchronized (DecoderState.lock) {
                // Allocates exactly length chars; a length of zero yields an empty string without
                // reading the table, and a negative length throws NegativeArraySizeException.
                char[] cs = new char[length];
                DecoderState.position = 0;
                while (DecoderState.position < length) {
                    // Each char is charTable[offset + i] XOR (i * charKey) XOR key, narrowed to 16
                    // bits; for i = 0 the middle term is zero, so the first char is just the table
                    // entry XOR key. Indices offset through offset + length - 1 must lie inside
                    // the table or an ArrayIndexOutOfBoundsException is thrown.
                    cs[DecoderState.position] = (char) (charTable[DecoderState.position + offset] ^ DecoderState.position * charKey ^ key);
                    DecoderState.position++;
                }
                s = new String(cs);
            }
            return s;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
