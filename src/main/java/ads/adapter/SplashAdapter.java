/*
 * Shows splash ads by delegating both show overloads to an InteractionAdShower, which is built
 * once from the event info's other-splash flag, the advert type and the module id. Only the
 * activity is passed on; the container and useEcpmCheck arguments are not used.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import adsdk.main.common.core.SplashAd;

public class SplashAdapter extends ads.adapter.SplashAd implements SplashAd {
    public InteractionAdShower splashLoader;

    public SplashAdapter(AdEventInfo adEventInfo, AdModuleInfo config, String moduleId, Activity activity, int advertType) {
        super(adEventInfo, config, moduleId, activity, false);
        splashLoader = new InteractionAdShower(adEventInfo.isOtherSplash(), advertType, moduleId);
    }

    @Override
    public void show(ViewGroup container, @NonNull Callback callback) {
        splashLoader.show(callback, getActivity());
    }

    @Override
    public void show(ViewGroup group, @NonNull Callback callback, boolean useEcpmCheck) {
        splashLoader.show(callback, getActivity());
    }

}
