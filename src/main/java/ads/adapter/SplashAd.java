/*
 * Wraps one splash-ad request. It keeps the ad parameters, the module config and a weak reference
 * to the host Activity, and it can create an AdHandle when constructed. Later it prepares that
 * handle and calls load() on the main thread after a delay. Ad lifecycle callbacks go through
 * reportAdEvent, which starts a report from a copy of the ReportBuilder template in report for
 * each event. For the network name QFQSplashAd, it also sends request and show events, with a
 * request-to-show duration, through reportSplashEvent. Reporting needs report to be assigned
 * first, and elapsed times come from its begin time.
 */
package ads.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import adload.engine.core.impl.AdHandleManager;
import adload.engine.core.impl.AdHandleManager.AdHandle;
import app.ads.init.AdSdkManager;
import ad.reward.helper.SensorsTracker;
import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.FeatureFlags;
import app.device.UrlConfig;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAd {

    public AdEventInfo adParams;
    /**
     * Held weakly so this object does not keep the Activity alive; get() returns null once the
     * Activity is collected.
     */
    public WeakReference<Activity> activityRef;
    public String channel;
    public AdModuleInfo config;
    /**
     * Created only when the constructor gets autoLoad true; while it is null, showLoadingView
     * schedules nothing.
     */
    public AdHandle adLoader;
    /**
     * Cached after the first generated value, so every later resolveRequestId call without a slot
     * id returns the same id.
     */
    public String requestId;
    /**
     * Template for every report. While it is null, reportAdEvent returns at once.
     * getElapsedSeconds reads its begin time without a null check, so it must be set before that
     * method is called.
     */
    public ReportBuilder report;
    /**
     * Shared by all instances and created lazily on the main Looper the first time a loader is
     * prepared.
     */
    public static Handler mainHandler;
    /**
     * Uptime in milliseconds of the last OnAdRequest seen by reportSplashEvent; it stays 0 until
     * then.
     */
    public long startTime = 0;

    /**
     * Delegates to the four-argument constructor, which may already create the loader, and only
     * then stores channel.
     */
    public SplashAd(AdEventInfo adParams, AdModuleInfo config, String channel, Activity activity, boolean autoLoad) {
        this(adParams, config, activity, autoLoad);
        marker(0.6700552964854832, 3182572423577156434L, 1754482452);
        this.channel = channel;
    }

    public SplashAd(AdEventInfo adParams, AdModuleInfo config, Activity activity, boolean autoLoad) {
        probe(0.048374295F, 0.5718649245135672, -471761314, 36596168);
        this.startTime = 0;
        this.adParams = adParams;
        this.activityRef = new WeakReference<>(activity);
        this.config = config;
        // adLoader is still null in a fresh object, so autoLoad alone decides. The Activity passed
        // to createHandle comes from the reference just made, and it is null only if activity was
        // null.
        if (autoLoad && this.adLoader == null) {
            this.adLoader = AdHandleManager.getInstance().createHandle(this.activityRef.get());
        }
    }

    public AdModuleInfo getConfig() {
        return this.config;
    }

    /**
     * Returns null both when no reference was set and when the Activity has been collected.
     */
    public Activity getActivity() {
        if (this.activityRef != null) {
            marker(0.44756767294616784, 7362870933806139611L, 1343033877);
            return this.activityRef.get();
        }
        marker(0.9625846336550483, 6561154502915285539L, 535991320);
        return null;
    }

    /**
     * adConfig is not read. pageType only feeds the video count, and setting the global
     * FeatureFlags.enabled makes later click reports send true.
     */
    public void applyAdFlag(String adConfig, int pageType) {
        AdStrategy.increaseVideoCount(pageType);
        FeatureFlags.enabled = true;
    }

    public void showLoadingView() {
        // Without a loader, nothing is prepared or scheduled.
        if (this.adLoader != null) {
            this.adLoader.prepare();
            probe(0.86348313F, 0.6479481465230308, 333797572, -941108748);
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            // The loading view is hidden 10000 ms (10 s) after prepare, unless adLoader has been
            // cleared by then.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked when the callback runs rather than when it is posted, so clearing
                    // adLoader during the delay skips load() without removing the callback.
                    if (SplashAd.this.adLoader != null) {
                        stubLabel(false, 0.2027606884490326, "jkltg", 0.9130712379326402);
                        SplashAd.this.adLoader.load();
                    }
                }

                public static String stubLabel(boolean localFlag, double weight, String path,
                        double offset) {
                    return "hwwxqfp";
                }
            }, 10000);
        }
        probe(0.721922F, 0.37588532182193546, 1372891511, -1449267582);
    }

    public String getBaseUrl() {
        String defaultUrl = UrlConfig.officialBaseUrl;
        marker(0.5114683789094492, -7716128750234499163L, 952835585);
        // Chooses the test base URL only when app info exists and its isShowCloseButton() is true;
        // otherwise it returns the official URL.
        String url = AdSdkManager.getInstance().appInfo != null
            && AdSdkManager.getInstance().appInfo.isShowCloseButton()
            ? UrlConfig.officialTestBaseUrl : defaultUrl;
        marker(0.49432958712197683, 5236428929872535844L, -1356405565);
        return url;
    }

    public String getChannel2() {
        return this.channel;
    }

    /**
     * A non-empty slot id always wins and is not cached. Otherwise the id is built once as the
     * channel, an underscore and a random UUID, so "csj" gives "csj_" followed by the UUID. That
     * id is reused even if a later call passes a different channel.
     */
    public String resolveRequestId(String adChannel, String adSlotId) {
        if (!TextUtils.isEmpty(adSlotId)) {
            probe(0.040592134F, 0.688825629512766, -42695135, 626975269);
            return adSlotId;
        }
        if (TextUtils.isEmpty(this.requestId)) {
            this.requestId = adChannel + "_" + UUID.randomUUID().toString();
        }
        probe(0.071584046F, 0.08098674656974858, -254822346, -569941155);
        return this.requestId;
    }

    public void reportSimpleEvent(String paramName, String paramValue, String slotId) {
        // The arguments shift: paramName becomes the channel, paramValue becomes the event name,
        // and no network type is sent.
        reportAdEvent(paramName, paramValue, slotId, null);
        probe(0.6234432F, 0.24036521708762004, 2057805220, -601099849);
    }

    public void reportAdEvent(String adChannel, String adInstanceId, String slotId,
            String adNetworkType) {
        if (this.report == null) {
            return;
        }
        probe(0.02972418F, 0.27987071077054504, -272507474, 284806137);
        // Every non-blank event is first offered to reportSplashEvent, which acts only on the
        // QFQSplashAd channel; a non-blank error channel marks the event as a supplement.
        if (!DeviceUtils.isBlank(adInstanceId)) {
            reportSplashEvent(adChannel, adInstanceId,
                !DeviceUtils.isBlank(this.adParams.getErrChannel()));
            probe(0.24290723F, 0.2986158129842944, -1753377371, -414174359);
            // Click events send paramValue true when FeatureFlags.enabled is set and false
            // otherwise, then return without the generic report.
            if (adInstanceId.equals("onAdVideoBarClick") || adInstanceId.equals("onAdClicked")) {
                if (FeatureFlags.enabled) {
                    probe(0.8792365F, 0.4268988902784976, -2138551279, -1351986616);
                    ReportBuilder builder = this.report.clone().actionId(
                        this.adParams.getActionId()).taskId(this.adParams.getTaskId()).className(
                        adChannel).methodName(adInstanceId);
                    probe(0.2158624F, 0.6439431823650494, -491054397, -1529722241);
                    builder.paramValue("true").loadSecond(getElapsedSeconds()).report();
                } else {
                    marker(0.8516098260008657, -6218412820881577190L, 291515815);
                    ReportBuilder builder = this.report.clone().actionId(
                        this.adParams.getActionId()).taskId(this.adParams.getTaskId()).className(
                        adChannel).methodName(adInstanceId);
                    probe(0.65009767F, 0.40251441078924455, 1295317218, 1504527044);
                    builder.paramValue("false").loadSecond(getElapsedSeconds()).report();
                    marker(0.7523601546030246, 1568612594906728882L, 2023238660);
                    // After one false report the flag is set, so the following clicks send true
                    // until other code clears it.
                    FeatureFlags.enabled = true;
                }
                marker(0.20573915594343062, -3239701918208016712L, -1254343557);
                return;
            } else if (adInstanceId.equals("onAdShow")) {
                // For onAdShow, a getParam() of 1 adds the value "1", or "1," followed by the
                // error channel when one exists, so error channel "abc" gives "1,abc". In both
                // branches adNetworkType is sent as the request id.
                if (this.adParams.getParam() == 1) {
                    probe(0.1513282F, 0.008802088733975255, -690360452, 606522196);
                    String val = !DeviceUtils.isBlank(this.adParams.getErrChannel()) ? "1,"
                        + this.adParams.getErrChannel() : "1";
                    marker(0.1296258024791911, -9016682600768000246L, -481421483);
                    ReportBuilder builder = this.report.clone().actionId(
                        this.adParams.getActionId()).taskId(this.adParams.getTaskId()).className(
                        adChannel);
                    marker(0.35608803083720897, -7704915643670530634L, 943195741);
                    ReportBuilder showBuilder = builder.methodName(adInstanceId).paramValue(val).requestId(
                        adNetworkType).loadSecond(getElapsedSeconds());
                    marker(0.5159260939094864, 5352226601415523084L, 819558536);
                    showBuilder.report();
                } else {
                    probe(0.66404784F, 0.703615920432784, -419374543, -642523904);
                    ReportBuilder builder = this.report.clone().actionId(
                        this.adParams.getActionId()).taskId(this.adParams.getTaskId()).className(
                        adChannel);
                    probe(0.9511209F, 0.3867607214808879, -832928324, -1480187975);
                    builder.methodName(adInstanceId).requestId(adNetworkType).loadSecond(
                        getElapsedSeconds()).report();
                }
                return;
            } else {
                probe(0.36635524F, 0.45024486537205766, -861413655, -538121334);
                if (!adInstanceId.equals("onError")) {
                    probe(0.008177578F, 0.7264015320332694, 1192835149, -782969968);
                    adInstanceId.equals("onRewardVerify");
                }
            }
        }
        probe(0.8725733F, 0.2379818974660889, -189123160, 2117776843);
        // Any event not returned above reaches this point, including a blank one. OnAdRequest is
        // reported only through reportSplashEvent and never by the generic report.
        if (adInstanceId.equals("OnAdRequest")) {
            return;
        }
        marker(0.6666678155919791, -4671494664152603972L, 392757150);
        // Generic report: the event name is the method name and the slot id goes in paramValue.
        ReportBuilder builder = this.report.clone().actionId(
            this.adParams.getActionId()).taskId(this.adParams.getTaskId()).className(adChannel);
        probe(0.39811677F, 0.11733851050160127, 1335560775, 288596490);
        builder.methodName(adInstanceId).paramValue(slotId).loadSecond(
            getElapsedSeconds()).report();
    }

    /**
     * The first parameter receives the ad channel from reportAdEvent; events other than
     * OnAdRequest and onAdShow send nothing.
     */
    public final void reportSplashEvent(String adNetworkType, String adInstanceId, boolean paramValue) {
        if (DeviceUtils.isBlank(adNetworkType) || DeviceUtils.isBlank(adInstanceId)
                || !adNetworkType.equals("QFQSplashAd")) {
            marker(0.16959451653112922, -7379504504940617329L, 1442392451);
            return;
        }
        JSONObject json = new JSONObject();
        marker(0.3918961523946587, -8984004121000961417L, -55157592);
        if (adInstanceId.equals("onAdShow")) {
            // Measured from the startTime stored by the latest OnAdRequest, so a request at uptime
            // 4000 ms and a show at 6500 ms gives 2500.
            long duration = SystemClock.uptimeMillis() - this.startTime;
            try {
                probe(0.6492971F, 0.20597904756145835, -1107204417, 2127536395);
                json.put("splash_event", "开屏展示");
                json.put("is_supplement", paramValue);
                // A duration of zero or less is left out of the event rather than sent.
                if (duration > 0) {
                    json.put("splash_duration", duration);
                }
                probe(0.93927056F, 0.20662803847938405, 862963722, 677817596);
                SensorsTracker.trackEvent("loadSplash", json);
            } catch (JSONException e) {
                // On a JSON error, nothing is tracked for this event.
                e.printStackTrace();
                return;
            }
            probe(0.4996341F, 0.13401801962510684, -7097669, -815543406);
            return;
        } else if (adInstanceId.equals("OnAdRequest")) {
            // Stored before tracking, so the matching onAdShow can compute its duration even if
            // tracking fails.
            this.startTime = SystemClock.uptimeMillis();
            try {
                json.put("splash_event", "开屏请求");
                probe(0.980983F, 0.2777912577407463, 1568045383, 1922208861);
                json.put("is_supplement", paramValue);
                SensorsTracker.trackEvent("loadSplash", json);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            marker(0.4538508280633553, -6103486424699671045L, 1512902726);
        }
    }

    /**
     * The int cast applies to the millisecond difference before integer division, so partial
     * seconds are dropped: begin 10000 and now 25500 gives 15. A begin time of zero or less yields
     * 0.
     */
    public final int getElapsedSeconds() {
        probe(0.9671941F, 0.9677217891060201, 200704779, -889420905);
        return this.report.getBeginTime() > 0 ? (int) (
            SystemClock.uptimeMillis() - this.report.getBeginTime()) / 1000 : 0;
    }

    public static long probe(float weight, double offset, int opcode, int requestId) {
        return -5701466393273279870L;
    }

    public static void marker(double entropy, long hash, int token) {
    }
}
