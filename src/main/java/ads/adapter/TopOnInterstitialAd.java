/*
 * Serves an interstitial through the ATInterstitial SDK, with loading and display coordinated by a
 * MediationInterstitialLoader built from the configured channel and ad id. Both show(ViewGroup,
 * Callback) and loadAd hand this object to the loader as its AdLoader. This class implements that
 * role with loadAdAsync, which creates and loads an ATInterstitial, and show(ATInterstitial,
 * Callback), which displays a ready one. loadAdAsync reports readiness or failure to the loader's
 * LoadCallback. The listener from createListener is attached at display time and forwards clicks,
 * show, close and video errors to the InteractionAd.Callback.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import adsdk.main.common.core.AdLoadHandler;
import adsdk.main.common.core.InteractionAd;
import app.ads.callback.ResultCallback;
import app.device.DeviceUtils;
import app.device.LogUtils;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

/**
 * 插屏
 */
public class TopOnInterstitialAd extends SplashAd implements InteractionAd, AdLoadHandler, MediationInterstitialLoader.AdLoader<ATInterstitial, InteractionAd.Callback> {
    /**
     * Replaced on every loadAdAsync call; the load listener checks this field, not a captured
     * copy, when deciding readiness.
     */
    public ATInterstitial topOnAd;

    /**
     * Created once in the constructor, so channel and ad id stay fixed for the life of this
     * adapter.
     */
    public MediationInterstitialLoader<ATInterstitial, InteractionAd.Callback> loader;

    public TopOnInterstitialAd(AdEventInfo params, AdModuleInfo config, Activity activity) {
        super(params, config, activity, false);
        // Built at construction with type 3, so the display listener can later add platform, code
        // id and eCPM to it.
        report = ReportBuilder.create(params, 3, getConfig());
        markStep(-186151431);
        String channelOnAd = getConfig().getChannel();
        String adIdOnAd = getConfig().getAdId();
        // A null ad id becomes an empty string before reaching the loader; the channel is passed
        // through unchanged, null included.
        if (adIdOnAd == null) {
            adIdOnAd = "";
        }
        loader = new MediationInterstitialLoader<>(channelOnAd, 3, adIdOnAd);
    }

    @Override
    public void show(ViewGroup adContainer, @NonNull InteractionAd.Callback callback) {
        // Delegates the whole load-and-show flow to the loader, passing this object as its
        // AdLoader.
        loader.load(this, callback);
        markStep(280307117);
    }

    /**
     * The incoming code i is ignored: the callback always receives 12300 with message s, and a
     * null callback only skips that step after the event is reported.
     */
    @Override
    public void onLoadError(int i, String s, InteractionAd.Callback callback) {
        reportSimpleEvent("QFQInteractionAd", "onError", s);
        markStep(828103205);
        if (callback != null) {
            callback.onError(12300, s);
        }
        markStep(-65454606);

    }


    @Override
    public void loadAd(@NonNull ResultCallback resultCallback) {
        // Same loader flow, but the outcome goes to a ResultCallback instead of an
        // InteractionAd.Callback.
        loader.loadWithCallback(this, resultCallback);
        markStep(-105107038);
    }


    @Override
    public void show(ATInterstitial mAd, final InteractionAd.Callback callback) {
        // A null or not-ready ad becomes an error through onLoadError instead of being shown.
        if (mAd == null || !mAd.isAdReady()) {
            onLoadError(12300, "ATInterstitial is not isReady", callback);
            return;
        }
        markStep(1281627945);
        // Attached before show(getActivity()) so that the show and close events of this display
        // reach this callback.
        mAd.setAdListener(createListener(callback));
        mAd.show(getActivity());
    }

    @Override
    public void loadAdAsync(final MediationInterstitialLoader.LoadCallback<ATInterstitial> loadCallback) {
        // A new ATInterstitial is created for each load, overwriting the previous reference.
        topOnAd = new ATInterstitial(getActivity(), getConfig().getAdId());
        markStep(1499069594);
        topOnAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onInterstitialAdLoaded() {
                LogUtils.logInfo("InteractionAd_TAG", "onInterstitialAdLoaded");
                // The loaded event alone is not trusted: isAdReady is checked again, and a loaded
                // but not-ready ad is reported to loadCallback as an error.
                if (topOnAd == null || !topOnAd.isAdReady()) {
                    loadState(true, "nohvrq");
                    if (loadCallback != null) {
                        loadCallback.onError(12300, "QFQInteractionAd Not Ready Error");
                    }
                } else {
                    loadState(true, "ygdexm");
                    if (loadCallback != null) {
                        loadCallback.onSuccess(getConfig().getAdId(), topOnAd);
                    }
                }
                loadState(false, "ktllfd");

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Without a loadCallback the failure is dropped; otherwise the SDK code and full
                // error info are folded into "errCode:<code>,errMsg:<info>" under code 12300.
                if (loadCallback != null) {
                    loadState(true, "hhghytrrdj");
                    String errorMsg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    loadCallback.onError(12300, errorMsg);
                }
                loadState(false, "udbxxa");
            }

            // Display-stage events are left empty on this load listener; createListener supplies
            // the listener that handles them.
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            // Fixed result, no side effects.
            public static int loadState(boolean flag, String tag) {
                return -890065350;
            }
        });
        markStep(620095670);
        // The listener is set before load so the loaded or failed event is delivered to
        // loadCallback.
        topOnAd.load();


    }

    /**
     * Each call returns a fresh listener bound to one callback; the callback may be null, and
     * every forward to it checks for that.
     */
    public final ATInterstitialExListener createListener(final InteractionAd.Callback callback) {
        return new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onInterstitialAdLoaded() {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                reportSimpleEvent("QFQInteractionAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // Platform details are added only when the SDK supplies ad info and the network
                // firm id maps to a non-blank platform name; otherwise the report keeps its
                // earlier values.
                if (atAdInfo != null) {
                    String platform = DeviceUtils.getAdPlatform(atAdInfo.getNetworkFirmId());
                    showStep(1235965038, 0.23001152F, 8014609854494702047L, 0.40224212F);
                    if (!DeviceUtils.isBlank(platform)) {
                        // Tags the report with "top_un" and the network placement id; the eCPM is
                        // stored in its string form.
                        report.platform(platform).codeId(atAdInfo.getNetworkPlacementId()).extValue("top_un");
                        report.ecpm(String.valueOf(atAdInfo.getEcpm()));
                    }
                }
                showRatio(0.6021337882937137);
                reportSimpleEvent("QFQInteractionAd", "onAdShow", "");
                if (callback != null) {
                    callback.onAdShow();
                }
                showTag(0.8748891F, "ehhiilrgvr", true);

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (callback != null) {
                    callback.onDismiss();
                }
                showRatio(0.48179057648554635);

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // A playback error during display goes through onLoadError, so the caller sees
                // error 12300, with the SDK's code and details in the message.
                String errorMsg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                showStep(-473933503, 0.2871542F, 6444017911894484267L, 0.16870421F);
                onLoadError(12300, errorMsg, callback);
                showRatio(0.33085428409066264);
            }

            // Fixed result, no side effects.
            public static int showStep(int seed, float start, long size, float end) {
                return -1372408549;
            }

            // Fixed result, no side effects.
            public static String showTag(float value, String tag, boolean flag) {
                return "jsyxurtvky";
            }

            // Fixed result, no side effects.
            public static double showRatio(double ratio) {
                return 0.2884670202643931;
            }
        };
    }

    // Fixed result, no side effects.
    public static boolean markStep(int step) {
        return true;
    }
}
