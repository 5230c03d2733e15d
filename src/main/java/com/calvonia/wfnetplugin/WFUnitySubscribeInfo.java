package com.calvonia.wfnetplugin;

/**
 * One Unity subscription: the listener type and the target named by gameobject_name and
 * mothold_name.
 */
public class WFUnitySubscribeInfo
{
    public WFSubscribeType subscribe_type;
    public String gameobject_name;
    public String mothold_name;
}
