package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YandexEventAdapter extends BridgeBase {
   private static int callCounterA = 1;
   private static int callCounterB;
   private static int[] cipherKey = {};
   private static char tableWidth = '\u0006';
   private static char[] charTable = {};

   static AdInfo callGetInterstitialInfo(InterstitialAd ad) {
      int counter = callCounterA + 49;
      callCounterB = counter % 128;
      AdInfo info = getInterstitialInfo(ad);
      int counterAfter = callCounterB + 1;
      callCounterA = counterAfter % 128;
      if (counterAfter % 2 == 0) {
         int trap = 67 / 0;
      }
      return info;
   }

   static String callGetRawData(ImpressionData data) {
      int counter = callCounterA + 57;
      callCounterB = counter % 128;
      String rawData = getRawData(data);
      int counterAfter = callCounterB + 45;
      callCounterA = counterAfter % 128;
      return rawData;
   }

   static String callGetAdUnitId(AdInfo info) {
      int counter = callCounterA + 47;
      callCounterB = counter % 128;
      if (counter % 2 != 0) {
         getAdUnitId(info);
         throw null;
      }
      String adUnitId = getAdUnitId(info);
      int counterAfter = callCounterB + 123;
      callCounterA = counterAfter % 128;
      return adUnitId;
   }

   static String callGetMediaFileUrl(MediaFile file) {
      int counter = callCounterB + 123;
      callCounterA = counter % 128;
      int parity = counter % 2;
      String url = getMediaFileUrl(file);
      if (parity == 0) {
         int trap = 36 / 0;
      }
      return url;
   }

   static void callAttachRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
      int counter = callCounterA + 67;
      callCounterB = counter % 128;
      int parity = counter % 2;
      attachRewardedListener(ad, listener);
      if (parity != 0) {
         int trap = 70 / 0;
      }
      int counterAfter = callCounterB + 71;
      callCounterA = counterAfter % 128;
   }

   static String callGetRewardType(Reward reward) {
      int counter = callCounterB + 49;
      callCounterA = counter % 128;
      int parity = counter % 2;
      String type = getRewardType(reward);
      if (parity == 0) {
         int trap = 68 / 0;
      }
      int counterAfter = callCounterB + 109;
      callCounterA = counterAfter % 128;
      return type;
   }

   static void callAttachVideoListener(VideoController controller, VideoEventListener listener) {
      int counter = callCounterA + 7;
      callCounterB = counter % 128;
      attachVideoListener(controller, listener);
      int counterAfter = callCounterA + 25;
      callCounterB = counterAfter % 128;
   }

   static void callAttachInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
      int counter = callCounterB + 31;
      callCounterA = counter % 128;
      int parity = counter % 2;
      attachInterstitialListener(ad, listener);
      if (parity == 0) {
         int trap = 93 / 0;
      }
      int counterAfter = callCounterB + 105;
      callCounterA = counterAfter % 128;
   }

   static MediaFile callGetVideoMediaFile(VideoAd ad) {
      int counter = callCounterA + 73;
      callCounterB = counter % 128;
      if (counter % 2 != 0) {
         getVideoMediaFile(ad);
         ((YandexEventAdapter) null).superHashCode();
         throw null;
      }
      MediaFile file = getVideoMediaFile(ad);
      int counterAfter = callCounterB + 19;
      callCounterA = counterAfter % 128;
      if (counterAfter % 2 == 0) {
         int trap = 28 / 0;
      }
      return file;
   }

   static int callGetRewardAmount(Reward reward) {
      int counter = callCounterB + 117;
      callCounterA = counter % 128;
      if (counter % 2 == 0) {
         getRewardAmount(reward);
         throw null;
      }
      int amount = getRewardAmount(reward);
      int counterAfter = callCounterA + 99;
      callCounterB = counterAfter % 128;
      return amount;
   }

   static AdInfo callGetRewardedInfo(RewardedAd ad) {
      int counter = callCounterB + 119;
      callCounterA = counter % 128;
      AdInfo info = getRewardedInfo(ad);
      int counterAfter = callCounterA + 77;
      callCounterB = counterAfter % 128;
      if (counterAfter % 2 != 0) {
         ((YandexEventAdapter) null).superHashCode();
         throw null;
      }
      return info;
   }

   static String callGetVideoAdInfo(VideoAd ad) {
      int counter = callCounterB + 57;
      callCounterA = counter % 128;
      if (counter % 2 == 0) {
         getVideoAdInfo(ad);
         ((YandexEventAdapter) null).superHashCode();
         throw null;
      }
      String info = getVideoAdInfo(ad);
      int counterAfter = callCounterB + 97;
      callCounterA = counterAfter % 128;
      if (counterAfter % 2 == 0) {
         throw null;
      }
      return info;
   }

   static void callAttachBannerListener(BannerAdView view, BannerAdEventListener listener) {
      int counter = callCounterB + 39;
      callCounterA = counter % 128;
      int parity = counter % 2;
      attachBannerListener(view, listener);
      if (parity == 0) {
         int trap = 8 / 0;
      }
      int counterAfter = callCounterA + 1;
      callCounterB = counterAfter % 128;
   }

   public YandexEventAdapter(String className) {
      super(className);
   }

   @Override
   public final String getSdkVersion() {
      int counter = callCounterB + 5;
      callCounterA = counter % 128;
      if (counter % 2 == 0) {
         MobileAds.getLibraryVersion();
         ((YandexEventAdapter) null).superHashCode();
         throw null;
      }
      String libraryVersion = MobileAds.getLibraryVersion();
      int counterAfter = callCounterA + 119;
      callCounterB = counterAfter % 128;
      if (counterAfter % 2 != 0) {
         int trap = 71 / 0;
      }
      return libraryVersion;
   }

   @Override
   final Class resolveClass(String name) {
      int kind = 2;
      switch (name.hashCode()) {
      case -1850459313:
         if (name.equals(decodeLookup(new int[]{},
               6 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
            int counter = callCounterB + 49;
            callCounterA = counter % 128;
            kind = 14;
            break;
         }
         kind = -1;
         break;
      case -1836618638:
         if (name.equals(decodeLookup(new int[]{},
               10 - View.MeasureSpec.getMode(0)).intern())) {
            kind = 0;
            break;
         }
         kind = -1;
         break;
      case -1666698098:
         if (name.equals(decodeLookup(new int[]{},
               9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
            kind = 6;
            break;
         }
         kind = -1;
         break;
      case -1401317165:
         if (name.equals(decodeLookup(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 18)
               .intern())) {
            kind = 10;
            break;
         }
         kind = -1;
         break;
      case -1338246468:
         if (name.equals(decodePairs("",
               ExpandableListView.getPackedPositionType(0L) + 41,
               (byte) (106 - ExpandableListView.getPackedPositionGroup(0L))).intern())) {
            kind = 8;
            break;
         }
         kind = -1;
         break;
      case -1139615429:
         if (name.equals(decodeLookup(new int[]{},
               TextUtils.indexOf("", '0') + 40).intern())) {
            kind = 1;
            break;
         }
         kind = -1;
         break;
      case -1115843213:
         if (name.equals(decodeLookup(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 14).intern())) {
            int counter = callCounterB + 11;
            callCounterA = counter % 128;
            kind = counter % 2 == 0 ? 3 : 5;
            break;
         }
         kind = -1;
         break;
      case -650052115:
         {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            if (name.equals(decodePairs("",
                  (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22,
                  (byte) (47 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern())) {
               int counter = callCounterB + 61;
               callCounterA = counter % 128;
               kind = 17;
               break;
            }
            kind = -1;
            break;
         }
      case -610771047:
         if (name.equals(decodeLookup(new int[]{},
               10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
            kind = 20;
            break;
         }
         kind = -1;
         break;
      case -609786639:
         if (name.equals(decodePairs("",
               (KeyEvent.getMaxKeyCode() >> 16) + 10, (byte) (Color.alpha(0) + 55)).intern())) {
            int counter = callCounterA + 99;
            callCounterB = counter % 128;
            kind = 15;
            break;
         }
         kind = -1;
         break;
      case -572702516:
         {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (name.equals(decodeLookup(new int[]{},
                  8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
               kind = 3;
               break;
            }
            kind = -1;
            break;
         }
      case -564429827:
         if (name.equals(decodePairs("",
               71 - AndroidCharacter.getMirror('0'), (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 5))
               .intern())) {
            int counter = callCounterB + 61;
            callCounterA = counter % 128;
            kind = counter % 2 == 0 ? 114 : 16;
            break;
         }
         kind = -1;
         break;
      case -150968480:
         {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            if (name.equals(decodeLookup(new int[]{},
                  (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8).intern())) {
               kind = 18;
               break;
            }
            kind = -1;
            break;
         }
      case 308060116:
         if (name.equals(decodePairs("",
               12 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
               (byte) (36 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
            int counter = callCounterB + 25;
            callCounterA = counter % 128;
            kind = 7;
            break;
         }
         kind = -1;
         break;
      case 320151695:
         {
            float length = PointF.length(0.0F, 0.0F);
            if (name.equals(decodePairs("",
                  (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14, (byte) (74 - Color.argb(0, 0, 0, 0)))
                  .intern())) {
               int counter = callCounterB + 103;
               callCounterA = counter % 128;
               kind = counter % 2 == 0 ? 74 : 12;
               break;
            }
            kind = -1;
            break;
         }
      case 871099991:
         if (name.equals(decodeLookup(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 15).intern())) {
            kind = 9;
            break;
         }
         kind = -1;
         break;
      case 957243679:
         if (name.equals(decodeLookup(new int[]{},
               (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21).intern())) {
            kind = 11;
            break;
         }
         kind = -1;
         break;
      case 1228411167:
         {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (name.equals(decodePairs("",
                  28 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (byte) (5 - Color.red(0)))
                  .intern())) {
               int counter = callCounterA + 121;
               callCounterB = counter % 128;
               kind = counter % 2 != 0 ? 60 : 13;
               break;
            }
            kind = -1;
            break;
         }
      case 1955530641:
         {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            if (!name.equals(decodeLookup(new int[]{},
                  7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
               kind = -1;
               break;
            }
            int counter = callCounterA + 91;
            callCounterB = counter % 128;
            break;
         }
      case 1955869213:
         if (name.equals(decodePairs("",
               6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
               (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 95)).intern())) {
            kind = 4;
            break;
         }
         kind = -1;
         break;
      case 2117435870:
         if (name.equals(decodeLookup(new int[]{},
               Gravity.getAbsoluteGravity(0, 0) + 7).intern())) {
            kind = 19;
            break;
         }
         kind = -1;
         break;
      default:
         kind = -1;
         break;
      }

      switch (kind) {
      case 0:
      case 1:
         return AdActivity.class;
      case 2:
         return AdInfo.class;
      case 3:
         return AdRequest.class;
      case 4:
         return AdType.class;
      case 5:
         return ImpressionData.class;
      case 6:
         return MobileAds.class;
      case 7:
      case 8:
         return BannerAdView.class;
      case 9:
         return VideoController.class;
      case 10:
         return VideoEventListener.class;
      case 11:
         return BannerAdEventListener.class;
      case 12:
         return InterstitialAd.class;
      case 13:
         return InterstitialAdEventListener.class;
      case 14:
         return Reward.class;
      case 15:
         return RewardedAd.class;
      case 16:
         return RewardedAdEventListener.class;
      case 17:
         return VideoAdPlaybackListener.class;
      case 18:
         return MediaFile.class;
      case 19:
         return VideoAd.class;
      case 20:
         return RewardData.class;
      default:
         return null;
      }
   }

   @Override
   final Map<String, BridgeBase.Handler2> createHandlerMap() {
      Map<String, BridgeBase.Handler2> map = new HashMap<>();
      map.put(decodeLookup(new int[]{},
            11 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return YandexEventAdapter.callGetAdUnitId((AdInfo) list.get(0));
         }
      });
      long elapsedRealtime = SystemClock.elapsedRealtime();
      map.put(decodeLookup(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9).intern(),
            new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return YandexEventAdapter.callGetRawData((ImpressionData) list.get(0));
         }
      });
      map.put(decodePairs("",
            21 - Drawable.resolveOpacity(0, 0), (byte) (53 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern(),
            new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            YandexEventAdapter.callAttachVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
            return null;
         }
      });
      map.put(decodeLookup(new int[]{}, 19 - ExpandableListView.getPackedPositionChild(0L)).intern(),
            new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return YandexEventAdapter.callGetInterstitialInfo((InterstitialAd) list.get(0));
         }
      });
      float length = PointF.length(0.0F, 0.0F);
      map.put(decodePairs("",
            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15,
            (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 72)).intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return YandexEventAdapter.callGetRewardAmount((Reward) list.get(0));
         }
      });
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      map.put(decodeLookup(new int[]{},
            14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
            new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return YandexEventAdapter.callGetRewardType((Reward) list.get(0));
         }
      });
      map.put(decodePairs("",
            ExpandableListView.getPackedPositionGroup(0L) + 17,
            (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 35)).intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return YandexEventAdapter.callGetRewardedInfo((RewardedAd) list.get(0));
         }
      });
      map.put(decodePairs("",
            ExpandableListView.getPackedPositionType(0L) + 26, (byte) (14 - TextUtils.lastIndexOf("", '0')))
            .intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            YandexEventAdapter.callAttachRewardedListener((RewardedAd) list.get(0),
                  (RewardedAdEventListener) list.get(1));
            return null;
         }
      });
      map.put(decodePairs("",
            KeyEvent.getDeadChar(0, 0) + 30, (byte) (64 - TextUtils.indexOf("", '0', 0))).intern(),
            new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            YandexEventAdapter.callAttachInterstitialListener((InterstitialAd) list.get(0),
                  (InterstitialAdEventListener) list.get(1));
            return null;
         }
      });
      map.put(decodePairs("", 15 - Color.red(0),
            (byte) (123 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return YandexEventAdapter.callGetMediaFileUrl((MediaFile) list.get(0));
         }
      });
      map.put(decodePairs("",
            19 - (ViewConfiguration.getTapTimeout() >> 16), (byte) (67 - Color.blue(0))).intern(),
            new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return YandexEventAdapter.callGetVideoMediaFile((VideoAd) list.get(0));
         }
      });
      float minVolume = AudioTrack.getMinVolume();
      map.put(decodeLookup(new int[]{}, 14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
            new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return YandexEventAdapter.callGetVideoAdInfo((VideoAd) list.get(0));
         }
      });
      int bannerKeyLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 24;
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      map.put(decodePairs("",
            bannerKeyLength,
            (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23)).intern(),
            new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            YandexEventAdapter.callAttachBannerListener((BannerAdView) list.get(0),
                  (BannerAdEventListener) list.get(1));
            return null;
         }
      });
      int counter = callCounterA + 81;
      callCounterB = counter % 128;
      return map;
   }

   private static String getAdUnitId(AdInfo info) {
      int counter = callCounterB + 39;
      callCounterA = counter % 128;
      int parity = counter % 2;
      String adUnitId = info.getAdUnitId();
      if (parity == 0) {
         int trap = 31 / 0;
      }
      int counterAfter = callCounterA + 25;
      callCounterB = counterAfter % 128;
      if (counterAfter % 2 != 0) {
         int trap = 67 / 0;
      }
      return adUnitId;
   }

   private static String getRawData(ImpressionData data) {
      int counter = callCounterA + 53;
      callCounterB = counter % 128;
      if (counter % 2 != 0) {
         data.getRawData();
         throw null;
      }
      return data.getRawData();
   }

   private static void attachVideoListener(VideoController controller, VideoEventListener listener) {
      int counter = callCounterA + 81;
      callCounterB = counter % 128;
      int parity = counter % 2;
      controller.setVideoEventListener(listener);
      if (parity != 0) {
         ((YandexEventAdapter) null).superHashCode();
         throw null;
      }
      int counterAfter = callCounterA + 95;
      callCounterB = counterAfter % 128;
   }

   private static AdInfo getInterstitialInfo(InterstitialAd ad) {
      int counter = callCounterB + 29;
      callCounterA = counter % 128;
      int parity = counter % 2;
      AdInfo info = ad.getInfo();
      if (parity == 0) {
         int trap = 60 / 0;
      }
      return info;
   }

   private static int getRewardAmount(Reward reward) {
      int counter = callCounterA + 77;
      callCounterB = counter % 128;
      int amount = reward.getAmount();
      int counterAfter = callCounterB + 77;
      callCounterA = counterAfter % 128;
      return amount;
   }

   private static String getRewardType(Reward reward) {
      int counter = callCounterA + 33;
      callCounterB = counter % 128;
      String type = reward.getType();
      int counterAfter = callCounterB + 121;
      callCounterA = counterAfter % 128;
      return type;
   }

   private static AdInfo getRewardedInfo(RewardedAd ad) {
      int counter = callCounterA + 21;
      callCounterB = counter % 128;
      AdInfo info = ad.getInfo();
      int counterAfter = callCounterB + 61;
      callCounterA = counterAfter % 128;
      return info;
   }

   private static void attachRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
      int counter = callCounterA + 73;
      callCounterB = counter % 128;
      int parity = counter % 2;
      ad.setAdEventListener(listener);
      if (parity != 0) {
         throw null;
      }
   }

   private static void attachInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
      int counter = callCounterA + 101;
      callCounterB = counter % 128;
      ad.setAdEventListener(listener);
      int counterAfter = callCounterB + 41;
      callCounterA = counterAfter % 128;
   }

   private static String getMediaFileUrl(MediaFile file) {
      int counter = callCounterB + 9;
      callCounterA = counter % 128;
      String url = file.getUrl();
      int counterAfter = callCounterA + 55;
      callCounterB = counterAfter % 128;
      if (counterAfter % 2 != 0) {
         int trap = 73 / 0;
      }
      return url;
   }

   private static MediaFile getVideoMediaFile(VideoAd ad) {
      int counter = callCounterB + 41;
      callCounterA = counter % 128;
      if (counter % 2 == 0) {
         ad.getMediaFile();
         throw null;
      }
      return ad.getMediaFile();
   }

   private static String getVideoAdInfo(VideoAd ad) {
      int counter = callCounterA + 55;
      callCounterB = counter % 128;
      if (counter % 2 != 0) {
         ad.getInfo();
         ((YandexEventAdapter) null).superHashCode();
         throw null;
      }
      String info = ad.getInfo();
      int counterAfter = callCounterB + 75;
      callCounterA = counterAfter % 128;
      return info;
   }

   private static void attachBannerListener(BannerAdView view, BannerAdEventListener listener) {
      int counter = callCounterA + 69;
      callCounterB = counter % 128;
      int parity = counter % 2;
      view.setBannerAdEventListener(listener);
      if (parity != 0) {
         ((YandexEventAdapter) null).superHashCode();
         throw null;
      }
      int counterAfter = callCounterA + 115;
      callCounterB = counterAfter % 128;
   }

   // Decodes a string packed as pairs of ints with a 16-round Feistel block cipher.
   private static String decodeLookup(int[] data, int length) {
      String result;
      synchronized (BlockState.lock) {
         char[] block = new char[4];
         char[] output = new char[data.length << 1];
         int[] keys = cipherKey.clone();
         BlockState.index = 0;
         while (BlockState.index < data.length) {
            block[0] = (char) (data[BlockState.index] >> 16);
            block[1] = (char) data[BlockState.index];
            block[2] = (char) (data[BlockState.index + 1] >> 16);
            block[3] = (char) data[BlockState.index + 1];
            BlockState.left = (block[0] << 16) + block[1];
            BlockState.right = (block[2] << 16) + block[3];
            BlockState.prepareKeys(keys);
            for (int step = 0; step < 16; step++) {
               BlockState.right = BlockState.roundFunction(BlockState.left ^= keys[step]) ^ BlockState.right;
               int swap = BlockState.left;
               BlockState.left = BlockState.right;
               BlockState.right = swap;
            }
            int swap = BlockState.left;
            BlockState.left = BlockState.right;
            BlockState.right = swap;
            BlockState.right = swap ^ keys[16];
            BlockState.left ^= keys[17];
            block[0] = (char) (BlockState.left >>> 16);
            block[1] = (char) BlockState.left;
            block[2] = (char) (BlockState.right >>> 16);
            block[3] = (char) BlockState.right;
            BlockState.prepareKeys(keys);
            output[BlockState.index << 1] = block[0];
            output[(BlockState.index << 1) + 1] = block[1];
            output[(BlockState.index << 1) + 2] = block[2];
            output[(BlockState.index << 1) + 3] = block[3];
            BlockState.index += 2;
         }
         result = new String(output, 0, length);
      }
      return result;
   }

   // Decodes a string character pair by character pair through a square lookup table.
   private static String decodePairs(String encoded, int length, byte offset) {
      char[] source = encoded != null ? encoded.toCharArray() : null;
      String result;
      synchronized (PairState.lock) {
         char[] table = charTable;
         char width = tableWidth;
         char[] output = new char[length];
         if (length % 2 != 0) {
            length--;
            output[length] = (char) (source[length] - offset);
         }
         if (length > 1) {
            PairState.index = 0;
            while (PairState.index < length) {
               PairState.first = source[PairState.index];
               PairState.second = source[PairState.index + 1];
               if (PairState.first == PairState.second) {
                  output[PairState.index] = (char) (PairState.first - offset);
                  output[PairState.index + 1] = (char) (PairState.second - offset);
               } else {
                  PairState.firstRow = PairState.first / width;
                  PairState.firstColumn = PairState.first % width;
                  PairState.secondRow = PairState.second / width;
                  PairState.secondColumn = PairState.second % width;
                  if (PairState.firstColumn == PairState.secondColumn) {
                     PairState.firstRow = (PairState.firstRow + width - 1) % width;
                     PairState.secondRow = (PairState.secondRow + width - 1) % width;
                     int firstPosition = PairState.firstRow * width + PairState.firstColumn;
                     int secondPosition = PairState.secondRow * width + PairState.secondColumn;
                     output[PairState.index] = table[firstPosition];
                     output[PairState.index + 1] = table[secondPosition];
                  } else if (PairState.firstRow == PairState.secondRow) {
                     PairState.firstColumn = (PairState.firstColumn + width - 1) % width;
                     PairState.secondColumn = (PairState.secondColumn + width - 1) % width;
                     int firstPosition = PairState.firstRow * width + PairState.firstColumn;
                     int secondPosition = PairState.secondRow * width + PairState.secondColumn;
                     output[PairState.index] = table[firstPosition];
                     output[PairState.index + 1] = table[secondPosition];
                  } else {
                     int firstPosition = PairState.firstRow * width + PairState.secondColumn;
                     int secondPosition = PairState.secondRow * width + PairState.firstColumn;
                     output[PairState.index] = table[firstPosition];
                     output[PairState.index + 1] = table[secondPosition];
                  }
               }
               PairState.index += 2;
            }
         }
         result = new String(output);
      }
      return result;
   }

   // Called on a null reference to raise a NullPointerException.
   private int superHashCode() {
      return super.hashCode();
   }
}
