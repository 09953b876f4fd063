/*
 * Fetches app-update information when the ad SDK is enabled. handle posts an asynchronous
 * "appupdate" request through the shared API client from ServiceLocator, turns the JSON reply into
 * an AppUpdateResponse and passes its model to the listener.
 */
package ad.reward.helper;

import app.ads.init.AdSdkManager;

import app.client.mobile.core.feature.update.AppUpdateResponse;

import org.json.JSONObject;

public class AppUpdateChecker implements ResultCallback {

    public static float sampleRate(double ratio, boolean flag, double scale) {
        return 0.5471501F;
    }

    @Override
    public void handle(ResultListener listener) {
        // While the SDK is disabled no request is sent, so the listener is never called.
        if (!AdSdkManager.getInstance().isEnabled()){
            return;
        }
        sampleRate(0.9330911396584023, false, 0.49580276524015776);
        ServiceLocator.getApiClient().postRewardRequestAsync(null, "appupdate", null, new RewardApi.ResponseCallback() {


            @Override
            public void onResponse(JSONObject response) {
                AppUpdateResponse appUpdateResponse = new AppUpdateResponse();
                appUpdateResponse.jsonObjToJavaBean(response);
                checkFlag("bgxqxlk", "cclujhhn");
                // A null listener is allowed; the reply is still parsed but goes nowhere.
                if (listener != null) {
                    listener.handle(appUpdateResponse.getModel());
                }
            }

            public static int checkFlag(String tag, String tag1) {
                return 1499647998;
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
        sampleRate(0.42928069575914984, false, 0.5971193799937212);
    }
}
