/*
 * Tracks the current SurfaceHolder through its own surface callbacks and hands it to whichever
 * player exists. A player created before the surface is ready gets the display later in
 * surfaceCreated. setVideoPath only prepares: this class never starts playback by itself, so
 * callers call start or restart.
 */
package app.ringtone.dialer.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one video through ijkplayer on its surface. Stopping releases the player; the next
 * setVideoPath creates a new one.
 */
public class ShowVideoView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Null before the first setVideoPath and after stop; every playback method checks it and does
     * nothing when null.
     */
    private AbstractMediaPlayer mMediaPlayer;
    /**
     * Null until the surface is created and again after it is destroyed.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Kept apart from the player so a looping choice made before setVideoPath, or between players,
     * is applied to each new player.
     */
    private boolean mLooping;

    public ShowVideoView(Context context) {
        this(context, null);
    }

    public ShowVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Drops any earlier video and starts preparing this one.
     */
    public void setVideoPath(String path) {
        // Stop first so the previous player is stopped and released before it is replaced.
        stop();
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        // May pass null when the surface does not exist yet; surfaceCreated attaches it later.
        mMediaPlayer.setDisplay(mSurfaceHolder);
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public AbstractMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    /** Goes on with a paused video. */
    public void restart() {
        // Unlike start, this does nothing while the video is already playing.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            // Released and cleared, so the next video needs a fresh setVideoPath.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player from the surface being destroyed; the next surfaceCreated attaches
        // the new one.
        mSurfaceHolder = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }
}
