// Stand-in for the game's match server (not served here): see the class comment.
package com.calvonia.wfnetplugin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's match server (not served); listens on 127.0.0.1 at the port it is given
 * (0: a free one) and speaks SCClient's frames. Auto-match groups players by count (an invite by the
 * two players' identities), mmo match puts everyone in one match, rooms match by number and
 * password; each player gets its index (-1: no match), match data goes to the other players and a
 * leave is told to them.
 */
public class WFMatchServer extends Thread
{
    private final ServerSocket server;
    private final Map<String, List<Player>> waiting = new HashMap<String, List<Player>>();
    private final Map<Integer, Room> rooms = new HashMap<Integer, Room>();
    private final List<Player> mmo = new ArrayList<Player>();
    private int lastroomno = 0;

    public WFMatchServer(int port) throws IOException
    {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        setDaemon(true);
        start();
    }

    /** Runs the server: java ... com.calvonia.wfnetplugin.WFMatchServer PORT */
    public static void main(String[] args) throws IOException, InterruptedException
    {
        WFMatchServer s = new WFMatchServer(Integer.parseInt(args[0]));
        System.out.println("WFMatchServer on 127.0.0.1:" + s.getLocalPort());
        s.join();
    }

    public int getLocalPort()
    {
        return server.getLocalPort();
    }

    @Override
    public void run()
    {
        try
        {
            while (true)
            {
                new Player(server.accept()).start();
            }
        }
        catch (IOException e)
        {
            System.out.println("WFMatchServer: " + e);
        }
    }

    private synchronized void handle(Player p, int type, int n, String identity, byte[] data)
    {
        String text = new String(data);
        if (type == WFNetRequestType.CS_AUTOMATCH_REQUEST.getValue())
        {
            String key = data.length == 0 ? "" + n : identity.compareTo(text) < 0 ? identity + ":" + text : text + ":" + identity;
            if (!waiting.containsKey(key))
            {
                waiting.put(key, new ArrayList<Player>());
            }
            if (join(waiting.get(key), p, n, WFNetRequestType.CS_AUTOMATCH_RESPONSE))
            {
                waiting.remove(key);
            }
        }
        else if (type == WFNetRequestType.CS_MMOMATCH_REQUEST.getValue())
        {
            p.match = mmo;
            p.index = mmo.size();
            mmo.add(p);
            p.send(WFNetRequestType.CS_MMOMATCH_RESPONSE, p.index, new byte[0]);
        }
        else if (type == WFNetRequestType.CS_CREATEROOM_REQUEST.getValue())
        {
            p.roomno = ++lastroomno;
            rooms.put(p.roomno, new Room(text, n));
            rooms.get(p.roomno).add(p);
            p.send(WFNetRequestType.CS_CREATEROOM_RESPONSE, p.roomno, new byte[0]);
        }
        else if (type == WFNetRequestType.CS_CANCELCREATEROOM_REQUEST.getValue())
        {
            rooms.remove(p.roomno);
            p.send(WFNetRequestType.CS_CANCELCREATEROOM_RESPONSE, p.roomno, new byte[0]);
        }
        else if (type == WFNetRequestType.CS_JOINROOM_REQUEST.getValue())
        {
            Room room = rooms.get(n);
            if (room == null || !room.password.equals(text))
            {
                p.send(WFNetRequestType.CS_ROOMMATCH_RESPONSE, -1, new byte[0]);
            }
            else if (join(room, p, room.maxplayer, WFNetRequestType.CS_ROOMMATCH_RESPONSE))
            {
                rooms.remove(n);
            }
        }
        else if ((type == WFNetRequestType.CS_MATCH_GAMING.getValue() || type == WFNetRequestType.CS_LEAVE.getValue()) && p.match != null)
        {
            for (Player other : p.match)
            {
                if (other != p && other.match == p.match)
                {
                    other.send(type == WFNetRequestType.CS_LEAVE.getValue() ? WFNetRequestType.CS_LEAVE : WFNetRequestType.CS_MATCH_GAMING, p.index, data);
                }
            }
            if (type == WFNetRequestType.CS_LEAVE.getValue())
            {
                p.match = null;
            }
        }
    }

    /** Adds p to the group; once it holds size players, each is told its index. */
    private boolean join(List<Player> group, Player p, int size, WFNetRequestType response)
    {
        group.add(p);
        if (group.size() < size)
        {
            return false;
        }
        for (int i = 0; i < group.size(); i++)
        {
            Player q = group.get(i);
            q.match = group;
            q.index = i;
            q.send(response, i, new byte[0]);
        }
        return true;
    }

    private static class Room extends ArrayList<Player>
    {
        final String password;
        final int maxplayer;

        Room(String password, int maxplayer)
        {
            this.password = password;
            this.maxplayer = maxplayer;
        }
    }

    private class Player extends Thread
    {
        final Socket socket;
        final DataOutputStream out;
        List<Player> match = null;
        int index = -1;
        int roomno = 0;

        Player(Socket socket) throws IOException
        {
            this.socket = socket;
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            setDaemon(true);
        }

        @Override
        public void run()
        {
            try
            {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true)
                {
                    int type = in.readUnsignedByte();
                    int n = in.readInt();
                    String identity = in.readUTF();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    handle(this, type, n, identity, data);
                }
            }
            catch (IOException e)
            {
                // A lost connection counts as leaving the match.
                handle(this, WFNetRequestType.CS_LEAVE.getValue(), 0, "", new byte[0]);
            }
        }

        void send(WFNetRequestType type, int n, byte[] data)
        {
            try
            {
                out.writeByte(type.getValue());
                out.writeInt(n);
                out.writeUTF("");
                out.writeInt(data.length);
                out.write(data);
                out.flush();
            }
            catch (IOException e)
            {
                System.out.println("WFMatchServer: " + e);
            }
        }
    }
}
