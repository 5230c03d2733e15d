package com.calvonia.wfnetplugin;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Socket client of the game's match server. Every message either way is one frame: the
 * WFNetRequestType code (byte), a number (int), the sender's identity (UTF) and data (int length,
 * then the bytes). Match answers carry the player's index, the create-room answer the room's number;
 * -1 when the match or the room failed.
 */
public class SCClient
{
    private static SCClient instance = null;
    private Activity activity = null;
    volatile DataOutputStream out = null;
    /** Requests (type, number, data) made while the connection opens; null when no connect is under way. */
    private List<Object[]> pending = null;

    public static synchronized SCClient getInstance()
    {
        if (instance == null)
        {
            instance = new SCClient();
        }
        return instance;
    }

    public void setMainActivity(Activity activity)
    {
        this.activity = activity;
    }

    /** Called before the connecting thread starts: from now on a request waits for the new connection. */
    public synchronized void startConnect()
    {
        out = null;
        pending = new ArrayList<Object[]>();
    }

    /**
     * Connects, sends the requests that waited for it, then reads the server's messages on the
     * calling thread until the connection ends.
     * A failed connect reports no match.
     */
    public void connect2Host(String hostname, int port)
    {
        Socket socket;
        try
        {
            socket = new Socket(hostname, port);
            synchronized (this)
            {
                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                if (pending != null)
                {
                    for (Object[] request : pending)
                    {
                        send((WFNetRequestType) request[0], (Integer) request[1], (byte[]) request[2]);
                    }
                }
                pending = null;
            }
        }
        catch (IOException e)
        {
            Log.e("SCClient", "connect2Host: " + e);
            synchronized (this)
            {
                pending = null;
            }
            onMessage(WFNetRequestType.CS_AUTOMATCH_RESPONSE.getValue(), -1, null);
            return;
        }
        try
        {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (true)
            {
                int type = in.readUnsignedByte();
                int n = in.readInt();
                in.readUTF();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                onMessage(type, n, data);
            }
        }
        catch (IOException e)
        {
            Log.e("SCClient", "connection ended: " + e);
        }
    }

    private void onMessage(int type, int n, byte[] data)
    {
        WFCallBackInterfaceForUnity unity = WFNetClient.call_type == WFCallType.CALLTYPE_CALLBYUNITY ? WFNetClient.wfcallbackinterfaceforunity : null;
        boolean cocos = WFNetClient.call_type == WFCallType.CALLTYPE_CALLBYCOCOS2DX;
        if (type == WFNetRequestType.CS_MATCH_GAMING.getValue())
        {
            if (unity != null) unity.onRecvMatchData(data);
            else if (cocos) WFNetClient.nativeRecvMatchData(data);
        }
        else if (type == WFNetRequestType.CS_LEAVE.getValue())
        {
            if (unity != null) unity.onPlayerHaveLeave(n);
            else if (cocos) WFNetClient.nativePlayerHaveLeave(n);
        }
        else if (type == WFNetRequestType.CS_CANCELCREATEROOM_RESPONSE.getValue())
        {
            // The game has no event for this; the room number is only logged.
            Log.e("SCClient", "room cancelled: " + n);
        }
        else
        {
            if (unity != null) unity.onMatchIfSuccess(n >= 0, n);
            else if (cocos) WFNetClient.nativeMatchIfSuccess(n >= 0, n);
        }
    }

    private synchronized void send(WFNetRequestType type, int n, byte[] data)
    {
        if (out == null && pending != null)
        {
            pending.add(new Object[] {type, n, data});
            return;
        }
        if (out == null)
        {
            Log.e("SCClient", type + ": not connected");
            return;
        }
        try
        {
            out.writeByte(type.getValue());
            out.writeInt(n);
            out.writeUTF(WFUtils.getIdentity(activity));
            out.writeInt(data.length);
            out.write(data);
            out.flush();
        }
        catch (IOException e)
        {
            Log.e("SCClient", type + ": " + e);
        }
    }

    public void autoMatch(int playercount)
    {
        send(WFNetRequestType.CS_AUTOMATCH_REQUEST, playercount, new byte[0]);
    }

    public void mmoMatch()
    {
        send(WFNetRequestType.CS_MMOMATCH_REQUEST, 0, new byte[0]);
    }

    public void leaveMatch()
    {
        send(WFNetRequestType.CS_LEAVE, 0, new byte[0]);
    }

    public void createRoom(String password, int maxplayer)
    {
        send(WFNetRequestType.CS_CREATEROOM_REQUEST, maxplayer, password.getBytes());
    }

    public void cancelCreateRoom()
    {
        send(WFNetRequestType.CS_CANCELCREATEROOM_REQUEST, 0, new byte[0]);
    }

    public void join2Room(int roomno, String password)
    {
        send(WFNetRequestType.CS_JOINROOM_REQUEST, roomno, password.getBytes());
    }

    /** A two-player auto-match with that friend only; it starts when the friend invites this player back. */
    public void inviteFriend(String friend_id)
    {
        send(WFNetRequestType.CS_AUTOMATCH_REQUEST, 2, friend_id.getBytes());
    }

    public void sendData(byte[] data)
    {
        send(WFNetRequestType.CS_MATCH_GAMING, 0, data);
    }
}
