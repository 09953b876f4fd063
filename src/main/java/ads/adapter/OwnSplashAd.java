/*
 * Shows a self-served splash ad. show records the callback, creates the report, reads a rendering
 * style from AdStrategy and requests "Ads/List" from the base URL with appId and codeId. A parsed
 * response that holds at least one ad gets the style attached and goes to renderAd, which adds a
 * SelfSplashAd view to the container and turns its listener events into report entries and
 * Callback calls. A missing model or an empty ad list ends in onError with code 1100, and a
 * network failure ends in onError with code 1000.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import adsdk.main.common.core.SplashAd;
import app.network.http2.ApiService;
import ads.bridge.SplashAdListener;
import app.network.http.RequestCallbacks;
import app.device.AdStrategy;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.adresponse.AdResponse;
import app.client.mobile.core.framework.error.NetworkFailure;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.selfrender.SelfSplashAd;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnSplashAd extends ads.adapter.SplashAd implements SplashAd {
    /**
     * Holds the callback of the latest show call; the request and render paths use the adCallback
     * parameter they captured instead of this field.
     */
    public Callback callback;

    public OwnSplashAd(AdEventInfo adEventInfo, AdModuleInfo adModuleInfo, String path, Activity activity) {
        super(adEventInfo, adModuleInfo, path, activity, false);
    }

    @Override
    public void show(ViewGroup container, @NonNull Callback adCallback) {
        show(container, adCallback, false);
    }

    @Override
    public void show(final ViewGroup container, @NonNull final Callback adCallback, boolean newRequest) {
        this.callback = adCallback;
        //初始化上报信息
        report = ReportBuilder.create(adParams, 1, getConfig());

        //获取自主广告的渲染方式
        int originalityStyle = 0;
        try {
            // The lookup may throw; any exception leaves the style at 0, so the request still goes
            // out.
            originalityStyle = AdStrategy.getOriginalityStyle(adParams.getAdCode(), "official");
        } catch (Exception ignored) {
        }

        // 发起请求
        final String baseUrl = getBaseUrl();
        // Copied to a final local so the anonymous success callback below can capture it.
        final int finalOriginalityStyle = originalityStyle;
        //需要传入的参数
        JSONObject jSONObject = new JSONObject();
        try {
            // A JSONException here is only printed, so the request may go out with fewer
            // parameters than these two.
            jSONObject.put("appId", AdStrategy.getPlatformId("official"));
            jSONObject.put("codeId", getConfig().getAdId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiService.getInstance().get(baseUrl, "Ads/List", jSONObject, new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                if (object != null) {
                    // Gson maps the whole body onto AdResponse; fields absent from the body stay
                    // null, and the checks below turn that into error 1100.
                    AdResponse adResponse = new Gson().fromJson(object.toString(), AdResponse.class);
                    if (adResponse == null || adResponse.getModel() == null) {
                        adCallback.onError(1100, "\u542f\u52a8\u56fe\u5f02\u5e38", getChannel2());
                    } else if (adResponse.getModel().getAdsList() == null || adResponse.getModel().getAdsList().size() <= 0) {
                        adCallback.onError(1100, "\u542f\u52a8\u56fe\u5f02\u5e38", getChannel2());
                    } else {
                        // The style read before the request travels to the renderer inside the
                        // response object.
                        adResponse.setOriginalityStyle(finalOriginalityStyle);
                        renderAd(container, adResponse, adCallback);
                    }
                }
            }
        }, new RequestCallbacks.FailureCallback() {
            @Override
            public void onFailure(NetworkFailure mError) {
                adCallback.onError(1000, "\u4fe1\u606f\u6d41\u5f02\u5e38", getChannel2());
            }
        });
    }

    /**
     * Relies on the report created in show, so it must run after show has set it; each event
     * reports from a clone of that shared report, tagged with its own method name.
     */
    public final void renderAd(ViewGroup container, AdResponse adResponse, final Callback adCallback) {
        //渲染广告
        SelfSplashAd selfAd = new SelfSplashAd(getActivity(), adResponse);

        //添加到容器并设置广告回调
        container.addView(selfAd);
        // The listener is set after the view is attached but before loading starts, so events
        // raised while loading reach it.
        selfAd.setAdInteractionListener(new SplashAdListener() {
            @Override
            public void onAdClicked() {
                adCallback.onAdClicked();
                report.clone().className("QFQSplashAd").methodName("onAdClicked").report();
            }

            @Override
            public void onAdShow() {
                report.clone().className("QFQSplashAd").methodName("onAdShow").report();
                adCallback.onAdShow(null);
                applyAdFlag(getConfig().getChannel(), 1);
            }

            @Override
            public void onAdSkip() {
                adCallback.onSkip();
            }

            @Override
            public void onAdTimeOver() {
                report.clone().className("QFQSplashAd").methodName("onAdTimeOver").report();
                adCallback.onTimeout();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                report.clone().className("QFQSplashAd").methodName("onError").paramValue("自主广告出错").report();
                // The view's own code and message are dropped; the caller always gets code 111.
                adCallback.onError(111, "自主广告加载错误", getChannel2());
            }
        });
        // Loading begins only once the view is in the container and the listener is in place.
        selfAd.loadHtmlContent();
    }
}
