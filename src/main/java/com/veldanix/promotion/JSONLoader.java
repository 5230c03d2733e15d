package com.veldanix.promotion;

import com.google.gson.Gson;
import com.veldanix.promotion.Unity3d.EventResultCallback;

public class JSONLoader {
	public String getJsonFromEvent(EventResultCallback.NativeData nativeData) {
		return new Gson().toJson(nativeData);
	}
}
