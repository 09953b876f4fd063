/*
 * Requests the check-in configuration from the service, publishes the parsed result through
 * settingLiveData, and uses it to decide which reward screens to open and which MMKV feed-cache
 * flags to set. loadCheckinSetting starts the request, and its response callback does all of this
 * work on the parsed CheckinConfig. The newcomer screen wins over the check-in screen: once it is
 * launched, the check-in feed is not pre-cached, the check-in screen is not opened, and the
 * loading flag is left for the newcomer flow. lastPopupTime belongs to this instance and carries
 * the popup throttle from one call to the next.
 */
package app.checkin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import app.reward.model.CheckinConfig;
import app.reward.ui.CheckInActivity;
import app.reward.ui.NewcomerRewardActivity;

import org.json.JSONObject;

import ad.reward.helper.RewardApi;
import ad.reward.helper.ServiceLocator;

import app.device2.AdLoader;

import vip.qqf.common.utils.QfqStringUtil;

public class CheckinSettingLoader {

    /**
     * Set only after a response parses into a CheckinConfig, so an error or a bad payload keeps
     * the previous value.
     */
    public MutableLiveData<CheckinConfig> settingLiveData = new MutableLiveData<>();

    /**
     * Starts at 0, so the first newcomer popup always passes the ten-minute throttle.
     */
    public long lastPopupTime;

    public void loadCheckinSetting(final Activity activity, final int requestCode) {
        // When hasTurn is false, no request is sent and the loading flag is set right away, as it
        // is on the error path.
        if (!ServiceLocator.getInstance().hasTurn()) {
            UserCenterViewModel.getInstance().loadingLiveData.setValue(true);
            return;
        }
        ServiceLocator.getInstance().postRewardRequestAsync(ServerUrls.getServiceUrl(), "Home/GetCheckinSetting", null, new RewardApi.ResponseCallback() {
            @Override
            public void onErrorResponse(String errMsg) {
                Log.e("QfqHomeSetting", "error:" + errMsg);
                UserCenterViewModel.getInstance().loadingLiveData.setValue(true);
            }

            @Override
            public void onResponse(JSONObject response) {
                JSONObject model = null;
                // The model is read only when status is 0, and a missing status defaults to -1, so
                // that response counts as a failure.
                if (response != null && response.optInt("status", -1) == 0) {
                    model = response.optJSONObject("model");
                }
                if (response != null) {
                    response.toString();
                }
                boolean newComer = false;
                if (model != null) {
                    CheckinConfig checkinConfig = QfqStringUtil.fromJson(model.toString(), CheckinConfig.class);
                    if (checkinConfig != null) {
                        settingLiveData.setValue(checkinConfig);
                        // The config is still published for a finishing or null activity, but no
                        // screens are started and no cache flags change.
                        if (activity != null && !activity.isFinishing()) {

                            if (checkinConfig.getFirstStatus() == 1) {
                                // Makes sure the newcomer feed flag is true while the user still
                                // counts as a newcomer.
                                if (!MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
                                    MMKV.defaultMMKV().encode("need_cache_newcommer_feed", true);
                                }
                                ensureNpFeed(activity);
                                // The newcomer popup is shown at most once every ten minutes
                                if (System.currentTimeMillis() - lastPopupTime > 10 * 60_000) {
                                    newComer = true;
                                    Intent intent = new Intent(activity, NewcomerRewardActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    activity.startActivityForResult(intent, requestCode);
                                    // Recorded only when the popup actually launches, so a skipped
                                    // popup does not restart the 600000 ms window.
                                    lastPopupTime = System.currentTimeMillis();
                                }
                            } else {
                                MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
                            }

                            // The check-in flag is set whenever check-in is open with attempts
                            // left, but the feed is cached now only if the newcomer screen was not
                            // just opened.
                            if (checkinConfig.isCheckinIsOpen() && checkinConfig.getCheckinRemain() > 0) {
                                if (!newComer) {
                                    CheckInActivity.cacheCheckinFeed(activity);
                                }
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", true);
                            } else {
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                            }

                            // Opens the check-in screen automatically only once its countdown
                            // reaches 0; isLatestData lets that screen use this fresh result.
                            if (checkinConfig.isAutoEjectWindow() && checkinConfig.isCheckinIsOpen() && checkinConfig.getCheckinCountdown() == 0 && checkinConfig.getCheckinRemain() > 0) {
                                if (!newComer) {
                                    Intent intent = new Intent(activity, CheckInActivity.class);
                                    intent.putExtra("isLatestData", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    activity.startActivityForResult(intent, requestCode);
                                }
                            }
                        }
                    }
                }
                // After a newcomer launch the loading flag is not set here.
                if (!newComer) {
                    UserCenterViewModel.getInstance().loadingLiveData.setValue(true);
                }
            }
        });
    }

    /**
     * Caches the "np_feed" ad only when none is cached yet, so repeated calls do not load it
     * twice.
     */
    public final void ensureNpFeed(Activity activity) {
        if (!AdLoader.hasFeedAd(activity, "np_feed")) {
            AdLoader.cacheFeedAd(activity, "np_feed");
        }
    }
}
