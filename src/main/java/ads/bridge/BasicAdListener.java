/*
 * Callbacks for a basic ad: click, show, and error with a numeric code and message.
 */
package ads.bridge;

public interface BasicAdListener {

    void onAdClicked();

    void onAdShow();

    void onError(int code, String message);
}
