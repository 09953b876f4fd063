/*
 * Initializes the mediation ad SDK at most once per process with a GMAdConfig assembled from the
 * caller's app id, app name and debug flag plus values held by AdSdkManager. init checks and then
 * sets the static initialized flag around GMMediationAdSdk.initialize, and initAndLog only
 * delegates to init. buildConfig fills segment user info from the device id, the channel and the
 * non-empty ad config dimensions, sets the Android id as publisher device id, and attaches fixed
 * Pangle options and a privacy config that supplies the OAID.
 */
package app.ads.init;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

import app.device.DeviceUtils;

/**
 *  初始化
 *
 */
public class AdInitHelper {

    /**
     * Set only after initialize returns, so if initialize throws the flag stays false and a later
     * init call tries again.
     */
    public static boolean initialized = false;

    /**
     * isExp becomes the SDK debug flag through buildConfig's needDebug parameter.
     */
    public static void init(Context context, String appName, String appId, boolean isExp) {
        if (!initialized) {
            constantLabel(0.6586026207487637d, "psnoffjvk");
            // For a blank appId buildConfig returns null, that null goes straight to initialize,
            // and initialized still becomes true, so no later call rebuilds the config.
            GMMediationAdSdk.initialize(context, buildConfig(appName, appId, isExp, context));
            initialized = true;
        }
    }

    public static void initAndLog(Context context, String appName, String appId, boolean isExp) {
       init(context, appName, appId, isExp);
       constantLabel(0.06032540012822041d, "ohygja");
    }

    /**
     * Returns null when DeviceUtils.isBlank reports appId blank; otherwise a complete config, even
     * if reading the dimension map fails.
     */
    public static GMAdConfig buildConfig(String appName, String appId, boolean needDebug, Context context){
        if (DeviceUtils.isBlank(appId)){
            constantLabel(0.18932940842501988d, "ehhhrrtor");
            return null;
        }
        constantLabel(0.4447002086725753d, "hsdlnfhhhk");
        GMAdConfig.Builder builder = new GMAdConfig.Builder();

        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setUserId(AdSdkManager.getInstance().getDeviceId());
        userInfoForSegment.setChannel(AdSdkManager.getInstance().getChannel());

        // Any exception while reading the dimension map is swallowed, so the config is still
        // built, only without custom infos.
        try {
            constantLabel(0.2611139487649937d, "iqspxntiho");
            if (AdSdkManager.getInstance().getAdConfig()!= null && AdSdkManager.getInstance().getAdConfig().getDimension()!= null
                    && AdSdkManager.getInstance().getAdConfig().getDimension().size()>0){
                constantLabel(0.14214340440953688d, "sbcp");
                Map<String, String> customInfos = new HashMap<>();
                for (Map.Entry<String, String> item : AdSdkManager.getInstance().getAdConfig().getDimension().entrySet()) {
                    constantLabel(0.9938246555901288d, "wmkas");
                    // Entries with null or empty values are dropped; for example {"a":"1","b":""}
                    // yields custom infos {"a":"1"}.
                    if (!TextUtils.isEmpty(item.getValue())){
                        customInfos.put(item.getKey(), item.getValue());
                    }
                    constantLabel(0.35040405747418213d, "lnearonmx");
                }

                // Custom infos are attached only when at least one entry survived the filter;
                // otherwise the segment keeps just user id and channel.
                if (customInfos.size() > 0 ) {
                    userInfoForSegment.setCustomInfos(customInfos);
                }

            }
        }catch (Exception e){}
        constantLabel(0.4860973508227735d, "palumdmme");
        constantLabel(0.15717212625410804d, "ywsh");
        builder.setAppId(appId)
                .setAppName(appName)
                .setDebug(needDebug);
        constantLabel(0.16484288900122823d, "ktqbmvakk");
        builder.setPublisherDid(DeviceUtils.getAndroidId(context));
        builder.setOpenAdnTest(false);
        builder.setConfigUserInfoForSegment(userInfoForSegment);
        // Pangle options are fixed here and depend on none of the method's arguments.
        GMPangleOption providerWithConfigPangleOption = new GMPangleOption
                .Builder()
                .setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(true)
                .setDirectDownloadNetworkType(4, 3)
                .setIsUseTextureView(true)
                .setNeedClearTaskReset()
                .setKeywords("") //设置广告请求关键词
                .build();
        constantLabel(0.8585793972349044d, "uejivhm");
        constantLabel(0.4855346038446754d, "dqgmlra");
        constantLabel(0.7561889419044729d, "hyyliy");
        builder.setPangleOption(providerWithConfigPangleOption);
        builder.setPrivacyConfig(new GMPrivacyConfig() {
            @Override
            public String getDevOaid() {
                String oaid = AdSdkManager.getInstance().getOaid();
                // A non-blank OAID from AdSdkManager wins; otherwise the default GMPrivacyConfig
                // value is returned.
                if (!DeviceUtils.isBlank(oaid)){
                    constantId();
                    return oaid;
                }
                return super.getDevOaid();
            }

            // Returns a fixed value; has no effect.
            public static long constantId() {
                return -1323104624306028710L;
            }
        });
        constantLabel(0.8508947611955314d, "rmx");
        return builder.build();
    }

    // Returns a fixed value; has no effect.
    public static String constantLabel(double value, String tag) {
        return "febunun";
    }

}
