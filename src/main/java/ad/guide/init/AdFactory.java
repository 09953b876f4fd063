/*
 * Every public creator follows the same steps. It checks the activity, the ad switch in the SDK
 * config and the ad module the strategy returns for a position type. It then compares the module's
 * channel string against fixed names in a set order and builds the first matching adapter. Reward
 * video paths share createChannelFullAd, and splash paths share createChannelSplashAd, which can
 * first try a template splash built from getSplashOption. The trackEvent, sampleRate, traceStep
 * and recordStep calls throughout return constants or have empty bodies, so they never change
 * which adapter is returned.
 */
package ad.guide.init;

import android.app.Activity;

import sdk.ad.core.data.model.AdConfig;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;

import adsdk.main.common.core.AdCallbackHolder;
import adsdk.main.common.core.AdLoaderApi;
import adsdk.main.common.core.AdManager;
import adsdk.main.common.core.BannerAdProvider;
import adsdk.main.common.core.FeedAdLoader;
import adsdk.main.common.core.FullScreenAd;
import adsdk.main.common.core.InteractionAd;
import adsdk.main.common.core.NativeAdLoader;
import adsdk.main.common.core.SplashAd;
import ad.guide.adapter.DefaultActivityAd;
import ad.guide.adapter.KsFullScreenVideoAd;
import ad.guide.adapter.KsInterstitialAd;
import ads.adapter.AtNativeFeedAdapter;
import ads.adapter.BannerAdAdapter;
import ads.adapter.BannerAdWrapper;
import ads.adapter.BannerAdapter;
import ads.adapter.FeedAdView;
import ads.adapter.FullScreenVideoAdAdapter;
import ads.adapter.FullVideoAdapter;
import ads.adapter.GdtInterstitialAd;
import ads.adapter.GdtSplashAdLoader;
import ads.adapter.InteractionAdapter;
import ads.adapter.InterstitialAdAdapter;
import ads.adapter.InterstitialAdWrapper;
import ads.adapter.KsFeedAdapter;
import ads.adapter.NativeFeedAd;
import ads.adapter.NativeFeedAdAdapter;
import ads.adapter.NativeFeedAdLoader;
import ads.adapter.OwnSplashAd;
import ads.adapter.RewardVideoAdAdapter;
import ads.adapter.RewardVideoAdLoader;
import ads.adapter.RewardVideoAdapter;
import ads.adapter.RewardVideoAdapter2;
import ads.adapter.SplashAdAdapter;
import ads.adapter.SplashAdAdapter2;
import ads.adapter.SplashAdLoader;
import ads.adapter.SplashAdapter;
import ads.adapter.TopOnInterstitialAd;
import ads.adapter.TopOnRewardAd;
import ads.adapter.TopOnSplashAd;
import ads.adapter.TtFullScreenAd;
import app.ads.init.AdSdkManager;
import app.device.AdStrategy;
import ad.reward.helper.AdSdkHelper;
import app.device.DeviceUtils;

/**
 * Picks a channel adapter for each ad type from the channel string of the strategy's ad module.
 * Position type codes used here are 0 feed, 1 splash, 2 banner, 3 interstitial, 4 reward video and
 * 5 full-screen video. A creator returns null when the activity is missing, ads are off or no
 * channel matches, so callers must null-check the result.
 */
public class AdFactory {

    /**
     * 按指定广告位id创建激励视频广告
     *
     * @param adEventInfo 广告配置
     * @param appId       渠道广告位id
     * @param context     上下文
     */
    public static AdCallbackHolder createAd(AdEventInfo adEventInfo, String appId, Activity context) {
        // A null activity ends the call before the config or the strategy is read.
        if (context == null) {
            sampleRate();
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        traceStep(-8380673020820005256L, 3635628105912939793L, 3978979728753914569L);
        // Unlike createRewardVideoAd, this path needs a non-blank appId, because the module is
        // looked up by position with that id.
        if (DeviceUtils.isBlank(appId)) {
            return null;
        }
        trackEvent(true);
        AdModuleInfo ad = AdStrategy.getAdByPosition(adEventInfo.getAdCode(), appId, 4);
        AdCallbackHolder adLoader = null;
        if (DeviceUtils.hasAdId(ad)) {//有广告之后
            // The lookup used appId, but null is passed on as the adapter's appId, so the created
            // adapter gets no extra id.
            adLoader = createChannelFullAd(ad, adEventInfo, null, context);
        }
        traceStep(4715132190858930535L, 7065459951856244211L, -6053952060513249234L);
        return adLoader;
    }

    /**
     * 创建插屏广告
     */
    public static InteractionAd createInterstitialAd(AdEventInfo adEventInfo, Activity activity) {
        InteractionAd interstitialAd = null;
        if (activity == null) {
            trackEvent(true);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        // This lookup uses only the ad code and position type 3, with no appId.
        AdModuleInfo ad = AdStrategy.getAd(adEventInfo.getAdCode(), 3);
        if (DeviceUtils.hasAdId(ad)) {
            recordStep(0.4319571482465677, 3317881490858880413L, -1813863261, -152545100);
            if (ad.getChannel().equals("csj")) {
                return new InteractionAdapter(adEventInfo, ad, activity);
            }
            recordStep(0.551701573480723, -1838782354987456554L, 1893444296, 270455005);
            if (ad.getChannel().equals("gdt")) {
                return new GdtInterstitialAd(adEventInfo, ad, activity);
            }
            sampleRate();
            if (ad.getChannel().equals("csj_un")) {
                return new InterstitialAdWrapper(adEventInfo, ad, activity);
            }
            sampleRate();
            if (ad.getChannel().equals("top_un")) {
                // Unlike the other branches this one assigns instead of returning; any channel not
                // listed leaves the result null.
                interstitialAd = new TopOnInterstitialAd(adEventInfo, ad, activity);
            }
        }
        return interstitialAd;
    }

    /**
     * 创建各个渠道的激励视频广告实例
     */
    public static AdCallbackHolder createChannelFullAd(AdModuleInfo ad, AdEventInfo adEventInfo, String appId, Activity activity) {
        // The method checks hasAdId itself, so callers may pass a module without checking it.
        // Channels are tried in the order csj, gdt, official, ks, csj_un, top_un, and the appId
        // argument goes unchanged into whichever adapter is built.
        if (DeviceUtils.hasAdId(ad)) {
            if (ad.getChannel().equals("csj")) {
                trackEvent(false);
                return new RewardVideoAdapter2(adEventInfo, ad, appId, activity);
            }
            if (ad.getChannel().equals("gdt")) {
                trackEvent(true);
                return new RewardVideoAdAdapter(adEventInfo, ad, appId, activity);
            }
            if (ad.getChannel().equals("official")) { //官方
                trackEvent(true);
                return new RewardVideoAdLoader(adEventInfo, ad, appId, activity);
            }
            if (ad.getChannel().equals("ks")) {
                traceStep(2156283333421627660L, 1901405311743190259L, 8429896257000570454L);
                // On the reward path the ks channel is served by KsInterstitialAd.
                return new KsInterstitialAd(adEventInfo, ad, appId, activity);
            }
            traceStep(-3903930895191472484L, 6169655731953961002L, 7466454541021553077L);
            if (ad.getChannel().equals("csj_un")) {
                return new RewardVideoAdapter(adEventInfo, ad, appId, activity);
            }
            if (ad.getChannel().equals("top_un")) {
                traceStep(-7593049780553330974L, -5568918768441269874L, 1094275865485295179L);
                return new TopOnRewardAd(adEventInfo, ad, appId, activity);
            }
        }
        // A module without an id, or with a channel outside the list above, yields null.
        return null;
    }

    /**
     * No activity null check and no ad-switch check happen here; every call returns a new
     * DefaultActivityAd.
     */
    public static AdLoaderApi createActivityAd(Activity activity) {
        return new DefaultActivityAd(activity);
    }

    /**
     * 按指定广告位id创建开屏广告
     */
    public static SplashAd loadSplashAd(AdEventInfo adEventInfo, String appId, Activity context) {
        if (context == null) {
            traceStep(1161626762752258272L, -5235528582063971831L, -3328406868343864304L);
            return null;
        }
        // Only the presence of the config is checked here, not getAdTurn, so this path goes on
        // even when the ad switch is 0.
        if (AdSdkManager.getInstance().getAdConfig() == null) {
            return null;
        }
        recordStep(0.5441981858007148, -7803279127252769004L, -1065349295, 1444256105);
        AdModuleInfo ad = AdStrategy.getAdByPosition(adEventInfo.getAdCode(), appId, 1);
        recordStep(0.010502715575068766, 1218842785366432948L, 181180266, -1036805603);
        SplashAd adLoader = null;
        if (DeviceUtils.hasAdId(ad)) {//有广告之后
            // A null appId is passed, so createChannelSplashAd skips the template splash and goes
            // straight to the channel checks.
            adLoader = createChannelSplashAd(ad, adEventInfo, null, context);
        }
        sampleRate();
        return adLoader;
    }

    /**
     * 按模板开屏配置创建开屏广告，配置的位置为1时不创建
     */
    public static SplashAdapter createSplashAlgorithmAd(AdEventInfo adEventInfo, String appId, Activity activity) {
        // The position value 1 means no template ad. For example, with isOtherSplash false and
        // splashPosition1 equal to 2, a SplashAdapter is built with position 2; with
        // splashPosition1 equal to 1, null is returned.
        recordStep(0.9788959984502371, 580224407460644672L, 433650623, 82451881);
        // getSplashOption reads getAdConfig without a null check, so the SDK config must already
        // be loaded when this runs.
        AdConfig.SplashOption option = getSplashOption();
        recordStep(0.8742223962426641, 5133582327081902114L, 1780150563, -955947751);
        SplashAdapter adLoader = null;
        if (option == null) {
            return null;
        }
        // A secondary splash reads splashPosition2 instead of splashPosition1, and the adapter is
        // built with a null module.
        if (adEventInfo.isOtherSplash()) {
            trackEvent(true);
            if (option.getSplashPosition2() != 1) {
                adLoader = new SplashAdapter(adEventInfo, null, appId, activity, option.getSplashPosition2());
            }
        } else if (option.getSplashPosition1() != 1) {
            trackEvent(true);
            adLoader = new SplashAdapter(adEventInfo, null, appId, activity, option.getSplashPosition1());
        }
        traceStep(-5804478828407386479L, 4030612357803412964L, -8820913337208237860L);
        return adLoader;
    }

    /**
     * 创建开屏广告
     */
    public static SplashAd createSplashAd(AdEventInfo adEventInfo, Activity activity) {
        if (activity == null) {
            trackEvent(false);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        trackEvent(false);
        AdModuleInfo ad = AdStrategy.getAd(adEventInfo.getAdCode(), 1);
        sampleRate();
        SplashAd adLoader = null;
        if (DeviceUtils.hasAdId(ad)) {//有广告之后
            recordStep(0.2630595830083453, -9211825788719181387L, -1635523730, 943127435);
            // The non-blank string "csj" is passed as appId, so createChannelSplashAd first tries
            // the template splash. If that returns null, for example when splashPosition1 is 1, it
            // falls back to the channel checks. The same string becomes the adapter's appId.
            adLoader = createChannelSplashAd(ad, adEventInfo, "csj", activity);
        }
        sampleRate();
        return adLoader;
    }

    /**
     * 创建draw 广告
     */
    public static NativeAdLoader createDrawAd(AdEventInfo adEventInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        sampleRate();
        if (!isAdEnabled()) {
            return null;
        }
        trackEvent(false);
        // The draw ad ignores the channel: any united feed module (type 0) that has an id becomes
        // a NativeFeedAdAdapter.
        AdModuleInfo ad = AdStrategy.getUnitedFeedAd(adEventInfo.getAdCode(), 0);
        if (!DeviceUtils.hasAdId(ad)) return null;
        return new NativeFeedAdAdapter(adEventInfo, ad, activity);
    }

    /**
     * 创建各个渠道的开屏广告实例，有广告位id时优先使用模板开屏
     */
    public static SplashAd createChannelSplashAd(AdModuleInfo ad, AdEventInfo adEventInfo, String appId, Activity activity) {
        // The template splash is tried only for a non-blank appId; when it returns null the
        // channel checks below still run.
        if (!DeviceUtils.isBlank(appId)) {
            traceStep(7753469289425551706L, 4155624330872406769L, -5561988502381347252L);
            SplashAdapter templateAd = createSplashAlgorithmAd(adEventInfo, appId, activity);
            if (templateAd != null) return templateAd;
        }
        // hasAdId is not checked in this method; both callers check it before calling.
        if (ad.getChannel().equals("csj")) {
            recordStep(0.6679748939411547, 4836013837871985486L, -1749527375, -386186872);
            return new SplashAdLoader(adEventInfo, ad, appId, activity);
        }
        if (ad.getChannel().equals("gdt")) {
            sampleRate();
            return new GdtSplashAdLoader(adEventInfo, ad, appId, activity);
        }
        if (ad.getChannel().equals("official")) { //官方
            return new OwnSplashAd(adEventInfo, ad, appId, activity);
        }
        traceStep(-3388597089590904100L, 5668908424612645135L, -2773272798790825837L);
        if (ad.getChannel().equals("ks")) {
            return new SplashAdAdapter2(adEventInfo, ad, appId, activity);
        }
        trackEvent(false);
        // This is the only channel test in this method preceded by a trackEvent call; the order of
        // the channel checks still decides which adapter wins.
        if (ad.getChannel().equals("csj_un")) {
            // csj_un is refused on a device that the risk check flags. In that case null is
            // returned and no other channel is tried.
            if (AdManager.getInstance().isSystemAbnormal()) {
                return null;
            }
            sampleRate();
            return new SplashAdAdapter(adEventInfo, ad, appId, activity);
        }
        if (ad.getChannel().equals("top_un")) {
            recordStep(0.6788642656617773, -3952974630681235565L, 861330837, -1791150713);
            return new TopOnSplashAd(adEventInfo, ad, appId, activity);
        }
        sampleRate();
        return null;
    }

    /**
     * 读取模板中的开屏配置，没有时返回null
     */
    public static AdConfig.SplashOption getSplashOption() {
        sampleRate();
        // A missing template or a missing splash option both give null; a missing config itself is
        // not handled and would throw.
        AdConfig.SplashOption option = AdSdkManager.getInstance().getAdConfig().getTemplate() != null
                && AdSdkManager.getInstance().getAdConfig().getTemplate().getSplashOption() != null
                ? AdSdkManager.getInstance().getAdConfig().getTemplate().getSplashOption() : null;
        traceStep(-3343771535787752929L, 280993882013874686L, -8887526900197084767L);
        return option;
    }

    /**
     * 创建信息流广告
     */
    public static FeedAdLoader createFeedAd(AdEventInfo adEventInfo, Activity activity) {
        if (activity == null) {
            trackEvent(false);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        trackEvent(true);
        // Feed channels are tried in the order gdt, csj, official, ks, csj_un, top_un, and a
        // channel outside this list falls through to null.
        AdModuleInfo ad = AdStrategy.getAd(adEventInfo.getAdCode(), 0);
        traceStep(5032370595417171890L, -3369932242027812183L, 4700213467066250484L);
        if (DeviceUtils.hasAdId(ad)) {
            if (ad.getChannel().equals("gdt")) {
                return new NativeFeedAd(adEventInfo, ad, activity);
            }
            recordStep(0.3052749433555757, -6134042761658301273L, 963123907, 932803170);
            if (ad.getChannel().equals("csj")) {
                return new FeedAdView(adEventInfo, ad, activity);
            }
            recordStep(0.47809129763285874, 6198318769328933533L, -1920676165, -919504011);
            if (ad.getChannel().equals("official")) { //官方
                // The fully qualified name is needed because the imported interface
                // adsdk.main.common.core.FeedAdLoader, used as this method's return type, has the
                // same simple name.
                return new ads.adapter.FeedAdLoader(adEventInfo, ad, activity);
            }
            traceStep(-1531248361892668791L, -7467427847262408092L, 2040294677101391845L);
            if (ad.getChannel().equals("ks")) {
                return new KsFeedAdapter(adEventInfo, ad, activity);
            }
            recordStep(0.0929200159579322, -1415301416668196220L, -101946255, 1433998431);
            if (ad.getChannel().equals("csj_un")) {
                return new NativeFeedAdLoader(adEventInfo, ad, activity);
            }
            if (ad.getChannel().equals("top_un")) {
                sampleRate();
                return new AtNativeFeedAdapter(adEventInfo, ad, activity);
            }
        }
        sampleRate();
        return null;
    }

    /**
     * 创建激励视频广告
     */
    public static AdCallbackHolder createRewardVideoAd(AdEventInfo adEventInfo, Activity activity) {
        if (activity == null) {
            trackEvent(false);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        recordStep(0.8270339928954515, -5302274940505388150L, -864515758, 1844142795);
        AdModuleInfo ad = AdStrategy.getAd(adEventInfo.getAdCode(), 4);
        AdCallbackHolder rewardVideoAd = null;
        if (DeviceUtils.hasAdId(ad)) {
            trackEvent(false);
            String adId = null;
            // Until AdSdkHelper reports the pop confirmed, the value that
            // AdStrategy.pickChannelExcept returns for the module's channel becomes the adapter's
            // appId; after confirmation the appId is null.
            if (!AdSdkHelper.isAdPopConfirmed()) {
                adId = AdStrategy.pickChannelExcept(ad.getChannel());
            }
            rewardVideoAd = createChannelFullAd(ad, adEventInfo, adId, activity);
        }
        traceStep(-8020619453862305542L, 869265112028223756L, -2197419469604660360L);
        return rewardVideoAd;
    }

    /**
     * 创建全屏视频广告
     */
    public static FullScreenAd createFullScreenVideoAd(AdEventInfo adEventInfo, Activity activity) {
        FullScreenAd fullScreenAd = null;
        if (activity == null) {
            traceStep(-7573739955427957765L, -3890341933855794201L, -2898949552577849422L);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        recordStep(0.011967082106505433, -2435324331300627311L, -975614124, 159853327);
        AdModuleInfo ad = AdStrategy.getAd(adEventInfo.getAdCode(), 5);
        trackEvent(true);
        if (DeviceUtils.hasAdId(ad)) {
            // Full-screen channels are tried as csj, ks, csj_un, gdt, top_un. The csj_un and
            // top_un adapters get null as their third argument, and top_un is served by
            // InterstitialAdAdapter.
            if (ad.getChannel().equals("csj")) {
                fullScreenAd = new TtFullScreenAd(adEventInfo, ad, activity);
            } else {
                sampleRate();
                if (ad.getChannel().equals("ks")) {
                    fullScreenAd = new KsFullScreenVideoAd(adEventInfo, ad, activity);
                } else {
                    trackEvent(false);
                    if (ad.getChannel().equals("csj_un")) {
                        fullScreenAd = new FullVideoAdapter(adEventInfo, ad, null, activity);
                    } else {
                        recordStep(0.5973731058885218, -4374331765111659418L, -298200514, -31634507);
                        if (ad.getChannel().equals("gdt")) {
                            fullScreenAd = new FullScreenVideoAdAdapter(adEventInfo, ad, activity);
                        } else {
                            traceStep(-7781896295148958070L, 3750361003768388731L, -4847666079092489985L);
                            if (ad.getChannel().equals("top_un")) {
                                fullScreenAd = new InterstitialAdAdapter(adEventInfo, ad, null, activity);
                            }
                        }
                    }
                }
            }
        }
        traceStep(8481647377727093508L, 4901826902047600228L, 4954572561563661813L);
        return fullScreenAd;
    }

    /**
     * Returns true only when a config exists and its adTurn is nonzero. For example, adTurn 0
     * gives false, and a missing config also gives false instead of throwing.
     */
    public static boolean isAdEnabled() {
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            traceStep(5428685652300151561L, -3875213205110592636L, -5404898552193449898L);
            if (AdSdkManager.getInstance().getAdConfig().getAdTurn() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建banner广告
     */
    public static BannerAdProvider createBannerAd(AdEventInfo adEventInfo, Activity activity) {
        if (activity == null) {
            recordStep(0.613095703781237, 825086404047523847L, -1501103286, -107169131);
            return null;
        }
        if (!isAdEnabled()) {
            return null;
        }
        traceStep(7632708275745355694L, 2129825736855961591L, 4156744292364090007L);
        AdModuleInfo ad = AdStrategy.getAd(adEventInfo.getAdCode(), 2);
        if (DeviceUtils.hasAdId(ad)) {
            recordStep(0.8710565286433442, -8368267113090358455L, -1342774155, -363367996);
            // Banners support only gdt, csj and csj_un; any other channel returns null.
            if (ad.getChannel().equals("gdt")) {
                return new BannerAdAdapter(adEventInfo, ad, activity);
            }
            if (ad.getChannel().equals("csj")) {
                trackEvent(true);
                return new BannerAdapter(adEventInfo, ad, activity);
            }
            if (ad.getChannel().equals("csj_un")) {
                traceStep(-1270613342057377093L, -6173490297436624097L, -6009068577059550036L);
                return new BannerAdWrapper(adEventInfo, ad, activity);
            }
        }
        recordStep(0.9369730926844065, 298369829795123656L, -1388385283, 1315133903);
        return null;
    }

    /**
     * Returns a fixed value and ignores its argument; every caller in this class discards the
     * result.
     */
    public static int trackEvent(boolean trackEvent) {
        return -323493960;
    }

    /**
     * Returns a fixed value; every caller in this class discards it.
     */
    public static double sampleRate() {
        return 0.4289944217572732;
    }

    /**
     * The empty body means these arguments have no effect on any caller.
     */
    public static void traceStep(long currentIndex, long previousIndex, long duration) {}

    /**
     * Also has an empty body; callers get nothing back and no state changes.
     */
    public static void recordStep(double progress, long elapsed, int steps, int total) {}
}
