/*
 * Listener the host registers through AdPlugInCore.setCallBack to hear push-ad, push-ad video and
 * app-wall events. The app-wall screens fire the click, close and exit-application methods.
 */
package com.calvonia.adplugincore;

public interface CallBackInterface {
	public abstract void onPushAdStartListener(); // 开始显示pushad
	
	public abstract void onPushAdStartListener(String adId); // 开始显示pushad，和上面唯一不同就是跟了参数
	
	public abstract void onPushAdClickListener(); // 点击pushad

	public abstract void onPushAdClickListener(String adId); // 点击pushad，带参数
	
	public abstract void onPushAdCloseListener(); // 关闭广告框
	
	public abstract void onPushAdVideoStartListener(); // 开始显示pushad视频
	
	public abstract void onPushAdVideoStartListener(String adId); // 开始显示pushad视频，和上面唯一不同就是跟了参数
	
	public abstract void onPushAdVideoClickListener(); // 点击pushad视频
	
	public abstract void onPushAdVideoClickListener(String adId); // 点击pushad视频，带参数
	
	public abstract void onPushAdVideoCloseListener(); // 关闭视频框
	
	public abstract void onAppWallClickListener(String packageName); // 点击游戏墙的游戏，packageName为WindforceAllApps表示全部游戏列表
	
	/**
	 * Fired on the title tap, the no button and back press, in both the wall and the exit screen.
	 */
	public abstract void onAppWallClose(); // 关闭游戏墙
	
	public abstract void onAppWallExitApplication(); // 游戏墙点击了退出游戏
}
