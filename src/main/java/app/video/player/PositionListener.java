/*
 * Callback given a view holder together with its new and previous positions.
 */
package app.video.player;

import androidx.recyclerview.widget.RecyclerView;

public interface PositionListener {

  void onItemChanged(RecyclerView.ViewHolder holder, int position, int lastPosition);
}
