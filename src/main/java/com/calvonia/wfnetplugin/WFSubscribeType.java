/*
 * Listener kinds a Unity subscription can name, each with an int code that also serves as the
 * callback index.
 */
package com.calvonia.wfnetplugin;

public enum WFSubscribeType
{
    WFSUBSCRIBETYPE_not_Defined(0),
    WFSUBSCRIBETYPE_onMatchIfSuccessListener(1),
    WFSUBSCRIBETYPE_onRecvMatchDataListener(2),
    WFSUBSCRIBETYPE_onPlayerHaveLeaveListener(3);

    private int value;

    private WFSubscribeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }


    /**
     * Maps an int to its constant by the codes above. 0 and any unknown value, e.g. -1 or 4, give
     * WFSUBSCRIBETYPE_not_Defined rather than throwing as Enum.valueOf(String) does.
     */
    public static WFSubscribeType valueOf(int v) {
        WFSubscribeType type;
        switch (v) {

            case 1:
                type = WFSUBSCRIBETYPE_onMatchIfSuccessListener;
                break;
            case 2:
                type = WFSUBSCRIBETYPE_onRecvMatchDataListener;
                break;
            case 3:
                type = WFSUBSCRIBETYPE_onPlayerHaveLeaveListener;
                break;
            default:
                type = WFSUBSCRIBETYPE_not_Defined;
                break;
        }
        return type;
    }
}
