// Stand-in for the Tencent LiteAV player (com.tencent.rtmp, native, not rebuilt): a plain player
// that decodes and draws nothing. startPlay reports the play-begin event (2004), then a progress
// event (2005) every second while playing, with the position and duration in whole seconds under
// "EVT_PLAY_PROGRESS" and "EVT_PLAY_DURATION", all on the main looper. The duration and size are
// read from a local file's metadata and are 0 for anything else; with no duration, playback runs
// until paused or stopped. At a known end it starts over when looping, else it reports the
// play-end event (2006) and stops.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private static final int EVT_PLAY_BEGIN = 2004;
    private static final int EVT_PLAY_PROGRESS = 2005;
    private static final int EVT_PLAY_END = 2006;
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            onProgressTick();
        }
    };

    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean loop;
    private float rate = 1f;

    private String url;
    private boolean playing;
    private boolean begun;
    private boolean ended;
    private long positionMs;
    private long lastTickUptimeMs;
    private long durationMs;
    private int width;
    private int height;

    public TXVodPlayer(Context context) {
    }

    /** Nothing is drawn, so the view stays empty. */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRate(float rate) {
        if (playing) {
            advance();
        }
        this.rate = rate;
    }

    /** Hardware or software decoding makes no difference when nothing is decoded. */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    /** Nothing is drawn, so the render mode has no effect. */
    public void setRenderMode(int mode) {
    }

    /** Without auto-play the source waits for resume(). */
    public int startPlay(String playUrl) {
        stopPlay(true);
        url = playUrl;
        readMetadata(playUrl);
        if (autoPlay) {
            play();
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mainHandler.removeCallbacksAndMessages(null);
        url = null;
        playing = false;
        begun = false;
        ended = false;
        positionMs = 0;
        durationMs = 0;
        width = 0;
        height = 0;
        return 0;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        advance();
        playing = false;
        mainHandler.removeCallbacks(progressTick);
    }

    public void resume() {
        if (url != null && !playing && !ended) {
            play();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** In seconds; 0 when unknown. */
    public float getDuration() {
        return durationMs / 1000f;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private void play() {
        playing = true;
        lastTickUptimeMs = SystemClock.uptimeMillis();
        if (!begun) {
            begun = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendEvent(EVT_PLAY_BEGIN, new Bundle());
                }
            });
        }
        mainHandler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        positionMs += (long) ((now - lastTickUptimeMs) * rate);
        lastTickUptimeMs = now;
    }

    private void onProgressTick() {
        if (!playing) {
            return;
        }
        advance();
        boolean atEnd = durationMs > 0 && positionMs >= durationMs;
        if (atEnd && loop) {
            positionMs %= durationMs;
            atEnd = false;
        }
        if (atEnd) {
            positionMs = durationMs;
            playing = false;
            ended = true;
        }
        sendEvent(EVT_PLAY_PROGRESS, progressBundle());
        if (atEnd) {
            sendEvent(EVT_PLAY_END, new Bundle());
        } else {
            mainHandler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
        }
    }

    private Bundle progressBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("EVT_PLAY_PROGRESS", (int) (positionMs / 1000));
        bundle.putInt("EVT_PLAY_DURATION", (int) (durationMs / 1000));
        return bundle;
    }

    private void sendEvent(int event, Bundle bundle) {
        if (listener != null) {
            listener.onPlayEvent(this, event, bundle);
        }
    }

    /** Reads duration and size from a local file; a remote source is not fetched. */
    private void readMetadata(String playUrl) {
        if (playUrl == null) {
            return;
        }
        String path = null;
        if (playUrl.startsWith("/")) {
            path = playUrl;
        } else if (playUrl.startsWith("file://")) {
            path = Uri.parse(playUrl).getPath();
        }
        if (path == null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            durationMs = 0;
            width = 0;
            height = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parse(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
