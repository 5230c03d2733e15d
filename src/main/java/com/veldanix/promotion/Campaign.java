/*
 * Keeps an ordered list of promoted apps for one campaign id and mirrors their display stats in
 * the host app's "<package>.promotion" shared preferences. Every key has the form "<campaign
 * id>-<app id>-<field>", so with the default id "default" and app id "a1" the counter lives at
 * "default-a1-displayCount". synchronizeWithPreferences is meant to run once the apps are added:
 * it loads each stored counter into memory and writes the app's id, package and limit.
 * increaseDisplayCount then bumps one counter and persists it. App is an inner class, so each
 * instance needs an enclosing Campaign, as in campaign.new App(...).
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Vector;

public class Campaign {

	/**
	 * Insertion order is kept and ids are not checked, so adding two apps with the same id gives
	 * two entries that share one set of preference keys.
	 */
	Vector<App> apps = new Vector<App>();	
	/**
	 * Prefix of every preference key; changing it after a sync makes later reads and writes use
	 * different keys, so counters read back as 0.
	 */
	String id="default";

	

	public void addApp(App app) {
		apps.add(app);		
	}

	/**
	 * Returns the live vector, so changes made by callers change the campaign itself.
	 */
	Vector<App> getApps()
	{
		return apps;
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	
	/**
	 * Data flows both ways: displayCount comes from prefs (0 if never stored) and overwrites the
	 * in-memory count, while id, package and limit go from the App into prefs. An app with a null
	 * id yields keys such as "default-null-id".
	 */
	public void synchronizeWithPreferences(Activity act) {

		SharedPreferences prefs = act.getSharedPreferences(act.getPackageName()+".promotion", 0);
		SharedPreferences.Editor editor = prefs.edit();

		for(App a:apps) {
			int displayCount = prefs.getInt(id+"-"+a.getId()+"-displayCount", 0);
			a.setDisplayCount(displayCount);
			editor.putString(id+"-"+a.getId()+"-id", a.getId());
			editor.putString(id+"-"+a.getId()+"-package", a.getPackageName());
			editor.putInt(id+"-"+a.getId()+"-displayLimit", a.getDisplayLimit());
		}

		// commit() writes synchronously on the calling thread and returns a success flag, which is
		// ignored here.
		editor.commit();

	}

	/**
	 * Increments in memory first, then stores the new value: a count of 2 becomes 3 and
	 * "default-a1-displayCount" is set to 3. displayLimit plays no part here.
	 */
	public void increaseDisplayCount(Activity act,App app) {

		SharedPreferences prefs = act.getSharedPreferences(act.getPackageName()+".promotion", 0);
		app.setDisplayCount(app.getDisplayCount()+1);

		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt(id+"-"+app.getId()+"-displayCount", app.getDisplayCount());
		editor.commit();       

	}



	/**
	 * Plain data holder for one promoted app; displayLimit, displayCount, order, cacheImage and
	 * campaignName are only set through setters, so they start at 0 or null.
	 */
	public class App {
		/** Application id */
		private String id;
		/** Application name */
		private String name;
		/** Application package name */
		private String packageName;
        private String imageUrl;
		private String videoUrl;
        private String headerImageUrl;
        private String logoImageUrl;
        private String playImageUrl;
		private String cacheImage;
		private int videoHeight;
		private int videoWidth;
		/** Display stats */
		private int displayLimit, displayCount;
		/** Display order */
		private int order;
		private String campaignName;

		public App() {
		}

		public App(String id, String name, String packageName, String imageUrl) {
			this.id=id;
			this.name=name;
			this.packageName=packageName;
			this.imageUrl=imageUrl;
		}

		/**
		 * Used by CampaignParser; note that width comes before height in the parameter list.
		 */
		public App(String id, String name, String packageName, String imageUrl, String videoUrl, String headerImageUrl, String logoImageUrl, String playImageUrl,int videoWidth,int videoHeight) {
			this.id=id;
			this.name=name;
			this.packageName=packageName;
			this.imageUrl=imageUrl;
			this.videoUrl=videoUrl;
			this.headerImageUrl=headerImageUrl;
			this.logoImageUrl=logoImageUrl;
			this.playImageUrl=playImageUrl;
			this.videoWidth=videoWidth;
			this.videoHeight=videoHeight;

		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public int getDisplayLimit() {
			return displayLimit;
		}

		public void setDisplayLimit(int displayLimit) {
			this.displayLimit = displayLimit;
		}

		public int getDisplayCount() {
			return displayCount;
		}

		public void setDisplayCount(int displayCount) {
			this.displayCount = displayCount;
		}

		public int getOrder() {
			return order;
		}

		public void setOrder(int order) {
			this.order = order;
		}

		public String getVideoUrl() {
			return videoUrl;
		}

		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}

		public String getHeaderImageUrl() {
			return headerImageUrl;
		}

		public void setHeaderImageUrl(String headerImageUrl) {
			this.headerImageUrl = headerImageUrl;
		}

		public String getLogoImageUrl() {
			return logoImageUrl;
		}

		public void setLogoImageUrl(String logoImageUrl) {
			this.logoImageUrl = logoImageUrl;
		}

		public String getPlayImageUrl() {
			return playImageUrl;
		}

		public void setPlayImageUrl(String playImageUrl) {
			this.playImageUrl = playImageUrl;
		}

		public int getVideoWidth() {
			return videoWidth;
		}

		public void setVideoWidth(int videoWidth) {
			this.videoWidth = videoWidth;
		}

		public int getVideoHeight() {
			return videoHeight;
		}

		public void setVideoHeight(int videoHeight) {
			this.videoHeight = videoHeight;
		}

		/**
		 * True for any non-null videoUrl, including an empty one.
		 */
		public boolean hasVideo() {
			return videoUrl != null;
		}

		public String getCacheImage() {
			return cacheImage;
		}

		public void setCacheImage(String cacheImage) {
			this.cacheImage = cacheImage;
		}

		public String getCampaignName() {
			return campaignName;
		}

		public void setCampaignName(String name) {
			this.campaignName = name;
		}
	}
}
