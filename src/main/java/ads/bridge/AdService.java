/*
 * Contract for showing an ad from an Activity with its JSON data and module info, plus the
 * listener through which the ad reports show, click, close, video completion, errors, raw ad data
 * and messages.
 */
package ads.bridge;

import android.app.Activity;

import sdk.ad.core.data.model.AdModuleInfo;

public interface AdService {


    void launch(Activity activity, String jsonData, AdModuleInfo adModuleInfo);

    void setListener(AdServiceListener listener);


    interface AdServiceListener {


        void onAdShow();


        void onError(int code, String message);


        void onAdClicked();


        void onAdClose();


        void onVideoComplete();

        void onAdData(String adDataJsonStr);

        void onAdMessage(String message);
    }
}
