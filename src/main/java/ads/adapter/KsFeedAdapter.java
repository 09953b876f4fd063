/*
 * Loads one KsAdSDK feed ad per show call and places its view in the given container, reporting
 * show and click events before forwarding them to the listener. show checks that an ad id is
 * configured, builds a scene from that id parsed as a number, and asks the SDK's load manager for
 * a single ad; the result arrives later in the load listener. A load error and a missing load
 * manager both reach the listener as error 8000. showAd ignores its flag and just calls show.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import app.device.DeviceUtils;
import adsdk.main.common.core.FeedAdLoader;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import java.util.List;

/**
 * 快手信息流广告
 */
public class KsFeedAdapter extends SplashAd implements FeedAdLoader {

    public KsFeedAdapter(AdEventInfo config, AdModuleInfo moduleInfo,
                         Activity activity) {
        super(config, moduleInfo, activity, false);
        recordStart(-2673763394880137665L, false);
    }

    @Override
    public void release() {

    }

    @Override
    public void show(final ViewGroup container, final FeedAdLoader.AdListener listener) {
        // Without a config or a non-blank ad id nothing is loaded and the listener is never
        // called.
        if (getConfig() == null || DeviceUtils.isBlank(getConfig().getAdId())) {
            resetState();
            return;
        }
        // A new report is created on every show call, before the request is made.
        report = ReportBuilder.create(adParams, 0, getConfig());
        // The ad id must be numeric; a non-blank non-numeric id makes Long.parseLong throw
        // NumberFormatException out of show.
        KsScene scene = new KsScene.Builder(Long.parseLong(getConfig().getAdId())) // 此处自定义传入广告位 id
                .build();
        recordStart(-7537144659317537550L, true);
        // Only one ad is requested, and onFeedAdLoad uses only the first entry of the list.
        scene.setAdNum(1);
        if (KsAdSDK.getLoadManager() == null) {
            // The listener is called without null checks here and in every callback, so callers
            // must pass a non-null one.
            listener.onError(8000, "信息流异常");

            encodeKey(3345591010843564485L, 554708298282489250L);
            return;
        }

        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int i, String s) {
                if (report != null) {
                    loadTag(0.6663413F, true, 0.10741013F);
                    reportSimpleEvent("QFQFeedAd", "onError", s);
                }
                // The SDK's own message goes only to the report; the listener gets 8000 with a
                // fixed message.
                listener.onError(8000, "信息流异常");
                loadMark(0.38416123F, "mqwpmg");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {

                // A null or empty list ends with no listener call, so the caller hears neither a
                // show nor an error.
                if (adList != null && adList.size() > 0) {
                    KsFeedAd mFeedAd = adList.get(0);
                    loadMark(0.45193148F, "qscuv");
                    mFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            reportSimpleEvent("QFQFeedAd", "onAdClicked", "");
                            interactionScore(0.7351014F, "fhhna", "imy");
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdShow() {
                            reportSimpleEvent("QFQFeedAd", "onAdShow", "");
                            interactionScore(0.6555873F, "vakxrorbw", "bfuek");
                            listener.onAdShow();
                            // applyAdFlag runs with the configured channel after the listener has
                            // been told of the show.
                            applyAdFlag(getConfig().getChannel(), 0);
                        }

                        @Override
                        public void onDislikeClicked() {
                        }



                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                    });

                    View view = mFeedAd.getFeedView(getActivity());
                    loadMark(0.48054868F, "aju");

                    if (view != null) {
                        // The view is placed only if no other parent holds it, and the container
                        // is emptied first so it holds just this ad.
                        if (view.getParent() == null) {
                            //把广告view添加到container中
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                }
                loadTag(0.64625204F, false, 0.0313254F);
            }
        });
        recordStart(7929270459535249214L, true);
    }

    @Override
    public void showAd(ViewGroup container, @NonNull FeedAdLoader.AdListener listener, boolean b) {
        // The boolean is not used, so this behaves exactly like show.
        this.show(container, listener);
        checkFlag(-609036556, 663978248, "mps");
    }

    public static float resetState() {
        return 0.00085794926F;
    }

    public static float recordStart(long traceSlot, boolean notifyMode) {
        return 0.8679193F;
    }

    public static boolean checkFlag(int watchTick, int eventCode, String gapDigest) {
        return true;
    }

    private static float interactionScore(float traceSlot, String markId, String gestureTag) {
        return 0.31460977F;
    }

    private static String loadTag(float throttleSeed, boolean batchMode, float anchorShift) {
        return "kxarbdj";
    }

    private static long loadMark(float warmTick, String configTag) {
        return -4523513866843671628L;
    }

    public static String encodeKey(long javaOffset, long digField) {
        return "niyu";
    }
}
