/*
 * Requests a list of self-rendered feed ads over HTTP and, when the list is non-empty, renders one
 * into the caller's container. It then forwards the ad's click, show and error events to an
 * AdListener. show builds the request, and the success callback parses the JSON with Gson into an
 * AdResponse stored on the loader. bindFeedView then builds a SelfFeedAd from that stored
 * response. Every failure path (missing config, transport failure, empty list or render error)
 * reaches the listener as code 1000 with one fixed message.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import app.device.AdStrategy;
import ads.bridge.BasicAdListener;
import app.network.http2.ApiService;
import app.network.http.RequestCallbacks;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.adresponse.AdResponse;
import app.client.mobile.core.framework.error.NetworkFailure;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.selfrender.SelfFeedAd;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdLoader extends SplashAd implements adsdk.main.common.core.FeedAdLoader {

    /**
     * The ad currently attached to a container; bindFeedView replaces it and release detaches its
     * interaction listener.
     */
    public SelfFeedAd feedAd;
    /**
     * Last response with a non-empty ad list; it is set in the success callback just before
     * bindFeedView, which reads it from here rather than taking it as an argument.
     */
    public AdResponse adResponse;

    public FeedAdLoader(AdEventInfo serviceData, AdModuleInfo adParams, Activity activity) {
        super(serviceData, adParams, activity,false);
    }
    @Override
    public void show(final ViewGroup container,  @NonNull final AdListener listener) {
        // Without a config there is no ad id or channel to use, so no request is made and the
        // listener gets error 1000 at once.
        if (getConfig() != null) {
            // shouldSkipAd always returns false and its result is dropped, so this call never
            // changes the flow.
            shouldSkipAd();
            // Report type 0 is used for feed ads, while both splash loaders pass 1.
            report = ReportBuilder.create(adParams, 0, getConfig());
            String dataUrl = getBaseUrl();
            traceStep(0.6064112F, 0.44360703F, -1636887732008320126L, false);
            JSONObject data = new JSONObject();
            // If a put fails, the exception is only printed and the request still goes out with
            // whatever fields were set.
            try {
                data.put("appId", AdStrategy.getPlatformId("official"));
                data.put("codeId", getConfig().getAdId());
                traceValue(-11865974823943455L, 7111349980571153293L, 0.5518986595120848);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The call is asynchronous: show returns right away and the listener hears back only
            // through one of the two callbacks below.
            ApiService.getInstance().get(dataUrl, "Ads/List", data, new RequestCallbacks.SuccessCallback<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A null response is reported to the listener as error 1000.
                    if (response != null) {
                        traceBranch(4441534609847376178L);
                        // This local shadows the field, so the assignment through
                        // FeedAdLoader.this below is what bindFeedView later sees.
                        final AdResponse adResponse = new Gson()
                                .fromJson(response.toString(), AdResponse.class);
                        if (adResponse != null
                                && adResponse.getModel() != null
                                && adResponse.getModel().getAdsList() != null) {
                            traceBranch(300844571014501062L);
                            // An empty list falls through, like a null model or null list, to the
                            // error 1000 after the nested ifs.
                            if (adResponse.getModel().getAdsList().size() > 0) {
                                FeedAdLoader.this.adResponse = adResponse;
                                traceEvent("ejihhcl", 4457201758356462435L);
                                // The return skips the error call that follows the nested ifs.
                                bindFeedView(container, listener);
                                return;
                            }
                        }
                    }
                    listener.onError(1000, "信息流异常");
                }
            }, new RequestCallbacks.FailureCallback() {
                @Override
                public void onFailure(NetworkFailure error) {
                    // Transport failures map to the same code and message as a bad response, so
                    // the listener cannot tell them apart.
                    listener.onError(1000, "信息流异常");
                    traceFailure(0.09072192219718256, "rkahhpm", 8202065068425622948L);
                }
            });
            traceStep(0.13582236F, 0.70805573F, -7063403128153715138L, true);
        } else {
            listener.onError(1000, "信息流异常");
        }
        shouldSkipAd();
    }
    @Override
    public void showAd(ViewGroup container,  @NonNull AdListener listener, boolean force) {
        // The force flag is not read, so showAd behaves exactly like show.
        show(container, listener); traceStep(0.9033059F, 0.27612287F, 2598805394629212460L, true);
    }
    @Override
    public void release() {
        if (feedAd != null) {
            if (feedAd.getInteractionListener() != null) {
                feedAd.setAdInteractionListener(null);
            }
        }
        shouldSkipAd();
    }

    /**
     * Precondition: the adResponse field is set and container is non-null.
     */
    public final void bindFeedView(final ViewGroup container, final AdListener listener) {
        // Replaces any earlier feedAd, detaching its listener and removing its view first.
        if (feedAd != null) {
            feedAd.setAdInteractionListener(null);
            container.removeView(feedAd.getAdView());
        }
        // The ad width comes from adParams, and the ad content comes from the stored response.
        feedAd = new SelfFeedAd(getActivity(), adResponse, adParams.getAdWidth());
        traceView(5373195907581624544L, 0.3590045181107736, "xlwys", false);
        container.addView(feedAd.getAdView());
        // The listener is attached before loadHtmlContent runs, so show, click and error events
        // raised while loading reach the caller.
        feedAd.setAdInteractionListener(new BasicAdListener()
        {
            @Override
            public void onAdClicked() {
                reportSimpleEvent("QFQFeedAd", "onAdClicked", "");
                traceClick("rqwyxvd", true, 0.81184804F, 54387150);
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                reportSimpleEvent("QFQFeedAd", "onAdShow", "");
                traceShow(0.7787868F, 655567307, -967239957165060533L);
                // The channel flag uses type 0 here, while the splash loaders use 1.
                listener.onAdShow(); applyAdFlag(getConfig().getChannel(), 0);
            }

            @Override
            public void onError(int code, String message) {
                // The SDK's own code and message are dropped, so every render error becomes 1000.
                listener.onError(1000, "信息流异常");
                traceShow(0.041955948F, -513161657, 7751246126153079063L);
            }
        });
        shouldSkipAd();
        feedAd.loadHtmlContent();
    }

    /**
     * Always returns false and has no side effects, and every caller drops the result.
     */
    public static boolean shouldSkipAd() {
        return false;
    }

    /**
     * Like the other trace helpers below, it returns a fixed constant and does nothing else.
     */
    public static long traceStep(float v0, float v1, long s, boolean b) {
        return 6730854171017535839L;
    }

    public static float traceValue(long v0, long v1, double d) {
        return 0.47140813F;
    }

    public static long traceView(long v0, double v1, String s, boolean b) {
        return -5722988102859944948L;
    }

    private static long traceEvent(String s, long v) {
        return 4627675142251432444L;
    }

    private static double traceBranch(long v) {
        return 0.39211131117007036;
    }

    private static int traceFailure(double d, String s, long v) {
        return -718777548;
    }

    private static boolean traceClick(String s, boolean b, float f, int i) {
        return true;
    }

    private static double traceShow(float f, int i, long v) {
        return 0.1407130182507631;
    }
}
