/*
 * Declares access to the backend user: the held account, a fetch and a coded post that answer
 * through ResultCallback, and mini-program requests.
 */
package adsdk.main.common.core;

import org.json.JSONObject;

import sdk.ad.core.data.model.UserProfile;

/**
 * The signed-in user of the ad backend.
 */
public interface UserService {

    UserProfile getAccount();

    void fetchUser(ResultCallback callback);

    void requestMiniProgram(UserEventListener listener);

    void openMicrApp(String id, String path);

    void postRequest(String code, JSONObject data, ResultCallback callback);

    /**
     * T is bounded by UserProfile so onSuccess can hand back the user along with the response
     * string.
     */
    interface ResultCallback<T extends UserProfile> {
        void onSuccess(T user, String response);

        void onError(String message);
    }

    interface UserEventListener {
        void onEvent(String id, String path);
    }
}
