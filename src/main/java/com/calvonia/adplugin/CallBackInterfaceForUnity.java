/*
 * Declares the fifteen callbacks a Unity game implements. AdvertiseClass calls the ad show and
 * hide, audio and reward methods, and SubscribeType numbers each method 1 to 15 in this same
 * order.
 */
package com.calvonia.adplugin;

/**
 * Callback contract for the Unity caller; AdPlugIn holds one instance, set only in Unity mode.
 */
public interface CallBackInterfaceForUnity
{
    public void onGetProductPriceListener(String ret_purchaseid, String currencyshortname, String productprice, boolean ifgetproduct_success);
    public void onPurchaseIDListener(String ret_purchaseid, boolean ifpurchase_success, String currencycode, String receipt, String signature);
    public void onStartAudioListener();
    public void onFinishAudioListener();
    public void onnativeTestFuncListener(String testinfo);
    public void onShowAdListener();
    public void onHideAdListener();
    public void onPushAdCloseListener();
    public void onPushAdStartListener();
    /**
     * AdvertiseClass passes "AppLovin" as adtag once a rewarded video's playback ends;
     * onNotFinishRewardListener gets the same tag when the video was not fully watched.
     */
    public void onFinishRewardListener(String adtag);
    public void onNotFinishRewardListener(String adtag);
    public void onPushAdClickListener();
    public void onAppWallClick(String appName);
    public void onAppWallClose();
    public void onAppWallExitApplication();

}
