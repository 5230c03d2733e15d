package com.calvonia.adplugin;

/**
 * Identifies which engine drives the plugin; callbacks dispatch on it.
 */
public enum CallType
{
    CALLTYPE_NOT_DEFINED(0),
    CALLTYPE_CALLBYCOCOS2DX(1),
    CALLTYPE_CALLBYUNITY(2);

    private final int value;

    private CallType(int value)
    {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
