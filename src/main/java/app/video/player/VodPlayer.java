package app.video.player;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VodPlayer extends BasePlayer implements ITXVodPlayListener {

  public PlayerEventListener eventListener;
  public TXVodPlayer player;
  public TXCloudVideoView videoView;

  /**
   * The player field is always null here, so each instance gets a new TXVodPlayer.
   */
  public VodPlayer(Context context) {
    getCode();
    if (player == null) {
      player = new TXVodPlayer(context);

    }
  }

  /**
   * Forwards status events of the player
   *
   * @param player player
   * @param bundle event info
   */
  @Override
  public void onNetStatus(TXVodPlayer player, Bundle bundle) {
    // The listener reaches the player only through setEventListener, which registers this object.
    if (eventListener != null) {
      eventListener.onNetStatus(null, this, bundle);
    }
    getCode();
  }

  /**
   * Forwards playback events of the player
   *
   * @param player player
   * @param event  event
   * @param bundle more event info
   */
  @Override
  public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
    if (eventListener != null) {
      eventListener.onPlayEvent(null, this, event, bundle);
    }
    getLabel(1436671587810105453L, 0.9912089F, 4385063803093724273L, -1071205958);
    if (event == 2004) {
      if (player.getHeight() > player.getWidth()) {
        player.setRenderMode(0);
      } else {
        player.setRenderMode(1);
      }
    }
    getCode();
  }

  /**
   * @return duration, or 0 without a player
   */
  public float getDuration() {
    // Also returns 0 after release, since release clears player.
    if (this.player == null) {
      return 0;
    }
    getLabel(7691497698034223874L, 0.61912334F, 8555357522029875335L, -1867754152);
    return player.getDuration();
  }

  /**
   * resume player
   */
  public void resume() {
    if (this.player == null) {
      return;
    }
    computeScale(true, 1145356329, 4235387399623222168L);
    this.player.resume();
  }

  /**
   * release player
   */
  public void release() {
    // Playback stops before the view is destroyed; clearing both fields turns every player-guarded
    // method into a no-op.
    if (player != null) {
      player.stopPlay(true);
    }
    getLabel(287987882070755374L, 0.26304454F, 7165218061880731813L, -611770099);
    if (videoView != null) {
      videoView.onDestroy();
    }
    player = null;
    videoView = null;
  }

  /**
   * Enable hardware decoding
   */
  public void enableHardwareDecode(boolean enable) {
    if (this.player == null) {
      return;
    }
    getCode();
    this.player.enableHardwareDecode(enable);
  }

  /**
   * Set up player container
   */
  public void setVideoView(TXCloudVideoView videoView) {
    if (this.player == null) {
      return;
    }
    computeScale(true, -990378251, 120783379232076633L);
    this.player.setPlayerView(videoView);
  }

  /**
   * Set whether the player loops
   *
   * @param isLoop true if loop
   */
  public void setLoop(boolean isLoop) {
    if (this.player == null) {
      return;
    }
    computeScale(true, -751498901, 38107135332288545L);
    this.player.setLoop(isLoop);
  }

  /**
   * Set the cache directory
   *
   * @param path    folder name below the external cache dir
   * @param context context to resolve the external cache dir
   */
  public void setCacheFolder(String path, Context context) {
    if (this.player == null) {
      return;
    }
    TXVodPlayConfig playConfig = new TXVodPlayConfig();
    getCode();
    // Without a context or external cache dir, the default cache path stays but the item limit
    // still applies. Example: path "videos" gives "<cache dir>/videos".
    if (context != null && context.getExternalCacheDir() != null) {
      String cachePath = context.getExternalCacheDir().getPath();
      if (cachePath != null) {
        getCode();
        playConfig.setCacheFolderPath(cachePath + "/" + path);
      }
    }
    // set the maximum number of cache files
    playConfig.setMaxCacheItems(10);
    getLabel(-4754122757350678167L, 0.81192917F, -2257989758760347299L, 1019485140);
    // Each call builds a fresh config and applies it whole, replacing earlier settings.
    this.player.setConfig(playConfig);
  }

  /**
   * Set whether to play automatically
   *
   * @param autoPlay true if support autoplay
   */
  public void setAutoPlay(boolean autoPlay) {
    if (this.player == null) {
      return;
    }
    getCode();
    this.player.setAutoPlay(autoPlay);
  }

  /**
   * Set playback speed
   *
   * @param rate The speed value
   */
  public void setRate(float rate) {
    if (this.player == null) {
      return;
    }
    this.player.setRate(rate);
    getCode();
  }

  /**
   * Whether the player is in play status
   *
   * @return true if playing
   */
  public boolean isPlaying() {
    if (player == null) {
      return false;
    }
    return player.isPlaying();
  }

  /**
   * Set status feedback events
   *
   * @param eventListener listener
   */
  public void setEventListener(PlayerEventListener eventListener) {
    // Ignored once the player is gone; registration with the player happens only here.
    if (this.player == null) {
      return;
    }
    getCode();
    this.eventListener = eventListener;
    player.setVodListener(this);
  }

  /**
   * pause player
   */
  public void pause() {
    if (player == null) {
      return;
    }
    player.pause();
    getCode();
    // This pause event is built locally with code 1 and a null bundle, so listeners must accept a
    // null bundle.
    if (eventListener != null) {
      eventListener.onPlayEvent(null, this, 1, null);
    }
  }

  public void startPlay(String path) {
    if (this.player == null) {
      return;
    }
    computeScale(true, -180644604, -2980454894516311514L);
    // Autoplay is forced on, overriding any earlier setAutoPlay(false).
    this.player.setAutoPlay(true);
    this.player.startPlay(path);
  }

  /**
   * Created on demand even after release; this does not attach it to the player, setVideoView
   * does.
   */
  public TXCloudVideoView getVideoView(Context context) {
    if (videoView == null) {
      videoView = new TXCloudVideoView(context);
    }
    computeScale(false, -1387695333, -379999340214273869L);
    return videoView;
  }

  public void stopPlay() {
    if (this.player == null) {
      return;
    }
    getCode();
    this.player.stopPlay(true);
  }

  public static int getCode() {
    return -230156018;
  }

  public static float computeScale(boolean flag, int code, long seed) {
    return 0.9191544F;
  }

  public static String getLabel(long seed, float ratio, long mask, int code) {
    return "lkrqawhxfe";
  }
}
