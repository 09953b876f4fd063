package app.video.player;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives events forwarded by VodPlayer, which always passes null as the view holder.
 */
public interface PlayerEventListener {

  /**
   * @param viewHolder item view
   * @param bundle more info
   */
  void onNetStatus(RecyclerView.ViewHolder viewHolder, VodPlayer player, Bundle bundle);

  /**
   * @param viewHolder item view
   * @param event play event
   * @param bundle more info
   */
  void onPlayEvent(RecyclerView.ViewHolder viewHolder, VodPlayer player, int event, Bundle bundle);

}
