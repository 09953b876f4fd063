/*
 * Extends the video callback with a notification that video playback completed.
 */
package ads.gmnative;

public interface RewardVideoCallback extends VideoCallback {

    void onVideoComplete();

}
