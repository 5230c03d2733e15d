/*
 * A callback taking no arguments and returning nothing.
 */
package com.veldanix.promotion.Unity3d;

public interface SimpleCallback {
	void OnCallback();
}
