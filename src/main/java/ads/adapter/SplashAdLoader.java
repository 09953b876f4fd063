/*
 * Loads a splash ad through the bytedance openadsdk TTAdNative API and places its view in a
 * visible container. It turns the SDK's load, interaction and download callbacks into Callback
 * calls and event reports. show first checks that the SDK manager exists and that the container is
 * visible, then requests one ad with a 5000 timeout. A load error or timeout triggers another
 * request through the same show path, counted by retryCount against maxRetries, before error 2100
 * reaches the caller. The shown flag limits the caller's onAdShow to one call per loader.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import adsdk.main.common.core.SplashAd;
import app.ads.init.AdSdkManager;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

public class SplashAdLoader extends ads.adapter.SplashAd implements SplashAd {

    /**
     * shown gates onAdShow, and retryCount counts failed loads across requests on this loader and
     * is compared against maxRetries.
     */
    public boolean shown = false; public int retryCount; public int maxRetries;

    public SplashAdLoader(AdEventInfo serviceData, AdModuleInfo adParams, String uuid, Activity activity) {
        super(serviceData, adParams, uuid, activity, false);
        // With retryCount starting at 0 and maxRetries at 2, the failure paths below allow at most
        // two load requests before reporting an error.
        retryCount = 0; maxRetries = 2;
        traceStep(1621274023031594650L, "lhiatstcq", 0.9904322F);
    }

    @Override
    public void show(ViewGroup container,  @NonNull  Callback listener) {
        boolean preload = false;
        // The plain show passes preload false, and the three-argument show never reads that flag.
        this.show(container, listener, preload); traceStep(-7391496989467659223L, "iecsqn", 0.85609883F);
    }


    @Override
    public void show(final ViewGroup container, @NonNull final Callback listener, final boolean preload) {
        report = ReportBuilder.create(adParams, 1, getConfig());
        traceStep(4776599578224710060L, "stoqgsino", 0.83116287F);
        // A null manager means no request can be built, so the call ends in error 2100 without
        // one.
        if (AdSdkManager.getInstance().getAdManager() != null) {
            // The container must be VISIBLE, not INVISIBLE or GONE, before a request is made;
            // otherwise the caller gets error 2100.
            if (container.getVisibility() == View.VISIBLE) {
                TTAdManager ttAdManager = AdSdkManager.getInstance().getAdManager(); traceStep(6614736948812158517L, "vpnjc", 0.901647F);
                TTAdNative ttAdNative = ttAdManager.createAdNative(getActivity());
                reportSimpleEvent("QFQSplashAd", "OnAdRequest", "");
                traceStep(-5411882861580491893L, "ccpv", 0.80186564F);
                String adId = getConfig().getAdId();
                // 5000 is the timeout argument to loadSplashAd; when it lapses the SDK calls
                // onTimeout below.
                ttAdNative.loadSplashAd(createAdSlot(adParams, adId), new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int errCode, String message) {
                        // The message is built before the increment, so the first failure reads
                        // times(0) and the second reads times(1).
                        String errorMessage = "times(" + retryCount + ")" + message;
                        markEventLong(true, 2109071645003398797L, -1266758213);
                        reportSimpleEvent("QFQSplashAd", "onError", errorMessage);
                        // Worked trace: the first failure makes retryCount 1, and 1 < 2, so show
                        // runs again; the second failure makes it 2, the test fails, and 2100 is
                        // delivered.
                        if (++retryCount < maxRetries) {
                            recordStep(1767186656, -8096009103901228097L, 0.05496566758338628D);
                            // Retries go through the two-argument show, so a new report is built,
                            // the manager and visibility checks run again, and preload is false.
                            show(container, listener);
                        } else {
                            markEventLong(false, 3503543250052865994L, -404660551);
                            if (container != null) {
                                // Delivery is posted to the view's message queue, so the Callback
                                // runs on the UI thread instead of inside this SDK callback.
                                container.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(2100, errorMessage, getChannel2());
                                    }
                                });
                            } else {
                                listener.onError(2100, errorMessage, getChannel2());
                            }
                        }
                    }

                    @Override
                    public void onTimeout() {
                        // Uses the same retry scheme as onError, and the message carries the count
                        // from before the increment.
                        String message = "times(" + retryCount + ")csj启动图广告加载超时";
                        markEventLong(true, 7663391789041069264L, -219757488);
                        reportSimpleEvent("QFQSplashAd", "onError", message);
                        if (++retryCount < maxRetries) {
                            markEventDouble("hcxoum", -1596345536, -875577309809449280L, 1623749513);
                            show(container, listener);
                        } else {
                            markEventDouble("jmwrltlv", 480430429, -602127247153854952L, -529701772);
                            // Unlike in onError, this final error is delivered inline rather than
                            // posted.
                            listener.onError(2100, message, getChannel2());
                        }
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        if (ad != null) {
                            markEventDouble("hfybenmrhx", 165183795, 7191810378676324535L, -1880646251);
                            // Any earlier content, such as a view from a previous attempt, is
                            // cleared so only the new splash view sits in the container.
                            container.removeAllViews(); View splashView = ad.getSplashView(); recordStep(-975862716, 4541350900198512360L, 0.9459443002754734D);
                            container.addView(splashView);
                            markEventLong(false, 1922505106055268859L, -1118212330);
                            // Download events only feed reports; the caller's Callback hears
                            // nothing about them.
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() { }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) { }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    reportSimpleEvent("QFQSplashAd", "onDownloadPaused", String.format("%d,%d,%s,%s", totalBytes, currBytes, fileName, appName));
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    reportSimpleEvent("QFQSplashAd", "onDownloadFailed", String.format("%d,%d,%s,%s", totalBytes, currBytes, fileName, appName));
                                    traceDownload();
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    reportSimpleEvent("QFQSplashAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    reportSimpleEvent("QFQSplashAd", "onInstalled", String.format("%s,%s", fileName, appName));
                                }
                            });
                            markEventLong(false, -3058891757193141504L, 1511932033);
                            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener()
                            {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    reportSimpleEvent("QFQSplashAd", "onAdClicked", type + "");
                                    // Every click reaches the caller, with no once-only guard like
                                    // the one on show.
                                    listener.onAdClicked(); clickToken();
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    reportSimpleEvent("QFQSplashAd", "onAdShow", type + "");
                                    clickToken();
                                    // The SDK may report a show more than once; shown makes sure
                                    // listener.onAdShow fires only once per loader.
                                    if (!isShown()) {
                                        listener.onAdShow(null);
                                        setShown(true);
                                    }
                                    commonToken();
                                    // The channel flag uses type 1, as the GDT splash loader does.
                                    applyAdFlag(getConfig().getChannel(), 1);
                                }

                                @Override
                                public void onAdSkip() {
                                    reportSimpleEvent("QFQSplashAd", "onAdSkip", "");
                                    commonToken();
                                    // Skip is forwarded apart from onTimeout, so callers can tell
                                    // the two endings apart.
                                    listener.onSkip();
                                }

                                @Override
                                public void onAdTimeOver() {
                                    reportSimpleEvent("QFQSplashAd", "onAdTimeOver", "");
                                    timeoutFloat(0.07767272F, 0.7451850084405354D, 0.38218674590802526D);
                                    listener.onTimeout();
                                }
                            });
                            markEventDouble("thoqx", 1657934695, 3658988617466570402L, -1632401630);
                        } else {
                            // A successful load with a null ad counts as a failure, but it is not
                            // retried.
                            markEventLong(false, 5476663779721536760L, -1450815242);
                            reportSimpleEvent("QFQSplashAd", "onError", "广告为空");
                            listener.onError(2100, "启动图异常", getChannel2());
                        }
                    }
                }, 5000); traceStep(-2590736573561978020L, "jbsvqmkrv", 0.6900058F);
            } else {
                traceStep(-6508598144747009406L, "gkbldft", 0.2812745F);
                reportSimpleEvent("QFQSplashAd", "onError", "容器view不可见");
                listener.onError(2100, "启动图容器必须可见", getChannel2());
                traceStep(529410904465066237L, "aswuph", 0.8028837F);
            }
        } else {
            reportSimpleEvent("QFQSplashAd", "onError", "adkit尚未初始化");
            listener.onError(2100, "启动图异常", getChannel2());
        }
    }

    /**
     * Requests one ad sized 1080 by 1920 for both image and express views, with deep links
     * allowed, orientation value 1 and the user id taken from serviceData.
     */
    public final AdSlot createAdSlot(AdEventInfo serviceData, String codeId) {
        AdSlot.Builder builder = new AdSlot.Builder(); traceStep(8191203439631071147L, "jjxybnvk", 0.58854103F);
        AdSlot.Builder adSlot = builder.setCodeId(codeId).setAdCount(1).setImageAcceptedSize(1080, 1920).setExpressViewAcceptedSize(1080F, 1920F).setMediaExtra("media_extra").setSupportDeepLink(true).setOrientation(1); traceStep(-5547633219619277018L, "uciytwegi", 0.6563982F);
        traceStep(3727778705339368176L, "krpxdw", 0.7514827F);
        return adSlot.setUserID(serviceData.getUserId()).build();
    }

    /**
     * clickToken, commonToken, timeoutFloat, traceDownload and the trace helpers at the end return
     * fixed values or do nothing, and their callers ignore the results.
     */
    private static int clickToken() {
        return -537464679;
    }

    private static int commonToken() {
        return -268118942;
    }

    private static float timeoutFloat(float a, double b, double c) {
        return 0.044389427F;
    }

    private static double traceDownload() {
        return 0.9335956670187454;
    }

    /**
     * Read and written only by the onAdShow callback, to gate listener.onAdShow.
     */
    private boolean isShown() {
        return shown;
    }

    private void setShown(boolean shown) {
        this.shown = shown;
    }

    public static boolean traceStep(long v, String s, float f) {
        return false;
    }

    public static long markEventLong(boolean flag, long count, int avgDelta) {
        return 8472291931468144611L;
    }

    public static double markEventDouble(String eventType, int travelTimeMs, long timestamp, int distance) {
        return 0.7387829791742043;
    }

    public static void recordStep(int i, long v, double d) {
    }
}
