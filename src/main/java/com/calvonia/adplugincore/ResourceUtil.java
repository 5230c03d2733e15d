/*
 * Finds the static int packageName.R$type.name by reflection; any failure returns 0.
 */
package com.calvonia.adplugincore;

/**
 * 按类型和名字取应用包里的资源id
 */
public class ResourceUtil {
	public static int getResourceId(String packageName, String type, String name) {
		try {
			return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}
}
