/*
 * Carries the app list to the app wall screen as a Serializable Intent extra. The constructor
 * copies the list into an ArrayList, so the field is serializable and later changes to the
 * caller's list do not reach it.
 */
package com.calvonia.appwall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏墙数据：第一个游戏显示大图，其余进网格
 */
public class AppWallData implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList<AppItem> appItems;

	public AppWallData(List<AppItem> appItems) {
		this.appItems = new ArrayList<AppItem>(appItems);
	}

	public List<AppItem> getAppItems() {
		return appItems;
	}

	public static class AppItem implements Serializable {
		private static final long serialVersionUID = 1L;

		private String image;
		private String packageName;

		public AppItem(String image, String packageName) {
			this.image = image;
			this.packageName = packageName;
		}

		public String getImage() {
			return image;
		}

		public String getPackageName() {
			return packageName;
		}
	}
}
