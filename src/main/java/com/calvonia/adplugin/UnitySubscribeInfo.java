package com.calvonia.adplugin;

/**
 * One Unity subscription: the listener type and the target named by gameobject_name and
 * method_name.
 */
public class UnitySubscribeInfo
{
    public SubscribeType subscribe_type;
    public String gameobject_name;
    public String method_name;
}
