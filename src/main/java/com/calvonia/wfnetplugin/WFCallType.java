/*
 * Tags which host engine drives the plug-in, each with an int code returned by getValue.
 */
package com.calvonia.wfnetplugin;

public enum WFCallType
{
    CALLTYPE_NOT_DEFINED(0),
    CALLTYPE_CALLBYCOCOS2DX(1),
    CALLTYPE_CALLBYUNITY(2);

    private final int value;

    private WFCallType(int value)
    {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
