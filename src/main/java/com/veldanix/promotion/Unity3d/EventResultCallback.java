package com.veldanix.promotion.Unity3d;

public interface EventResultCallback {
	void OnResult(String result);
}
