/*
 * A SurfaceView that hands its holder to a MediaPlayer once both exist. setMediaPlayer attaches at
 * once if the surface is already created, and surfaceCreated attaches a player set earlier, so
 * either order works. An outline provider rounds the corners with cornerRadius, which stays zero
 * until setCornerRadius is called.
 */
package com.veldanix.promotion.SquareVideo;

import android.content.Context;
import android.graphics.Outline;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Shows its MediaPlayer's video on its surface, clipped to rounded corners.
 */
public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private MediaPlayer mediaPlayer;
	private float cornerRadius;
	private boolean surfaceCreated;

	public VideoSurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);
		setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
			}
		});
		// Without clipping, the outline would only shape shadows, not the drawn video.
		setClipToOutline(true);
	}

	public void setCornerRadius(float radius) {
		cornerRadius = radius;
		invalidateOutline();
	}

	public void setMediaPlayer(MediaPlayer player) {
		mediaPlayer = player;
		if (surfaceCreated) {
			player.setDisplay(getHolder());
		}
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceCreated = true;
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so a later setMediaPlayer does not bind to a destroyed surface.
		surfaceCreated = false;
	}
}
