/*
 * Drives WFNetClient against a WFMatchServer on a loopback port. setUp builds the activity, which
 * hands itself to the client, and the game object Net subscribes to event indexes 1 to 3. Each
 * test then checks what was delivered to that object. The second player is an SCClient owned by
 * the test. Delivery happens on other threads, so the tests poll with await, and they read and
 * clear the shared UnityPlayer.messages list under that list's lock.
 */
package com.calvonia.wfnetplugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvonia.mazefever.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WFNetClientTest
{
    private Activity activity;

    /** What reached the game's object "Net": "1:index" / "2:index", the data, the leaver's index. */
    private static List<String> got()
    {
        synchronized (UnityPlayer.messages)
        {
            // Entries have the form Net.method(argument), and the argument is cut out between the
            // first '(' and the last character. For example, Net.on1(1:0) gives 1:0.
            return UnityPlayer.messages.stream().filter(m -> m.startsWith("Net.")).map(m -> m.substring(m.indexOf('(') + 1, m.length() - 1)).toList();
        }
    }

    @Before
    public void setUp()
    {
        // The game's activity hands itself and its network bridge to WFNetClient; the game's
        // scripts subscribe the three events.
        activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // Indexes 1, 2 and 3 map to methods on1, on2 and on3 of the object Net.
        for (int i = 1; i <= 3; i++)
        {
            WFNetClient.subscribeWFNetUnityCallBackFunctions(i, "Net", "on" + i);
        }
        // Clearing here means the size check later counts only messages produced by the test body.
        clear();
    }

    private static void clear()
    {
        synchronized (UnityPlayer.messages)
        {
            UnityPlayer.messages.clear();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException
    {
        // Polls every 10 ms for up to 5 seconds. On timeout, the assertion fails and shows the
        // messages received so far as its text.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10))
        {
            assertTrue(got().toString(), System.currentTimeMillis() < end);
        }
    }

    /** A second player: the test's own SCClient connection. */
    private SCClient connect(int port) throws InterruptedException
    {
        SCClient client = new SCClient();
        client.setMainActivity(activity);
        // connect2Host runs on a new thread so the test thread can keep polling. The client counts
        // as connected once its out field is non-null.
        new Thread(() -> client.connect2Host("127.0.0.1", port)).start();
        await(() -> client.out != null);
        return client;
    }

    private static BooleanSupplier logged(String msg)
    {
        // True once SCClient has logged exactly this message under its own tag, as recorded by
        // Robolectric's ShadowLog.
        return () -> ShadowLog.getLogsForTag("SCClient").stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void twoPlayersAutoMatchExchangeDataAndLeave() throws Exception
    {
        // Port 0 lets the system choose a free port, which is read back through getLocalPort.
        WFMatchServer server = new WFMatchServer(0);
        // The game asks for a match at once; the request waits for the connection.
        WFNetClient.connect2Host("127.0.0.1", server.getLocalPort());
        WFNetClient.autoMatch(2);
        SCClient other = connect(server.getLocalPort());
        other.autoMatch(2);
        // Both players are expected to receive event 1, carrying their indexes 0 and 1.
        await(() -> got().containsAll(asList("1:0", "1:1")));
        WFNetClient.sendData("move 3".getBytes());
        await(() -> got().contains("move 3"));
        WFNetClient.leaveMatch();
        // Event 3 carries the index of the player that left, and either 0 or 1 is accepted.
        await(() -> got().contains("0") || got().contains("1"));
        // Four entries in total: the two match notices, the data and the leave notice.
        assertEquals(got().toString(), 4, got().size());
        // The player keeps its name for the install.
        assertEquals(WFUtils.getIdentity(activity), WFUtils.getIdentity(activity));
    }

    @Test
    public void roomsMatchByPasswordCancelAndNoServerReportsNoMatch() throws Exception
    {
        int port = new WFMatchServer(0).getLocalPort();
        WFNetClient.connect2Host("127.0.0.1", port);
        WFNetClient.createRoom("pw", 2);
        SCClient joiner = connect(port);
        // The creator learns its room's number.
        await(() -> got().contains("1:1"));
        clear();
        joiner.join2Room(1, "wrong");
        // A wrong password is expected to produce event 2 with -1.
        await(() -> got().contains("2:-1"));
        joiner.join2Room(1, "pw");
        await(() -> got().containsAll(asList("1:0", "1:1")));
        WFNetClient.createRoom("pw", 2);
        WFNetClient.cancelCreateRoom();
        // Cancellation shows up only in SCClient's log, here for room 2.
        await(logged("room cancelled: 2"));
        clear();
        joiner.join2Room(2, "pw");
        // Joining the cancelled room is expected to fail in the same way as a wrong password.
        await(() -> got().contains("2:-1"));

        clear();
        // Opening and then closing a server socket gives a port with nothing listening on it. The
        // connection therefore fails, and the failure is expected to arrive as event 2 with -1.
        ServerSocket nothingListens = new ServerSocket(0);
        nothingListens.close();
        WFNetClient.connect2Host("127.0.0.1", nothingListens.getLocalPort());
        await(() -> got().contains("2:-1"));
    }
}
