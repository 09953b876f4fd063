/*
 * Response callback extended with a notification that the video was shown.
 */
package ads.gmnative;

public interface VideoCallback extends ResponseCallback {

    void onVideoShow();
}
