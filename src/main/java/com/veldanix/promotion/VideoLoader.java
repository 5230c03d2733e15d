/*
 * Prepares a looping MediaPlayer for one video URL in the background, under a timeout, and reports
 * prepared, error or timed-out through a Listener. start() arms a CountDownTimer and begins
 * prepareAsync. Whichever of onPrepared, onError or the timer's finish comes first moves
 * videoState out of 0; the other two are then cancelled or find nothing left to act on. The player
 * belongs to this loader until release(), which frees it, stops the timer and drops the listener.
 */
package com.veldanix.promotion;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

public class VideoLoader implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    private MediaPlayer player;
    private Listener listener;
    private long timeStamp;
    private String url;
    /**
     * Points at the most recently constructed loader; release() clears it only while it still
     * points at the loader being released.
     */
    private static  VideoLoader currentInstance = null;
    private int videoState = 0;// 0:loading 1:ready 2:error 3:timed out
    private final long timeout;
    static final String TAG = VideoLoader.class.getSimpleName();
    private CountDownTimer timer;

    public static VideoLoader getCurrentInstance(){
        return currentInstance;
    }

    public interface Listener { // Listener for loader
        void onVideoTimedOut(VideoLoader instance);
        void onVideoPrepared(VideoLoader instance);
        void onVideoError(VideoLoader instance,int error);
    }

    public VideoLoader(long millisecond, String url) { // returns an unprepared loader; call start() to load
        timeout = millisecond;
        this.url = url;
        currentInstance = this;
    }

    public void start(){
        load(url);
    }

    private void load(String url) { // starts to load video url
        videoState = 0;
        if(timer != null){
            timer.cancel();
        }
        // onFinish fires timeout ms after start, and the ticks every timeout/2 ms do nothing. With
        // timeout 5000, the tick at 2500 is ignored, and at 5000 onFinish times the load out only
        // if no prepared or error state was reached.
        timer = new CountDownTimer(timeout, timeout / 2)
        {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish()
            {
                if (videoState == 0)
                {
                    videoState = 3;
                    Log.e(TAG, "Video prepare timed out");
                    releaseMediaPlayer();
                    if (listener != null)
                    {
                        listener.onVideoTimedOut(VideoLoader.this);
                    }
                    return;
                }
            }
        };
        // The timer starts before the player is created, so the time spent in setDataSource counts
        // toward the timeout.
        timer.start();
        if (player != null) { // release the previous player before loading again
            Log.e(TAG, "Simultaneous load is not supported, will release last MediaPlayer");
            releaseMediaPlayer();
        }
        try {
            player = new MediaPlayer();
            player.setLooping(true);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            player.setDataSource(url);
            player.prepareAsync();
            timeStamp = SystemClock.elapsedRealtime();
        } catch (IOException e) {
            e.printStackTrace();
            videoState = 2;
            if(listener != null) {
                listener.onVideoError(this,-1);
            }
        }
    }

    /**
     * Can be called more than once, since each step checks for null first.
     */
    public void release()
    {
        releaseMediaPlayer();
        if (timer != null)
        {
            timer.cancel();
        }
        if (currentInstance == this)
            currentInstance = null;
        listener = null;
    }

    private void releaseMediaPlayer()
    {
        try
        {
            if (player != null)
            {
                player.setOnPreparedListener(null);
                player.setOnErrorListener(null);
                player.setOnBufferingUpdateListener(null);
                // stop() on a player that was never prepared throws IllegalStateException, so only a
                // prepared player is stopped; every player is released.
                if (videoState == 1)
                    player.stop();
                player.release();
            }
            player = null;
        }
        catch (Exception e)
        {
            Log.e("MediaPlayer Error", "Failed on releasing player");
        }
    }

    public Listener getListener() { // gets event listener
        return listener;
    }

    public void setListener(Listener l) { // sets event listener
        listener = l;
    }

    public MediaPlayer getMediaPlayer() { // gets internal MediaPlayer
        return player;
    }

    /**
     * The listener is told before the player is released, so getMediaPlayer() still returns the
     * failed player inside onVideoError. Returning false leaves the error unhandled by this
     * listener.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) { // Listener of MediaPlayer
        Log.e(TAG, "MediaPlayer Error " + what + " " + extra);
        videoState = 2;
        if (timer != null)
        {
            timer.cancel();
        }
        if(listener != null){
            listener.onVideoError(this,what);
        }
        releaseMediaPlayer();
        return false;
    }


    /**
     * State 1 is set first so that a later releaseMediaPlayer knows it may call stop(). The
     * player's listeners are removed after notifying, so later playback errors no longer reach
     * onError.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) { // Listener of MediaPlayer
        videoState = 1;
        if (timer != null)
        {
            timer.cancel();
        }
        if(listener != null){
            listener.onVideoPrepared(this);
        }
        player.setOnErrorListener(null);
        player.setOnPreparedListener(null);
    }

}
