/*
 * Chooses an ad slot id and source channel for a requested ad type from the configuration held by
 * AdSdkManager, and wraps them in an AdModuleInfo. getAd is the widest entry point: for a known
 * position it tries the position's united sources and then its weighted priority; for an unknown
 * position it tries the config-level united switches and finally getAdByPriority. A channel comes
 * either from a stored sequential index into a newPriority array or from a weighted random draw
 * over the map built by buildPriorityMap. Slot ids come from comma-separated lists, indexed by a
 * stored per-channel operation count. Because counters live in AdStorage and the default MMKV
 * instance, results depend on state that persists between calls.
 */
package app.device;

import com.tencent.mmkv.MMKV;

import app.ads.init.AdSdkManager;
import sdk.ad.core.data.model.AdConfigBean;
import sdk.ad.core.data.model.AdModuleInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Has only static members and no fields; its persisted state is the AdStorage keys
 * "opr_<channel><type>" and "type<type>" and the MMKV keys "video_count_<type>".
 */
public class AdStrategy {

    /**
     * 渠道获取
     * @param channel 渠道
     * @param type 广告类型
     */
    public static AdModuleInfo getAdByChannel(String channel, int type) {
        // Dereferences getAdConfig() with no null check, so the configuration must already be
        // loaded; getAd checks this before it reaches here through getAdByPriority.
        List<AdConfigBean.PlatformBean> platformBeans = AdSdkManager.getInstance().getAdConfig().getPlatform();
        if (platformBeans != null && platformBeans.size() > 0) {
            AdConfigBean.PlatformBean wantPlatform = null;
            // The first platform whose channel matches wins, so later entries with the same
            // channel are ignored.
            for (AdConfigBean.PlatformBean item : platformBeans) {
                if (item.getChannel().equals(channel)) {
                    wantPlatform = item;
                    break;
                }
            }
            if (wantPlatform != null) {
                AdModuleInfo moduleInfo = null;
                // Type codes 0 to 5 pick the feed, splash, banner, interaction, reward and
                // fullscreen slot lists and render types in that order; any other type leaves
                // moduleInfo null, so a known channel still yields null.
                switch (type) {
                    case 0:
                        moduleInfo = new AdModuleInfo(selectSlotId(channel, wantPlatform.getFeed(), type), channel, wantPlatform.getFeedRenderType());
                        break;
                    case 1:
                        moduleInfo = new AdModuleInfo(selectSlotId(channel, wantPlatform.getSplash(), type), channel, wantPlatform.getSplashRenderType());
                        break;
                    case 2:
                        moduleInfo = new AdModuleInfo(selectSlotId(channel, wantPlatform.getBanner(), type), channel, wantPlatform.getBannerRenderType());
                        break;
                    case 3:
                        moduleInfo = new AdModuleInfo(selectSlotId(channel, wantPlatform.getInteraction(), type), channel, wantPlatform.getInteractionRenderType());
                        break;
                    case 4:
                        moduleInfo = new AdModuleInfo(selectSlotId(channel, wantPlatform.getReward(), type), channel, wantPlatform.getRewardRenderType());
                        break;
                    case 5:
                        moduleInfo = new AdModuleInfo(selectSlotId(channel, wantPlatform.getFullscreen(), type), channel, wantPlatform.getFullscreenRenderType());
                        break;
                }
                return moduleInfo;
            }
        }
        return null;
    }

    /**
     * 计算广告ID
     * @param allId 以逗号分隔的广告ID
     */
    public static String selectSlotId(String channel, String allId, int type) {
        // A single id with no comma is returned as is, and the stored operation counter is not
        // read.
        if (DeviceUtils.isBlank(allId)) return null;
        if (!allId.contains(",")) return allId;
        List<String> list = Arrays.asList(allId.split(","));
        if (list != null && list.size() > 0) {
            // The counter picks the position in the list and is clamped at both ends, e.g. "a,b,c"
            // with count 1 gives "b", with count 5 gives "c" (the last), and with -2 gives "a".
            int count = getOprCount(channel, type);
            if (count < 0) count = 0;
            return (count >= list.size()) ? list.get(list.size() - 1) : list.get(count);
        }
        return null;
    }

    /**
     * 获取某一个渠道的用户操作总数
     * @param channel 渠道
     */
    public static int getOprCount(String channel, int type) {
        if (DeviceUtils.isBlank(channel)) return 0;
        // Channel and type are joined with no separator, e.g. channel "csj" with type 4 reads key
        // "opr_csj4".
        String key = "opr_" + channel + type;
        return AdStorage.getInt(key);
    }

    /**
     * 类型为4或5的广告计数加一
     */
    public static void increaseVideoCount(int type) {
        // Only reward-like types 4 and 5 are counted; calls with other types change nothing.
        if (type == 5 || type == 4) {
            String key = "video_count_" + type;
            int count = getVideoCount(type);
            // For types 4 and 5 getVideoCount never returns -1, so this always increments, e.g. a
            // missing key reads 0 and 1 is stored.
            if (count >= 0) count++;
            MMKV.defaultMMKV().encode(key, count);
        }
    }

    /**
     * 获取类型为4或5的广告计数，其他类型返回-1
     */
    public static int getVideoCount(int type) {
        if (type != 5 && type != 4) return -1;
        String key = "video_count_" + type;
        // MMKV's decodeInt returns 0 for a key that was never written, so a fresh install starts
        // each count at 0.
        return MMKV.defaultMMKV().decodeInt(key);
    }

    /**
     * 根据全局优先级配置获取广告
     * @param type 广告类型
     */
    public static AdModuleInfo getAdByPriority(int type) {
        AdModuleInfo moduleInfo = null;
        // Uses the first priority entry whose type matches; with no match the result is null and
        // no ad is built.
        AdConfigBean.PriorityBean targetBean = findPriority(AdSdkManager.getInstance().getAdConfig().getPriority(), type);
        if (targetBean != null) {
            String priority_key = "type" + type;
            // 先按顺序取渠道，取不到再按权重随机
            String channel = nextPriorityChannel(targetBean, priority_key);
            // Also reached when the stored index points at an id unknown to channelNameOf; that
            // slot is still consumed and the weighted draw is used for this call.
            if (channel == null) {
                HashMap<String, String> wantMap = buildPriorityMap(targetBean);
                channel = pickWeighted(wantMap);
            }
            // An empty map from buildPriorityMap makes pickWeighted return null, which lands here
            // and gives a null result.
            if (channel != null && !channel.equals("")) {
                moduleInfo = getAdByChannel(channel, type);
            }
        }
        return moduleInfo;
    }

    /**
     * 通过渠道编号获取渠道名称
     * @param channelId 渠道编号
     */
    public static String channelNameOf(int channelId) {
        String channel = null;
        switch (channelId) {
            case 1:
                channel = "official";
                break;
            case 2:
                channel = "csj";
                break;
            case 3:
                channel = "gdt";
                break;
            case 4:
                channel = "dk";
                break;
            case 5:
                channel = "to";
                break;
            case 8:
                channel = "ks";
                break;
            case 10:
                channel = "ow";
                break;
        }
        return channel;
    }

    /**
     * 随机挑一个
     */
    public static String randomPick(List<String> result) {
        // The list must not be empty: Random.nextInt(0) throws IllegalArgumentException, so
        // callers such as pickChannelExcept check the size first.
        if (result.size() == 1) return result.get(0);
        // nextInt returns 0 to size-1, so the index check below always passes and the null return
        // is not reached for a non-empty list.
        int index = new Random().nextInt(result.size());
        if (index < result.size()) {
            return result.get(index);
        }
        return null;
    }

    /**
     * 找到指定的渠道
     * @param type    广告类型
     */
    public static AdConfigBean.PriorityBean findPriority(List<AdConfigBean.PriorityBean> mapList, int type) {
        if (mapList != null && mapList.size() > 0) {
            for (AdConfigBean.PriorityBean bean : mapList) {
                if (bean.getType() == type) return bean;
            }
        }
        return null;
    }

    /**
     * 将列表里的字段作为权重打包到hashmap里
     */
    public static HashMap<String, String> buildPriorityMap(AdConfigBean.PriorityBean priorityBean) {
        HashMap<String, String> result = new HashMap();
        boolean hasPositiveWeight = false;
        // Decides between two modes: real weights when any channel is positive, otherwise equal
        // weights.
        if (priorityBean.getCsj() > 0 || priorityBean.getGdt() > 0 || priorityBean.getDk() > 0 || priorityBean.getOfficial() > 0 || priorityBean.getTo() > 0 || priorityBean.getKs() > 0 || priorityBean.getOw() > 0) {
            hasPositiveWeight = true;
        }
        // With at least one positive weight, only channels with a positive weight take part, each
        // with its own weight; zero and negative channels are left out.
        if (hasPositiveWeight) {
            if (priorityBean.getCsj() > 0) {
                result.put("csj", priorityBean.getCsj() + "");
            }
            if (priorityBean.getGdt() > 0) {
                result.put("gdt", priorityBean.getGdt() + "");
            }
            if (priorityBean.getDk() > 0) {
                result.put("dk", priorityBean.getDk() + "");
            }
            if (priorityBean.getOfficial() > 0) {
                result.put("official", priorityBean.getOfficial() + "");
            }
            if (priorityBean.getTo() > 0) {
                result.put("to", priorityBean.getTo() + "");
            }
            if (priorityBean.getKs() > 0) {
                result.put("ks", priorityBean.getKs() + "");
            }
            if (priorityBean.getOw() > 0) {
                result.put("ow", priorityBean.getOw() + "");
            }
        } else {
            // With no positive weight, every channel at zero gets the same weight of 10 and
            // negative ones are excluded, e.g. csj=0, gdt=0 and the rest -1 gives {csj=10,
            // gdt=10}; all negative gives an empty map.
            if (priorityBean.getCsj() >= 0) {
                result.put("csj", "10");
            }
            if (priorityBean.getGdt() >= 0) {
                result.put("gdt", "10");
            }
            if (priorityBean.getDk() >= 0) {
                result.put("dk", "10");
            }
            if (priorityBean.getOfficial() >= 0) {
                result.put("official", "10");
            }
            if (priorityBean.getTo() >= 0) {
                result.put("to", "10");
            }
            if (priorityBean.getKs() >= 0) {
                result.put("ks", "10");
            }
            if (priorityBean.getOw() >= 0) {
                result.put("ow", "10");
            }
        }
        return result;
    }

    /**
     * 通过权重设定随机挑一个
     */
    public static String pickWeighted(Map<String, String> priorityMap) {
        String result = null;
        if (priorityMap.size() > 0) {
            Set<String> keys = priorityMap.keySet();
            List<String> items = new ArrayList<>();
            for (String key : keys) {
                // Values must be decimal integer strings; buildPriorityMap produces them with int
                // + "", and a non-numeric value would throw NumberFormatException.
                int value = Integer.valueOf(priorityMap.get(key));
                // Each key is added weight+1 times because the loop runs from 0 to value
                // inclusive, e.g. csj=10 and gdt=30 give 11 and 31 entries, so csj is drawn with
                // chance 11/42.
                for (int i = 0; i <= value; i++) {
                    items.add(key);
                }
            }
            // Draws uniformly over the expanded list, so a key's chance is its entry count over
            // the total; HashMap order affects only positions in the list, not the odds.
            result = items.get(new Random().nextInt(items.size()));
        }
        return result;
    }

    /**
     * 按newPriority的顺序依次取渠道，不使用权重
     * @param priority_key 保存当前序号的键
     */
    public static String nextPriorityChannel(AdConfigBean.PriorityBean priorityBean, String priority_key) {
        if (priorityBean.getNewPriority() != null && priorityBean.getNewPriority().length > 0) {
            int length = priorityBean.getNewPriority().length;
            // The position in newPriority is persisted under priority_key, e.g. "type0", so the
            // sequence continues across calls and restarts of the app.
            int index = AdStorage.getInt(priority_key);
            // Once the stored index reaches the array length, this returns null on every later
            // call and getAdByPriority uses weighted selection from then on.
            if (index < length) {
                int channelId = priorityBean.getNewPriority()[index];
                String channel = channelNameOf(channelId);
                // The index advances even when channelNameOf returned null for an unlisted id, so
                // such an entry is skipped rather than retried.
                AdStorage.saveInt(priority_key, index + 1);
                return channel;
            }
        }
        return null;
    }

    /**
     * 根据广告位和指定渠道获取广告，找不到广告位时按渠道获取
     * @param code 广告位
     * @param channel 渠道
     * @param type 广告类型
     */
    public static AdModuleInfo getAdByPosition(String code, String channel, int type) {
        AdModuleInfo moduleInfo = null;
        // A position with a matching code takes precedence; only when no position matches does the
        // channel's platform-level slot list apply.
        AdConfigBean.PositionBean wantPosition = findPosition(AdSdkManager.getInstance().getAdConfig().getPosition(), code);
        if (wantPosition != null) {
            moduleInfo = createAdForChannel(wantPosition, channel, type);
        } else {
            moduleInfo = getAdByChannel(channel, type);
        }
        return moduleInfo;
    }

    /**
     * 根据CODE找到对应的广告位
     */
    public static AdConfigBean.PositionBean findPosition(List<AdConfigBean.PositionBean> positionBeans, String code) {
        AdConfigBean.PositionBean wantPosition = null;
        if (positionBeans != null && positionBeans.size() > 0) {
            for (AdConfigBean.PositionBean item : positionBeans) {
                if (item.getCode().equals(code)) {
                    wantPosition = item;
                    break;
                }
            }
        }
        return wantPosition;
    }

    /**
     * 根据渠道类型等计算广告渠道生成对应的广告
     */
    public static AdModuleInfo createAdForChannel(AdConfigBean.PositionBean wantPosition, String channel, int type) {
        String slotId = null;
        // A render type of 0 is kept whenever a branch does not set one.
        int renderType = 0;
        if (channel.equals("csj")) {
            slotId = selectSlotId(channel, wantPosition.getCsj(), type);
            renderType = wantPosition.getCsjRenderType();
        } else if (channel.equals("gdt")) {
            slotId = selectSlotId(channel, wantPosition.getGdt(), type);
            renderType = wantPosition.getGdtRenderType();
        } else if (channel.equals("dk")) {
            // The "dk" branch sets only the slot id, so its render type stays 0; "to" and unknown
            // channels set neither, leaving slotId null and the result null.
            slotId = selectSlotId(channel, wantPosition.getDk(), type);
        } else if (channel.equals("official")) {
            slotId = selectSlotId(channel, wantPosition.getOfficial(), type);
            renderType = wantPosition.getOfficialRenderType();
        } else if (channel.equals("ks")) {
            slotId = selectSlotId(channel, wantPosition.getKs(), type);
            renderType = wantPosition.getKsRenderType();
        } else if (channel.equals("ow")) {
            slotId = selectSlotId(channel, wantPosition.getOw(), type);
            renderType = wantPosition.getOwRenderType();
        }
        AdModuleInfo moduleInfo = null;
        // A blank or missing slot list for the chosen channel makes selectSlotId return null, so
        // no AdModuleInfo is built for this position.
        if (slotId != null) {
            moduleInfo = new AdModuleInfo(slotId, channel, renderType);
            // Board name, token and description are copied only when non-blank, so AdModuleInfo
            // keeps whatever defaults it has for the others.
            if (!DeviceUtils.isBlank(wantPosition.getBoardName())) moduleInfo.setAdModuleName(wantPosition.getBoardName());
            if (!DeviceUtils.isBlank(wantPosition.getBoardToken())) moduleInfo.setAdModule(wantPosition.getBoardToken());
            if (!DeviceUtils.isBlank(wantPosition.getDesc())) moduleInfo.setDesc(wantPosition.getDesc());
        }
        return moduleInfo;
    }

    /**
     * 获取到指定广告位的广告
     * @param code 广告位
     * @param type 广告类型
     */
    public static AdModuleInfo getAd(String code, int type) {
        AdModuleInfo moduleInfo = null;
        AdConfigBean.AdConfigModel configModel = AdSdkManager.getInstance().getAdConfig();
        // A missing configuration ends the request here, before any position, priority or united
        // lookup dereferences it.
        if (configModel == null) return null;
        // 找到广告位
        AdConfigBean.PositionBean positionBean = findPosition(AdSdkManager.getInstance().getAdConfig().getPosition(), code);
        if (positionBean != null) {
            // Position-level united sources are tried in a fixed order, top_un before csj_un, and
            // each needs its enable flag above 0 on that position; if neither applies, the
            // position's own priority is used.
            if (isAllowed(type, "top_un") && positionBean.getTop_unEnable() > 0) {
                moduleInfo = buildUnitedAd(positionBean, "top_un");
            } else if (isAllowed(type, "csj_un") && positionBean.getCsj_unEnable() > 0) {
                moduleInfo = buildUnitedAd(positionBean, "csj_un");
            } else {
                moduleInfo = getPositionAd(positionBean, type);
            }
        } else {
            // Only one config-level united switch is examined: csj_un is considered only when the
            // top_un enable object is null, so a non-null top_un switch that is off for this type
            // skips csj_un entirely.
            if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getTop_unEnable() != null) {
                if (isAllowed(type, "top_un") && isEnabled(type, AdSdkManager.getInstance().getAdConfig().getTop_unEnable())) {
                    moduleInfo = createFallbackAd(type, "top_un");
                }
            } else if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getCsj_unEnable() != null) {
                if (isAllowed(type, "csj_un") && isEnabled(type, AdSdkManager.getInstance().getAdConfig().getCsj_unEnable())) {
                    moduleInfo = createFallbackAd(type, "csj_un");
                }
            }
            // When no united ad was built, by either switch or because its platform slot was
            // blank, the global priority configuration decides.
            if (moduleInfo == null) {
                moduleInfo = getAdByPriority(type);
            }
        }
        return moduleInfo;
    }

    /**
     * 类型为0的广告位获取csj_un联盟广告，其他情况返回null
     * @param code 广告位
     * @param type 广告类型
     */
    public static AdModuleInfo getUnitedFeedAd(String code, int type) {
        // Both the requested type and the matched position's type must be 0; any other
        // combination, or an unknown code, gives null.
        if (type != 0) return null;
        if (AdSdkManager.getInstance().getAdConfig() == null) return null;
        AdConfigBean.PositionBean positionBean = findPosition(AdSdkManager.getInstance().getAdConfig().getPosition(), code);
        if (positionBean != null) {
            if (positionBean.getType() != 0) return null;
            return buildUnitedAd(positionBean, "csj_un");
        }
        return null;
    }

    /**
     * 根据类型和是否开启的动态配置来判断是否启用当前联盟
     */
    public static boolean isEnabled(int type, AdConfigBean.UnitedEnable unitedEnable) {
        boolean enabled = false;
        // Types outside 0 to 5 fall through every case and report disabled.
        switch (type) {
            case 0:
                if (unitedEnable.getFeedEnable() > 0) enabled = true;
                break;
            case 4:
                if (unitedEnable.getRewardEnable() > 0) enabled = true;
                break;
            case 1:
                if (unitedEnable.getSplashEnable() > 0) enabled = true;
                break;
            case 2:
                if (unitedEnable.getBannerEnable() > 0) enabled = true;
                break;
            case 3:
                if (unitedEnable.getInteractionEnable() > 0) enabled = true;
                break;
            case 5:
                if (unitedEnable.getFullscreenEnable() > 0) enabled = true;
                break;
        }
        return enabled;
    }

    /**
     * 构建联盟广告
     */
    public static AdModuleInfo buildUnitedAd(AdConfigBean.PositionBean position, String strategyType) {
        if (DeviceUtils.isBlank(strategyType)) return null;
        AdModuleInfo moduleInfo = null;
        String code = null;
        // Only "top_un" and "csj_un" read a code from the position; any other non-blank strategy
        // leaves code null and returns null.
        if (strategyType.equals("top_un")) {
            code = position.getTop_un();
        } else if (strategyType.equals("csj_un")) {
            code = position.getCsj_un();
        }
        if (!DeviceUtils.isBlank(code)) {
            // The strategy name itself becomes the channel of the AdModuleInfo, and render type is
            // fixed at 0.
            moduleInfo = new AdModuleInfo(code, strategyType, 0);
            if (!DeviceUtils.isBlank(position.getBoardName())) moduleInfo.setAdModuleName(position.getBoardName());
            if (!DeviceUtils.isBlank(position.getBoardToken())) moduleInfo.setAdModule(position.getBoardToken());
            if (!DeviceUtils.isBlank(position.getDesc())) moduleInfo.setDesc(position.getDesc());
        }
        return moduleInfo;
    }

    /**
     * 通过广告位置获取当前渠道的广告显示样式，按配置的比例随机命中，未命中或找不到广告位时返回0
     * @param strategyType 广告位
     * @param currentChannel 当前渠道
     */
    public static int getOriginalityStyle(String strategyType, String currentChannel) {
        int style = 0;
        int rate = 0;
        // Looks up the position by its code; a missing position, or a null channel, leaves the
        // style at 0.
        AdConfigBean.PositionBean wantPosition = findPosition(AdSdkManager.getInstance().getAdConfig().getPosition(), strategyType);
        if (wantPosition != null) {
            if (currentChannel != null) {
                if (currentChannel.equals("csj")) {
                    style = wantPosition.getOriginalities().getCsjStyle();
                    rate = wantPosition.getOriginalities().getCsj();
                } else if (currentChannel.equals("gdt")) {
                    style = wantPosition.getOriginalities().getGdtStyle();
                    rate = wantPosition.getOriginalities().getGdt();
                } else if (currentChannel.equals("dk")) {
                    style = wantPosition.getOriginalities().getDkStyle();
                    rate = wantPosition.getOriginalities().getDk();
                } else if (currentChannel.equals("official")) {
                    style = wantPosition.getOriginalities().getOfficialStyle();
                    rate = wantPosition.getOriginalities().getOfficial();
                } else if (currentChannel.equals("to")) {
                    style = wantPosition.getOriginalities().getToStyle();
                    rate = wantPosition.getOriginalities().getTo();
                } else if (currentChannel.equals("ks")) {
                    style = wantPosition.getOriginalities().getKsStyle();
                    rate = wantPosition.getOriginalities().getKs();
                } else if (currentChannel.equals("ow")) {
                    style = wantPosition.getOriginalities().getOwStyle();
                    rate = wantPosition.getOriginalities().getOw();
                }
                // The rate acts as a percentage: random is 0 to 99, so the configured style
                // survives when rate > random, e.g. rate 30 keeps it for random 0 to 29 (30% of
                // draws), and a rate of 100 or more always keeps it.
                if (rate > 0) {
                    int random = (int) (Math.random() * 100);
                    if (rate > random) style = style;
                    else style = 0;
                } else {
                    style = 0;
                }
            }
        }
        return style;
    }

    /**
     * 根据position配置生成对应广告
     */
    public static AdModuleInfo getPositionAd(AdConfigBean.PositionBean positionBean, int type) {
        AdModuleInfo moduleInfo = null;
        if (positionBean.getPriority2020() != null) {
            // Each call draws a new weighted channel from the position's own priority, without the
            // sequential newPriority step used by getAdByPriority.
            HashMap<String, String> contender = buildPriorityMap(positionBean.getPriority2020());
            // An empty weight map gives a null channel, which leads to getAdByChannel(null, type);
            // that matches no platform and returns null.
            String channel = pickWeighted(contender);
            String slotId = null;
            int renderType = 0;
            if (channel != null) {
                if (channel.equals("csj")) {
                    slotId = selectSlotId(channel, positionBean.getCsj(), type);
                    renderType = positionBean.getCsjRenderType();
                } else if (channel.equals("gdt")) {
                    slotId = selectSlotId(channel, positionBean.getGdt(), type);
                    renderType = positionBean.getGdtRenderType();
                } else if (channel.equals("official")) {
                    slotId = selectSlotId(channel, positionBean.getOfficial(), type);
                    renderType = positionBean.getOfficialRenderType();
                } else if (channel.equals("ks")) {
                    slotId = selectSlotId(channel, positionBean.getKs(), type);
                    renderType = positionBean.getKsRenderType();
                } else if (channel.equals("ow")) {
                    slotId = selectSlotId(channel, positionBean.getOw(), type);
                    renderType = positionBean.getOwRenderType();
                }
            }
            // "dk" and "to" have no slot branch above, so they always produce an AdModuleInfo with
            // a null slot id and render type 0, without consulting the platform lists.
            if (channel != null && (channel.equals("dk") || channel.equals("to"))) {
                moduleInfo = new AdModuleInfo(slotId, channel, renderType);
            } else {
                // When the position has no usable slot list for the chosen channel, the channel's
                // platform-level list is used instead.
                if (slotId == null) moduleInfo = getAdByChannel(channel, type);
                else moduleInfo = new AdModuleInfo(slotId, channel, renderType);
            }
        } else {
            moduleInfo = getAdByPriority(type);
        }
        // Token and description are copied only when the board name is non-blank, so a position
        // with a token but no name keeps neither.
        if (!DeviceUtils.isBlank(positionBean.getBoardName())) {
            if (moduleInfo != null) {
                if (!DeviceUtils.isBlank(positionBean.getBoardName())) moduleInfo.setAdModuleName(positionBean.getBoardName());
                if (!DeviceUtils.isBlank(positionBean.getBoardToken())) moduleInfo.setAdModule(positionBean.getBoardToken());
                if (!DeviceUtils.isBlank(positionBean.getDesc())) moduleInfo.setDesc(positionBean.getDesc());
            }
        }
        return moduleInfo;
    }

    /**
     * 判断当前联盟广告是否允许开启，目前总是允许
     */
    public static boolean isAllowed(int type, String channel) {
        return true;
    }

    /**
     * 生成保底广告
     * @param type 广告类型
     */
    public static AdModuleInfo createFallbackAd(int type, String channel) {
        // 找到指定渠道的平台配置
        AdModuleInfo moduleInfo = null;
        AdConfigBean.PlatformBean targetPlatformBean = null;
        // Repeats the null and empty checks on the configuration and platform list so that this
        // can be called without prior checks.
        if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getPlatform() != null && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (AdConfigBean.PlatformBean item : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                if (item.getChannel().equals(channel)) {
                    targetPlatformBean = item;
                    break;
                }
            }
        }
        // Uses the platform's raw slot string for the type, without the comma splitting of
        // selectSlotId, and fixes render type at 0; types outside 0 to 5 or a blank slot give
        // null.
        if (targetPlatformBean != null) {
            if (type == 4) {
                if (!DeviceUtils.isBlank(targetPlatformBean.getReward())) {
                    moduleInfo = new AdModuleInfo(targetPlatformBean.getReward(), channel, 0);
                }
            } else if (type == 0) {
                if (!DeviceUtils.isBlank(targetPlatformBean.getFeed())) {
                    moduleInfo = new AdModuleInfo(targetPlatformBean.getFeed(), channel, 0);
                }
            } else if (type == 3) {
                if (!DeviceUtils.isBlank(targetPlatformBean.getInteraction())) {
                    moduleInfo = new AdModuleInfo(targetPlatformBean.getInteraction(), channel, 0);
                }
            } else if (type == 5) {
                if (!DeviceUtils.isBlank(targetPlatformBean.getFullscreen())) {
                    moduleInfo = new AdModuleInfo(targetPlatformBean.getFullscreen(), channel, 0);
                }
            } else if (type == 1) {
                if (!DeviceUtils.isBlank(targetPlatformBean.getSplash())) {
                    moduleInfo = new AdModuleInfo(targetPlatformBean.getSplash(), channel, 0);
                }
            } else if (type == 2) {
                if (!DeviceUtils.isBlank(targetPlatformBean.getBanner())) {
                    moduleInfo = new AdModuleInfo(targetPlatformBean.getBanner(), channel, 0);
                }
            }
        }
        return moduleInfo;
    }

    /**
     * 获取除当前以外的csj、ks、gdt渠道集合
     * @param exceptChannel 排除的渠道
     */
    public static List<String> getChannelsExcept(String exceptChannel) {
        List<String> others = new ArrayList<>();
        if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getPlatform() != null && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (AdConfigBean.PlatformBean item : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                // Platforms are visited in configuration order, and a channel listed twice is
                // added twice, which doubles its chance in randomPick.
                if (item.getChannel().equals(exceptChannel)) continue;
                // Only csj, ks and gdt are eligible; every other channel is skipped.
                if (item.getChannel().equals("csj") || item.getChannel().equals("ks")) {
                    others.add(item.getChannel());
                } else if (item.getChannel().equals("gdt")) {
                    others.add(item.getChannel());
                }
            }
        }
        return others;
    }

    /**
     * 获取除当前以外的渠道，并随机选择一个渠道
     * @param exceptChannel 排除的渠道
     */
    public static String pickChannelExcept(String exceptChannel) {
        // A blank excluded channel returns null instead of listing every eligible channel.
        if (DeviceUtils.isBlank(exceptChannel)) return null;
        List<String> others = getChannelsExcept(exceptChannel);
        // Guards randomPick, which needs a non-empty list.
        if (others.size() == 0) return null;
        return randomPick(others);
    }

    /**
     * 获取平台ID
     * @param channel 渠道
     */
    public static String getPlatformId(String channel) {
        String result = null;
        if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getPlatform() != null && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            // The first platform with a matching channel supplies the id; null when nothing
            // matches or the configuration or platform list is missing or empty.
            for (AdConfigBean.PlatformBean item : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                if (item.getChannel().equals(channel)) {
                    result = item.getId();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same first-match lookup as getPlatformId, but it returns the platform's app key, and null
     * when the configuration, the platform list or a matching channel is absent.
     */
    public static String getAppKey(String channel) {
        String result = null;
        if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getPlatform() != null && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (AdConfigBean.PlatformBean item : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                if (item.getChannel().equals(channel)) {
                    result = item.getAppKey();
                    break;
                }
            }
        }
        return result;
    }

}
