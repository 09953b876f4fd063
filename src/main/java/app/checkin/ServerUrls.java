/*
 * Picks one of two base URLs for each backend service, test or production, from the
 * isShowCloseButton flag of SdkInitManager's app config. The flag is read again on every call, so
 * a changed config takes effect on the next lookup.
 */
package app.checkin;

import app.reward.main.manager.SdkInitManager;

public class ServerUrls {

    /**
     * getAppConfig is used without a null check, so the SDK app config must be set before any
     * getter here runs.
     */
    public static boolean isTestEnvironment() {
        return SdkInitManager.getInstance().getAppConfig().isShowCloseButton();
    }

    public static String getMainUrl() {
        return isTestEnvironment()
                ? "http://nb.test.service.example/"
                : "https://nb.service.example/";
    }

    public static String getWebUrl() {
        return isTestEnvironment()
                ? "https://nbweb.test.service.example/"
                : "https://nbweb.service.example/";
    }

    public static String getServiceUrl() {
        return isTestEnvironment()
                ? "http://beta.webservice.staging.example/"
                : "https://nb.service.example/v2/";
    }

    public static String getStaticUrl() {
        return isTestEnvironment()
                ? "http://beta.nbweb3-http.staging.example/"
                : "https://nbweb3.service.example/";
    }

    public static String getApiUrl() {
        return isTestEnvironment()
                ? "http://beta.webapplication.staging.example/api/"
                : "https://nb4.service.example/api/";
    }
}
