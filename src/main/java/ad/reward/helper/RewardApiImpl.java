/*
 * Backs RewardApi with the singleton ad SDK manager. Flags and the template are read from its ad
 * config, and coin and bonus values are written into its match info's ext. Requests go through the
 * shared ApiService. Reads keep no state of their own and give false or null while no config is
 * loaded. Both request methods first check that the SDK is enabled.
 */
package ad.reward.helper;

import app.ads.init.AdSdkManager;
import app.device.PrefsHelper;
import app.network.http.RequestCallbacks;

import sdk.ad.core.data.model.AdConfig;
import app.client.mobile.core.framework.error.NetworkFailure;

import org.json.JSONObject;

import app.network.http2.ApiService;

public class RewardApiImpl implements RewardApi {
    @Override
    public void setSoundEnabled(boolean enabled) {
        AdSdkManager.getInstance().setTestMode(enabled);
    }

    @Override
    public boolean hasTurn() {
        // A missing config counts as turn 0, so the saved "qfq_turn" preference is consulted. For
        // example, no config and a saved 2 gives true, while 0 in both places gives false.
        int turn = AdSdkManager.getInstance().getAdConfig() != null ? AdSdkManager.getInstance().getAdConfig().getTurn() : 0;
        if (turn == 0) {
            // 配置中没有时取本地保存的值
            turn = PrefsHelper.getInt(AdSdkManager.getInstance().getContext(), "qfq_turn", 0);
        }
        return turn != 0;
    }

    @Override
    public void setVibrationEnabled(boolean isEnable) {
        AdSdkManager.getInstance().setVerbose(isEnable);
    }

    @Override
    public void setCoin(int coin) {
        // Does nothing while match info or its ext is absent; the coin value is kept nowhere else.
        if (AdSdkManager.getInstance().getMatchInfo() != null && AdSdkManager.getInstance().getMatchInfo().getExt() != null) {
            AdSdkManager.getInstance().getMatchInfo().getExt().setCoin(coin);
        }
    }

    @Override
    public boolean hasAdConfig() {
        return AdSdkManager.getInstance().getAdConfig() != null;
    }

    @Override
    public final boolean hasPermission() {
        return AdSdkManager.getInstance().isEnabled();
    }

    @Override
    public boolean isAppOpen() {
        // Off must be exactly 0; any other value, or no config, reads as closed.
        return AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getOff() == 0;
    }

    @Override
    public boolean isFlagSet() {
        // Gives the same answer as hasPermission, the SDK manager's enabled flag.
        return hasPermission();
    }

    @Override
    public boolean isChannelChecked() {
        // This and isAccountEnabled both share hasTurn's answer, including its preference
        // fallback.
        return hasTurn();
    }

    @Override
    public boolean isAccountEnabled() {
        return hasTurn();
    }

    @Override
    public AdConfig getTemplate() {
        if (AdSdkManager.getInstance().getAdConfig() == null || AdSdkManager.getInstance().getAdConfig().getTemplate() == null) {
            return null;
        }
        return AdSdkManager.getInstance().getAdConfig().getTemplate();
    }

    @Override
    public void postRewardRequest(String baseUrl, String path, JSONObject extraParams, final ResponseCallback callback) {
        // Without an enabled SDK, the callback gets the error at once on the calling thread and no
        // request is made.
        if (!hasPermission()) {
            callback.onErrorResponse("尚未执行权限申请");
            return;
        }
        // POSTs extraParams as JSON; a failure passes on only the NetworkFailure's message.
        ApiService.getInstance().postJson(baseUrl, path, extraParams, new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onResponse(response);
            }
        }, new RequestCallbacks.FailureCallback() {
            @Override
            public void onFailure(NetworkFailure exception) {
                callback.onErrorResponse(exception.getMessage());
            }
        });
    }

    @Override
    public void setBonusCash(double bonusCash) {
        // Same guard as setCoin: a missing match info or ext makes this a no-op.
        if (AdSdkManager.getInstance().getMatchInfo() != null && AdSdkManager.getInstance().getMatchInfo().getExt() != null) {
            AdSdkManager.getInstance().getMatchInfo().getExt().setBonusCash(bonusCash);
        }
    }

    @Override
    public void postRewardRequestAsync(String baseUrl, String path, JSONObject extraParams, final ResponseCallback callback) {
        if (!hasPermission()) {
            callback.onErrorResponse("尚未执行权限申请");
            return;
        }

        // Unlike postRewardRequest, this sends a GET with extraParams; the permission check and
        // callback mapping are the same.
        ApiService.getInstance().get(baseUrl, path, extraParams, new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onResponse(response);
            }
        }, new RequestCallbacks.FailureCallback() {
            @Override
            public void onFailure(NetworkFailure exception) {
                callback.onErrorResponse(exception.getMessage());
            }
        });
    }
}
