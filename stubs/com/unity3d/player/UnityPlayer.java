// Stand-in for the Unity engine's player view (not served here): see the class comment.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player view (a host program that is not rebuilt here). It is
 * the view the activity shows; UnitySendMessage prints each message that reaches the game and
 * keeps it in {@link #messages} so a run or test can read what the game was sent.
 */
public class UnityPlayer extends FrameLayout
{
    /** Every message sent to the game, in order, as "gameObject.method(message)". */
    public static final List<String> messages = new ArrayList<String>();

    /** The soft-input string the engine holds, and whether the player runs. */
    String inputString = "";
    public boolean running = false;

    public UnityPlayer(Context context)
    {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        String line = gameObject + "." + method + "(" + message + ")";
        synchronized (messages) {
            messages.add(line);
        }
        System.out.println("UnitySendMessage: " + line);
    }

    public void quit()
    {
        running = false;
    }

    public void pause()
    {
        running = false;
    }

    public void resume()
    {
        running = true;
    }

    public void configurationChanged(Configuration newConfig)
    {
    }

    public void windowFocusChanged(boolean hasFocus)
    {
    }

    public boolean injectEvent(KeyEvent event)
    {
        return true;
    }

    public boolean injectEvent(MotionEvent event)
    {
        return true;
    }

    void t()
    {
        inputString = "";
    }

    void nativeSetInputString(String s)
    {
        inputString = s;
    }

    void nativeSoftInputClosed()
    {
    }

    /** A task the engine runs on its own thread. */
    abstract class c implements Runnable
    {
        c(byte b)
        {
        }

        public abstract void a();

        public final void run()
        {
            a();
        }
    }
}
