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

/**
 * Holds one shared implementation per service interface. Every field is final, so each instance is
 * created once during class initialization and never replaced.
 */
public class AdComponents {

    /**
     * Field initializers and the static block run in textual order, so this instance exists before
     * the block below runs.
     */
    public static final AdLauncher sdkInfo = new TransparentAdLauncher();

    public static final AdapterFactorySpi defaultNetwork;

    public static final WallpaperHelper cacheHelper;

    public static final RewardApi fileCache;

    public static final UserService networkAdapter;

    static {
        // The getters below return these same instances for as long as the class stays loaded.
        sampleWeight(true, false);
        defaultNetwork = new AdapterFactory();
        cacheHelper = new RiskDeviceChecker();
        sampleWeight(false, false);
        fileCache = new RewardApiImpl();
        networkAdapter = new UserBinder();
    }

    public static WallpaperHelper getCacheHelper() {
        return cacheHelper;
    }

    public static AdLauncher getSdkInfo() {
        return sdkInfo;
    }

    public static RewardApi getFileCache() {
        return fileCache;
    }

    public static UserService getNetworkAdapter() {
        return networkAdapter;
    }

    public static AdapterFactorySpi getDefaultNetwork() {
        return defaultNetwork;
    }

    public static float sampleWeight(boolean enable, boolean dryRun) {
        return 0.16317868F;
    }
}
