/*
 * Callbacks that report match success with an id, received match bytes and a player leaving.
 */
package com.calvonia.wfnetplugin;

public interface WFCallBackInterfaceForUnity
{
    public void onMatchIfSuccess(boolean success, int id);
    public void onRecvMatchData(byte[] bytes);
    public void onPlayerHaveLeave(int id);

}
