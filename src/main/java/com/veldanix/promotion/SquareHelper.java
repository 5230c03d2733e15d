/*
 * Keeps one process-wide Square and forwards the host's fetch, show, transform and destroy
 * requests to it on the activity's UI thread. SetActivity must be called first: each public action
 * checks for the activity and, when it is missing, only logs. FetchSquare replaces any current
 * Square by releasing the old one before creating and loading a new one; DestroySquare hides the
 * Square and then releases it.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.veldanix.promotion.Unity3d.EventResultCallback;

public class SquareHelper
{
    private Square square = null;
    private Activity activity = null;

    static private SquareHelper instance;

    /**
     * Creates the single instance on the first call.
     */
    static public SquareHelper GetInstance()
    {
        if (instance == null)
        {
            instance = new SquareHelper();
        }
        return instance;
    }

    public void SetActivity(Activity a)
    {
        activity = a;
    }

    public boolean CheckActivity()
    {
        if (activity == null)
        {
            Log.e("VeldanixNativeSDK", "Activity not set !");
            return false;
        }
        return true;
    }

    /**
     * ctx is not used; the Square is built from the stored activity. The release and the creation
     * both go through runOnUiThread from the same thread, so the old Square is destroyed before
     * the new one is created, whether or not the caller is on the UI thread.
     */
    public void FetchSquare(final Context ctx, final Square.OnSquareLoadedCallback callback)
    {
        if (!CheckActivity())
        {
            return;
        }
        ReleaseCurrentSquare();
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                square = new Square(activity);
                square.LoadSquare(callback);
            }
        });
    }

    public void ShowSquare(final EventResultCallback eventCallback)
    {
        if (!CheckActivity())
        {
            return;
        }
        // Returns quietly when no Square has been fetched; Show itself also ignores calls made
        // before a promotion loads.
        if (square == null)
        {
            return;
        }
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                square.Show(eventCallback);
            }
        });
    }

    public void SetSquareTransform(final float x, final float y, final int width, final int height, final boolean useNormalized)
    {
        if (!CheckActivity())
        {
            return;
        }
        if (square == null)
        {
            return;
        }
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                square.SetTransform(x, y, width, height, useNormalized);
            }
        });
    }


    public void DestroySquare()
    {
        if (!CheckActivity())
        {
            return;
        }
        if (square == null)
        {
            return;
        }
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Hide stops playback before Destroy releases the player and removes the window.
                square.Hide();
                ReleaseCurrentSquare();
            }
        });
    }

    /**
     * Runs at once when called on the UI thread and is posted otherwise. square is read when the
     * runnable runs, so it releases whichever Square is current at that moment.
     */
    private void ReleaseCurrentSquare()
    {
        if (!CheckActivity())
        {
            return;
        }
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (square != null)
                {
                    square.Destroy();
                }
                square = null;
            }
        });
    }
}
