/*
 * Gives each match request, response and state a numeric code. Codes run from 0x01 to 0x0E, and
 * CS_IDLE sits apart at 0xFF (255).
 */
package com.calvonia.wfnetplugin;

public enum WFNetRequestType
{
    CS_AUTOMATCH_REQUEST    (0x01),
    CS_AUTOMATCH_RESPONSE    (0x02),
    CS_MATCH_READY(0x03),
    CS_MATCH_GAMING(0x04),
    CS_MATCH_END(0x05),

    CS_CREATEROOM_REQUEST(0x06),
    CS_CANCELCREATEROOM_REQUEST(0x07),
    CS_CREATEROOM_RESPONSE(0x08),
    CS_CANCELCREATEROOM_RESPONSE(0x09),
    CS_JOINROOM_REQUEST(0x0A),
    CS_ROOMMATCH_RESPONSE(0x0B),
    CS_MMOMATCH_REQUEST(0x0C),

    CS_MMOMATCH_RESPONSE(0x0D),

    CS_LEAVE(0x0E),
    CS_IDLE(0xFF) ;

    private final int value;

    private WFNetRequestType(int value)
    {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
