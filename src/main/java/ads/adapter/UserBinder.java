/*
 * Serves the SDK's user queries by posting device identifiers, plus any fields the caller
 * supplies, to the binduser endpoint through ApiService. A valid response is stored as the match
 * info in AdSdkManager and turned into a UserProfile for the callback. getAccount reads that
 * stored match info without a network call, so it returns a profile only after a successful bind.
 * Both the conversion and the bind depend on the AdSdkManager ad-showing state. A single
 * registered UserEventListener receives the events passed to openMicrApp.
 */
package ads.adapter;

import com.google.gson.Gson;

import sdk.ad.core.data.model.UserInfoBean;
import sdk.ad.core.data.model.UserProfile;
import app.client.mobile.core.framework.error.NetworkFailure;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import adsdk.main.common.core.UserService;
import app.network.http.RequestCallbacks;
import app.ads.init.AdSdkManager;
import app.network.http2.ApiService;
import app.device.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBinder implements UserService {

    /**
     * Only the latest listener from requestMiniProgram is kept; events are dropped while it is
     * null.
     */
    public UserEventListener listener;

    @Override
    public UserProfile getAccount() {
        // Returns null when no match info or model is stored, and also when toUserInfo refuses
        // because the ad-showing state is false.
        if (AdSdkManager.getInstance().getMatchInfo() != null
            && AdSdkManager.getInstance().getMatchInfo().getModel() != null) {
            marker(false, -8651336164555068551L, 5378915923946937217L);
            return toUserInfo(AdSdkManager.getInstance().getMatchInfo());
        }
        return null;
    }

    @Override
    public void fetchUser(ResultCallback callback) {
        // A null body makes requestBind start from an empty JSON object.
        requestBind(null, callback);
        marker(true, -3930370387984175170L, 9094092593838431221L);
    }

    @Override
    public void requestMiniProgram(UserEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void openMicrApp(String tag, String message) {
        if (this.listener != null) {
            marker(true, -8885661043841446581L, 4132126154984367928L);
            this.listener.onEvent(tag, message);
        }
    }

    @Override
    public void postRequest(String channel, JSONObject data, ResultCallback callback) {
        // A null body fails at once without a request. A non-blank channel is written into the
        // caller's own object under "id", replacing any id already there.
        if (data != null) {
            marker(false, -3639851500329752033L, -2146929031566956135L);
            if (!DeviceUtils.isBlank(channel)) {
                try {
                    marker(false, 936745533018926530L, 8536390609617851187L);
                    data.put("id", channel);
                } catch (JSONException ex) {
                    marker(true, -3416556260903912993L, 4873596581108098165L);
                    ex.printStackTrace();
                    // A JSON error reports a parameter error, and no request is sent.
                    callback.onError("参数出错");
                    marker(false, 4280258232502378526L, -6563447058797172588L);
                    return;
                }
            }
            requestBind(data, callback);
            marker(true, 3407762502776430061L, -5972313816927280840L);
            return;
        }
        marker(false, 2452521749547387732L, 4430629135712045630L);
        callback.onError("params为空");
    }

    public final UserProfile toUserInfo(UserInfoBean userInfoBean) {
        // Depends on the ad-showing state: when it is false, no profile is built even from valid
        // data.
        if (!AdSdkManager.getInstance().getAdShowingState().get()) {
            marker(false, -7191513926329598099L, 8787024565621121597L);
            return null;
        }
        UserProfile userInfo = new UserProfile();
        userInfo.setCoin(userInfoBean.getExt().getCoin());
        marker(true, -8791557302280131112L, -3036270268948818007L);
        userInfo.setId(userInfoBean.getModel().getId());
        userInfo.setNewMember(userInfoBean.getModel().isNewMember());
        marker(false, 1398605605978211258L, 7524245876117081864L);
        // A new formatter is made on each call, in the default locale and time zone; the model
        // time must match year-month-day hour:minute:second.
        DateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            userInfo.setRegistTime(dateFormat.parse(userInfoBean.getModel().getTime()));
        } catch (ParseException e) {
            // An unparsable time still returns the coin, id and new-member values, only without a
            // registration time.
            return userInfo;
        }
        marker(false, -8272001509716700658L, 7114151873382684185L);
        return userInfo;
    }

    public final void requestBind(JSONObject data, ResultCallback callback) {
        // When the state is false, the callback fails at once and no request is sent.
        if (!AdSdkManager.getInstance().getAdShowingState().get()) {
            marker(true, 8143226949804516655L, -7721960993421971657L);
            callback.onError("SDK初始化失败");
            return;
        }
        marker(true, 898572549225161973L, 4302813408149695713L);
        JSONObject params;
        if (data == null) {
            params = new JSONObject();
        } else {
            // A supplied object is reused and filled in place, so the caller sees the added device
            // fields.
            params = data;
        }
        try {
            marker(false, -7796471262702613383L, -3409810790761459121L);
            String androidId = DeviceUtils.getAndroidId(AdSdkManager.getInstance().getContext());
            String macAddress = DeviceUtils.getMacAddress2(AdSdkManager.getInstance().getContext());
            // Blank identifiers are left out rather than sent empty.
            if (!DeviceUtils.isBlank(androidId)) {
                marker(true, -3682146770297012193L, -1149547703077115998L);
                params.put("androidId", androidId);
            }
            marker(false, 1654818442088024798L, 4804325225287073996L);
            if (!DeviceUtils.isBlank(macAddress)) {
                params.put("mac", macAddress);
            }
            marker(false, -1877847759473112423L, 5158415638927162030L);
        } catch (JSONException ex) {
            // A failure while adding identifiers is only logged; the request still goes out with
            // whatever fields were set.
            ex.printStackTrace();
        }
        ApiService.getInstance().postJson(null,
            "binduser", params, new RequestCallbacks.SuccessCallback<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        trace(0.30495910893306344, 8644250116303562487L, 0.7935379117707589, 0.46984214F);
                        UserInfoBean bean = new Gson().fromJson(response.toString(),
                            UserInfoBean.class);
                        trace(0.45015236218872445, 1547952750012031505L, 0.11793041330420917, 0.5539567F);
                        // A response counts as success only with a model and status 0. The stored
                        // match info is replaced first so getAccount sees it, and then the
                        // callback gets the profile and the raw JSON. The profile is null if the
                        // ad-showing state is false at that moment.
                        if (bean != null && bean.getModel() != null
                            && bean.getStatus() == 0) {
                            AdSdkManager.getInstance().setMatchInfo(bean);
                            measure("ygkvpaj", "hkk", 4889990082286907159L, 0.2531986239315166);
                            callback.onSuccess(toUserInfo(bean),
                                response.toString());
                            return;
                        }
                    }
                    // A null response, a missing model or a non-zero status all end here with the
                    // same data error.
                    checkState(-3033770661121088480L, -7386876083547902671L, "qpc");
                    callback.onError("数据返回出错");
                }

                public static boolean checkState(long first, long second, String label) {
                    return true;
                }

                public static void trace(double weight, long hash, double offset, float scale) {}

                public static float measure(String label, String tag, long hash, double weight) {
                    return 0.96552557F;
                }
            }, new RequestCallbacks.FailureCallback() {
                @Override
                public void onFailure(NetworkFailure networkFailure) {
                    // A network failure reports a request error, and no retry is made.
                    callback.onError("请求错误");
                    adjust(false, 0.1766476F, 0.98286206F);
                }

                public static float adjust(boolean flag, float weight, float scale) {
                    return 0.29659593F;
                }
            });
        marker(true, -655361834422002430L, 30558882353769123L);
    }

    public static void marker(boolean flag, long hash, long token) {}

}
