/*
 * Loads one express interstitial ad per show call and displays it once rendering succeeds. show
 * creates the ad-native client on first use, rebuilds the report and, only for render type 1,
 * calls loadExpressAd. That method builds a slot with buildAdSlot, keeps the first returned ad in
 * the expressAd field, binds its listeners with bindExpressAd and renders it. The render-success
 * handler then displays the ad from that field, and dismissal destroys it. Error callbacks use
 * 2300 for load and render failures and 2301 for an unsupported render type.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ads.init.AdSdkManager;
import app.device.ScreenUtil;
import adsdk.main.common.core.InteractionAd;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import java.util.List;

public class InteractionAdapter extends SplashAd implements InteractionAd {
    public TTAdNative adNative;

    public InteractionAdapter(AdEventInfo adEventInfo, AdModuleInfo config, Activity activity) {
        super(adEventInfo, config, activity, false);
    }

    @Override
    public void show(ViewGroup container, @NonNull Callback callback) {
        if (adNative == null) {
            // The client is created once and reused by later show calls on the same adapter.
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        // The report is rebuilt with code 3 on every show, so each attempt reports with the
        // current adParams.
        report = ReportBuilder.create(adParams, 3, getConfig());

        if (getConfig().getRenderType() == 1) {
            loadExpressAd(callback);
        } else {
            callback.onError(2301, "渲染方式异常");
        }
    }

    public final AdSlot buildAdSlot(AdEventInfo adEventInfo, String codeId) {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320);
        builder.setSupportDeepLink(true);
        int width = ScreenUtil.getScreenWidth(getActivity());
        int margin = ScreenUtil.dp2px(getActivity(), 20.0F);
        // 计算实际可用宽度（屏幕宽 - 两侧间距）
        int actualWidthPx = width - 2 * margin;
        // 转成 dp 给穿山甲
        int y = ScreenUtil.px2dp(getActivity(), actualWidthPx);
        // With y as the dp width, type 1 asks for a y by y view, type 2 for y by (y/2)*3 and type
        // 3 for y by (y/3)*2, dividing before multiplying. If y is 320, these give 320x320,
        // 320x480 and 320x212. Any other type sets no express size.
        if (adEventInfo.getInteractionType() == 1) {
            builder.setExpressViewAcceptedSize(y, y);
        } else if (adEventInfo.getInteractionType() == 2) {
            builder.setExpressViewAcceptedSize(y, (y / 2) * 3);
        } else if (adEventInfo.getInteractionType() == 3) {
            builder.setExpressViewAcceptedSize(y, (y / 3) * 2);
        }
        return builder
                .build();
    }

    public final void bindExpressAd(TTNativeExpressAd expressAd, Callback callback) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // The listener acts on the expressAd field rather than its parameter; both refer
                // to the same ad because loadExpressAd stores the ad before binding.
                if (InteractionAdapter.this.expressAd != null) {
                    InteractionAdapter.this.expressAd.destroy();
                }
                callback.onDismiss();
            }

            @Override
            public void onAdClicked(View view, int type) {
                reportSimpleEvent("QFQInteractionAd", "onAdClicked", "");
                callback.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportSimpleEvent("QFQInteractionAd", "onAdShow", "");
                callback.onAdShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportSimpleEvent("QFQInteractionAd", "onRenderFail", msg);
                // The render failure message is reported, but the callback gets a fixed message
                // with code 2300.
                callback.onError(2300, "填充成功，展示失败");

            }


            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The ad is displayed only after rendering succeeds, following the render call in
                // loadExpressAd.
                InteractionAdapter.this.expressAd.showInteractionExpressAd(getActivity());
            }
        });

        // A download listener is attached only for interaction type 4, and only failed, finished
        // and installed events are reported, each as the two strings joined by a comma.
        if (expressAd.getInteractionType() == 4) {
            expressAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadPaused(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {
                    reportSimpleEvent("QFQInteractionAd", "onDownloadFailed", String.format("%s,%s", s, s1));
                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {
                    reportSimpleEvent("QFQInteractionAd", "onDownloadFinished", String.format("%s,%s", s, s1));
                }

                @Override
                public void onInstalled(String s, String s1) {
                    reportSimpleEvent("QFQInteractionAd", "onInstalled", String.format("%s,%s", s, s1));
                }
            });
        }
    }

    public TTNativeExpressAd expressAd;

    public final void loadExpressAd(Callback callback) {
        adNative.loadInteractionExpressAd(buildAdSlot(adParams, getConfig().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                reportSimpleEvent("QFQInteractionAd", "onError", s);
                callback.onError(2300, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is an error; otherwise only the first ad is used.
                if (list == null || list.size() == 0) {
                    callback.onError(2300, "插屏广告异常");
                    return;
                }
                expressAd = list.get(0);
                bindExpressAd(expressAd, callback);
                expressAd.render();
            }

        });
    }


}
