/*
 * Callbacks for a splash ad: show, error and click, plus separate notices for a skip and for time
 * running out.
 */
package ads.bridge;

public interface SplashAdListener {


    void onAdShow();


    void onError(int code, String message);


    void onAdClicked();


    void onAdSkip();


    void onAdTimeOver();
}
