package ad.reward.helper;

import sdk.ad.core.data.model.AdConfig;

import org.json.JSONObject;

public interface RewardApi {
    void setSoundEnabled(boolean enabled);

    boolean hasTurn();

    void setVibrationEnabled(boolean isEnable);

    void setCoin(int coin);

    boolean hasAdConfig();

    AdConfig getTemplate();

    void postRewardRequest(String baseUrl, String path, JSONObject extraParams, ResponseCallback callback);

    void setBonusCash(double bonusCash);

    void postRewardRequestAsync(String baseUrl, String path, JSONObject extraParams, ResponseCallback callback);

    boolean hasPermission();

    /**
     * The ad config's app switch: true when a config is loaded and it is not switched off.
     */
    boolean isAppOpen();

    /**
     * True once the ad SDK has been enabled, so a second permission start is not needed.
     */
    boolean isFlagSet();

    /**
     * True when the channel is out of review, so the wallet and task panels may show.
     */
    boolean isChannelChecked();

    /**
     * True when the account rows (profile, withdrawals) may show.
     */
    boolean isAccountEnabled();

    /**
     * Failures arrive as a message string, including the local permission check made before any
     * request in RewardApiImpl.
     */
    interface ResponseCallback {

        void onResponse(JSONObject response);

        void onErrorResponse(String errorMsg);
    }
}
