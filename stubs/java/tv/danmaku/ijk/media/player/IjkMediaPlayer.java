// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, a native FFmpeg player, not rebuilt): a
// plain player that decodes nothing. It keeps the player states and tells its listeners on the
// main looper: prepared after prepareAsync, and MEDIA_INFO_VIDEO_RENDERING_START on the first
// start after each prepare. It knows no duration, so it never completes.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

public class IjkMediaPlayer extends AbstractMediaPlayer {

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private String dataSource;
    private boolean looping;
    private boolean startWhenPrepared;
    private boolean renderingStarted;

    public IjkMediaPlayer() {
    }

    /** Replaces any earlier source, whatever the state. */
    @Override
    public void setDataSource(String path) {
        mainHandler.removeCallbacksAndMessages(null);
        dataSource = path;
        startWhenPrepared = false;
        state = State.INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        renderingStarted = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                state = State.PREPARED;
                notifyOnPrepared();
                if (startWhenPrepared && state == State.PREPARED) {
                    start();
                }
            }
        });
    }

    /** Before preparing has finished, playback starts once it does. */
    @Override
    public void start() {
        if (state == State.PREPARING) {
            startWhenPrepared = true;
            return;
        }
        if (state != State.PREPARED && state != State.PAUSED && state != State.STARTED) {
            return;
        }
        state = State.STARTED;
        if (!renderingStarted) {
            renderingStarted = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == State.STARTED) {
                        notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (state == State.STARTED) {
            state = State.PAUSED;
        }
    }

    /** Playing again needs another prepareAsync. */
    @Override
    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        startWhenPrepared = false;
        if (state != State.IDLE) {
            state = State.STOPPED;
        }
    }

    @Override
    public void reset() {
        mainHandler.removeCallbacksAndMessages(null);
        dataSource = null;
        startWhenPrepared = false;
        renderingStarted = false;
        state = State.IDLE;
    }

    @Override
    public void release() {
        reset();
        resetListeners();
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    /** Nothing is decoded, so there is no position to move. */
    @Override
    public void seekTo(long msec) {
    }

    /** Nothing is drawn on the surface. */
    @Override
    public void setSurface(Surface surface) {
    }

    /** Nothing is drawn on the surface. */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    public String getDataSource() {
        return dataSource;
    }
}
