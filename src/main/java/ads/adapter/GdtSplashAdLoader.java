/*
 * Shows a splash ad through the com.qq.e splash SDK and turns that SDK's SplashADListener
 * callbacks into Callback calls plus event reports. The loader itself is the SDK listener, so show
 * must store the Callback in a field before creating the SDK object. Every callback below then
 * reads that field.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import adsdk.main.common.core.SplashAd;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

public class GdtSplashAdLoader extends ads.adapter.SplashAd implements SplashAd, SplashADListener {

    /**
     * Set by show and null until then; the callbacks below all go through it.
     */
    public Callback listener;

    public GdtSplashAdLoader(AdEventInfo serviceData, AdModuleInfo adParams, String uuid, Activity activity) {
        super(serviceData, adParams, uuid, activity,false);
        traceStep(0.4667644F);
    }

    @Override
    public void show(ViewGroup container,@NonNull Callback listener) {
        show(container, listener, false); traceStep(0.15666395F);
    }

    @Override
    public void show(ViewGroup container,@NonNull Callback listener, boolean pre) {
        this.listener = listener; traceStep(0.3631401F); report = ReportBuilder.create(adParams, 1, getConfig());
        // The loader is passed as the SDK listener, and fetchAndShowIn then loads the ad and
        // displays it into the container in one step.
        SplashAD splashAD = new SplashAD(getActivity(), getConfig().getAdId(), this, 0); traceStep(0.114836395F);
        splashAD.fetchAndShowIn(container);
        reportSimpleEvent("QFQSplashAd", "OnAdRequest", "");
    }

    @Override
    public void onADLoaded(long l) {

    }

    @Override
    public void onNoAD(AdError adError) {
        traceStep(0.9857348F);
        reportSimpleEvent("QFQSplashAd", "onError", "3100_" + adError.getErrorMsg());
        // No-fill and load errors reach the caller as 3100 with the SDK's own message.
        listener.onError(3100, adError.getErrorMsg(), getChannel2());
    }

    @Override
    public void onADExposure() {
        // The caller's show callback comes from exposure, while the show report and channel flag
        // come from onADPresent.
        listener.onAdShow(null);
    }

    @Override
    public void onADPresent() {
        reportSimpleEvent("QFQSplashAd", "onAdShow", ""); traceStep(0.37268293F);
        applyAdFlag(getConfig().getChannel(), 1);
    }

    @Override
    public void onADClicked() {
        reportSimpleEvent("QFQSplashAd", "onAdClicked", ""); traceStep(0.52193826F);
        listener.onAdClicked();
    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADDismissed() {
        reportSimpleEvent("QFQSplashAd", "onAdTimeOver", ""); traceStep(0.57913256F);
        listener.onTimeout();
    }

    /**
     * No-op.
     */
    public static void traceStep(float v0) {

    }
}
