/*
 * Numbers the Unity listener callbacks 1 to 15 in the order CallBackInterfaceForUnity declares
 * them, with 0 meaning not defined, so a subscription can carry its listener type as an int.
 */
package com.calvonia.adplugin;

public enum SubscribeType
{
    SUBSCRIBETYPE_not_Defined(0),
    SUBSCRIBETYPE_onGetProductPriceListener(1),
    SUBSCRIBETYPE_onPurchaseIDListener(2),
    SUBSCRIBETYPE_onStartAudioListener(3),
    SUBSCRIBETYPE_onFinishAudioListener(4),
    SUBSCRIBETYPE_onnativeTestFuncListener(5),
    SUBSCRIBETYPE_onShowAdListener(6),
    SUBSCRIBETYPE_onHideAdListener(7),
    SUBSCRIBETYPE_onPushAdCloseListener(8),
    SUBSCRIBETYPE_onPushAdStartListener(9),
    SUBSCRIBETYPE_onFinishRewardListener(10),
    SUBSCRIBETYPE_onNotFinishRewardListener(11),
    SUBSCRIBETYPE_onPushAdClickListener(12),
    SUBSCRIBETYPE_onAppWallClickClickListener(13),
    SUBSCRIBETYPE_onAppWallCloseListener(14),
    SUBSCRIBETYPE_onAppWallExitApplicatioinListener(15);

    /**
     * The value sent across; all sixteen are distinct, so valueOf(int) finds at most one match.
     */
    private int value;

    private SubscribeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }


    /**
     * Maps a Unity callback index to its type; unknown numbers, 0 included, map to not_Defined.
     */
    public static SubscribeType valueOf(int v) {
        // Linear scan over the constants, so 7 returns onHideAdListener; this overloads the enum's
        // built-in valueOf(String).
        for (SubscribeType type : values()) {
            if (type.value == v) {
                return type;
            }
        }
        return SUBSCRIBETYPE_not_Defined;
    }
}
