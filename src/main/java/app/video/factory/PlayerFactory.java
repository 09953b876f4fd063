/*
 * Builds a new VodPlayer for the given Context on every create call.
 */
package app.video.factory;

import android.content.Context;

import app.video.player.VodPlayer;

public class PlayerFactory {

  public static VodPlayer create(Context context) {
    return new VodPlayer(context);
  }
}
