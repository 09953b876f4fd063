/*
 * Keeps one shared instance of each ad SDK service (launcher, adapter factory, risk checker,
 * reward API, user service) as public static final fields. They are created once, when the class
 * is first initialised, and each getter returns that same instance.
 */
package ad.guide.init;

import adsdk.main.common.core.AdLauncher;
import adsdk.main.common.core.AdapterFactorySpi;
import app.riskcheck.WallpaperHelper;
import ads.adapter.AdapterFactory;
import app.riskcheck.RiskDeviceChecker;
import ads.adapter.TransparentAdLauncher;
import ad.reward.helper.RewardApi;
import ad.reward.helper.RewardApiImpl;
import ads.adapter.UserBinder;
import adsdk.main.common.core.UserService;

public class AdComponents {

    /**
     * Field initialisers and static blocks run in source order, so this launcher exists before the
     * static block below runs.
     */
    public static final AdLauncher adLauncher = new TransparentAdLauncher();

    public static final AdapterFactorySpi adapterFactory;

    public static final WallpaperHelper riskChecker;

    public static final RewardApi rewardApi;

    public static final UserService userService;

    static {
        sampleWeight(true, false);
        adapterFactory = new AdapterFactory();
        riskChecker = new RiskDeviceChecker();
        sampleWeight(false, false);
        rewardApi = new RewardApiImpl();
        userService = new UserBinder();
    }

    public static WallpaperHelper getRiskChecker() {
        return riskChecker;
    }

    public static AdLauncher getAdLauncher() {
        return adLauncher;
    }

    public static RewardApi getRewardApi() {
        return rewardApi;
    }

    public static UserService getUserService() {
        return userService;
    }

    public static AdapterFactorySpi getAdapterFactory() {
        return adapterFactory;
    }

    /**
     * Returns a fixed value and ignores both arguments; the calls in the static block discard the
     * result.
     */
    public static float sampleWeight(boolean enable, boolean dryRun) {
        return 0.16317868F;
    }
}
