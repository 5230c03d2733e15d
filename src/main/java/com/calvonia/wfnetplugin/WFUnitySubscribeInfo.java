package com.calvonia.wfnetplugin;

/**
 * One Unity subscription: the listener type and the target named by gameobject_name and
 * method_name.
 */
public class WFUnitySubscribeInfo
{
    public WFSubscribeType subscribe_type;
    public String gameobject_name;
    public String method_name;
}
