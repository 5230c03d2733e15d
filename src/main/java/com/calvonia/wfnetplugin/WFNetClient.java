/*
 * Static entry point that forwards matchmaking, room, invite and data calls to the SCClient
 * singleton and keeps the Unity callback state. setMainActivity comes first: it records the host
 * activity and the call type, and the call type decides whether setUnityListener installs a
 * listener and creates the subscription map. subscribeWFNetUnityCallBackFunctions then fills that
 * map, one entry per callback index. connect2Host calls SCClient's startConnect on the caller's
 * thread, then runs SCClient's connect on a new worker thread. The native methods are declared for
 * callbacks coming through JNI.
 */
package com.calvonia.wfnetplugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class WFNetClient
{
    public static Thread thread = null;

    /**
     * Set only by setUnityListener, and only while call_type is CALLTYPE_CALLBYUNITY; otherwise it
     * stays null.
     */
    public static WFCallBackInterfaceForUnity wfcallbackinterfaceforunity = null;

    /**
     * Keyed by the raw callback index. It stays null until setUnityListener runs in Unity mode,
     * and subscribe uses that null to detect a wrong call type.
     */
    public static Map<Integer,WFUnitySubscribeInfo> unitysubscribemap = null;


    public static String getWFNetPlugInVersion()
    {
        return "1.01";
    }

    private static Activity currentactivity = null;
    /**
     * Stays CALLTYPE_NOT_DEFINED until setMainActivity runs; setUnityListener reads it.
     */
    public static WFCallType call_type = WFCallType.CALLTYPE_NOT_DEFINED;

    /**
     * Call this before setUnityListener, because the listener and map are set up only when ct is
     * CALLTYPE_CALLBYUNITY. It also hands the activity to SCClient.
     */
    public static void setMainActivity(Activity activity,WFCallType ct) {
        call_type = ct;
        currentactivity = activity;
        SCClient.getInstance().setMainActivity(activity);
    }

//-------------------------------------------for Unity-----------------------------------------//

    @SuppressLint("UseSparseArrays")
    public static void setUnityListener(WFCallBackInterfaceForUnity ciff)
    {
        // In any other mode the listener is dropped without a log and the map stays null.
        if( call_type == WFCallType.CALLTYPE_CALLBYUNITY )
        {
            wfcallbackinterfaceforunity = ciff;
            // Created once, so a second call keeps earlier subscriptions and only replaces the
            // listener.
            if( unitysubscribemap == null )
            {
                unitysubscribemap = new HashMap<Integer, WFUnitySubscribeInfo>();
            }
        }
    }

    public static void subscribeWFNetUnityCallBackFunctions( int callbackindex, String gameObjectname, String methodName )
    {
        if( unitysubscribemap == null )
        {
            Log.e("AdplugIn", "subscribeUnityCallBackFunctions: --- CallType is Unity ?? --- " );
        }
        else
        {
            WFUnitySubscribeInfo tmpusi = unitysubscribemap.get( callbackindex );
            // On a duplicate index the first subscription is kept and the new names are ignored.
            if( tmpusi != null )
            {
                Log.e("WFNetClient", "subscribeUnityCallBackFunctions: subscribe index have exist!!" );
            }
            else
            {
                tmpusi = new WFUnitySubscribeInfo();
                // An index outside 1 to 3, e.g. 7, becomes WFSUBSCRIBETYPE_not_Defined but is
                // still stored under key 7.
                tmpusi.subscribe_type = WFSubscribeType.valueOf( callbackindex );
                tmpusi.gameobject_name = gameObjectname;
                tmpusi.method_name = methodName;
                unitysubscribemap.put( callbackindex , tmpusi );
            }
        }
    }


//    for call back functions from JNI
    public static native void nativeMatchIfSuccess(boolean success,int playerCount);
    public static native void nativeRecvMatchData(byte[] data);
    public static native void nativePlayerHaveLeave(int playerId);


    /**
     * The port of the latest connect2Host; each worker thread connects with its own call's
     * port.
     */
    private static int mport = 8000;
//    -------------------------------------------------- 以下为公共接口 ---------------------------------------------
    public static void  connect2Host(final String hostname, final int port)
    {
        mport = port;
        if (WFNetClient.thread == null)
        {
            Thread thread = new Thread(new Runnable(){
                @Override
                public void run()
                {
                    // SCClient reports a failed connect to the game as a failed match; any other
                    // exception is printed and swallowed here.
                    try {
                        SCClient.getInstance().connect2Host(hostname,port);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            // This runs on the caller's thread before thread.start, so startConnect finishes
            // before the worker calls SCClient.connect2Host.
            SCClient.getInstance().startConnect();
            thread.start();
        }
    }

    public static void  autoMatch(int playercount)
    {
        SCClient.getInstance().autoMatch(playercount);
    }


    public static void  mmoMatch()
    {
        SCClient.getInstance().mmoMatch();
    }

    public static void leaveMatch()
    {
        SCClient.getInstance().leaveMatch();
    }

    public static void  createRoom(String password,int maxplayer)
    {
        SCClient.getInstance().createRoom(password,maxplayer);
    }
    public static void cancelCreateRoom()
    {
        SCClient.getInstance().cancelCreateRoom();
    }
    public static void join2Room(int roomno,String password)
    {
        SCClient.getInstance().join2Room(roomno,password);

    }
    public static void  inviteFriend(String friend_id)
    {
        SCClient.getInstance().inviteFriend(friend_id);
    }


    public static void  sendData(byte[] data)
    {
        Log.e("WFNetClient","public static void sendData");
        SCClient.getInstance().sendData(data);
    }
}
