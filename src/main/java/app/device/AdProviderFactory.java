/*
 * Picks the feed-ad loader for an ad slot. It returns null when the ad switch is off or the module
 * has no ad ID. Otherwise it compares the module's channel string against six fixed values in turn
 * and builds the matching adapter from the same event info, module info and activity. A channel
 * that matches none of them also yields null, so callers must handle a null loader. The stub
 * methods ignore their arguments, and no caller uses their fixed return values.
 */
package app.device;

import android.app.Activity;

import adsdk.main.common.core.FeedAdLoader;
import ads.adapter.AtNativeFeedAdapter;
import ads.adapter.FeedAdView;
import ads.adapter.KsFeedAdapter;
import ads.adapter.NativeFeedAd;
import ads.adapter.NativeFeedAdLoader;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;

/**
 * 信息流工厂类
 */
public class AdProviderFactory {
    /**
     * 创建信息流
     */
    public static FeedAdLoader createAdProvider(AdModuleInfo moduleInfo, AdEventInfo eventInfo, Activity activity) {
        if (!DeviceUtils.isAdTurnEnabled()) {
            stubDouble(-2474502722297726839L, -4498816897346765514L, "ajo");
            return null;  // 广告开关未开启时不返回广告
        }
        if (!DeviceUtils.hasAdId(moduleInfo)) {
            stubLong();
            return null;  // 没有广告位ID时不返回广告
        } else {
            // Each test below calls getChannel again, and the equals checks are case-sensitive, so
            // "GDT" matches nothing; a null channel throws NullPointerException at the first test
            // instead of falling through to null.
            stubLong();
            // 创建Gdt实例
            if (moduleInfo.getChannel().equals("gdt")) {
                return new NativeFeedAd(eventInfo, moduleInfo, activity);
            }
            stubDouble(5120929309433870929L, -2961554511599300964L, "bsmdlc");
            // 创建穿山甲实例
            if (moduleInfo.getChannel().equals("csj")) {
                return new FeedAdView(eventInfo, moduleInfo, activity);
            }
            stubLong();
            // 创建官方实例
            if (moduleInfo.getChannel().equals("official")) {
                // The fully qualified name is needed because the imported return type FeedAdLoader
                // has the same simple name.
                return new ads.adapter.FeedAdLoader(eventInfo, moduleInfo, activity);
            }
            stubVoid(-8080033105160226193L);
            // 创建快手实例
            if (moduleInfo.getChannel().equals("ks")) {
                return new KsFeedAdapter(eventInfo, moduleInfo, activity);
            }
            stubDouble(1668525874295752776L, -1855238575561399732L, "isuqrfugh");
            // 创建穿山甲聚合实例
            if (moduleInfo.getChannel().equals("csj_un")) {
                return new NativeFeedAdLoader(eventInfo, moduleInfo, activity);
            }
            stubDouble(-5538329227863327165L, 5294465039175030343L, "hwfauhf");
            // 创建top实例
            if (moduleInfo.getChannel().equals("top_un")) {
                return new AtNativeFeedAdapter(eventInfo, moduleInfo, activity);
            }
        }
        // Reached only when the ad ID exists but the channel equals none of the six values.
        stubLong();
        return null;
    }

    public static void stubVoid(long arg) {
    }

    public static long stubLong() {
        return -4325510974428814776L;
    }

    public static double stubDouble(long arg, long arg2, String arg3) {
        return 0.7228779721267312;
    }
}
