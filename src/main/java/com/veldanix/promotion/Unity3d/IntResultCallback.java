/*
 * Declares no methods; it only names a callback type.
 */
package com.veldanix.promotion.Unity3d;

public interface IntResultCallback {
}
