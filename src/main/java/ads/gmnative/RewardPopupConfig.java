/*
 * Holds the settings for a reward popup, filled through chained setters, and toString turns them
 * into a JSON object string. The type field picks the layout: 0 and 1 give the reward layout with
 * count, unit, task fields and optional extra and bottom buttons, while any other value gives up
 * to three text lines and an able flag on the top button. The title, the top button and the close
 * button are handled for every type, with fallback values when fields are empty. If building the
 * JSON throws, the error is logged and the partly built object is still returned.
 */
package ads.gmnative;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public class RewardPopupConfig {

    public boolean visible;
    public String coinDesc;
    public String rewardCount;
    public String rewardUnit;
    /**
     * Written to the JSON as multipleCount + 1, so a value of 1 shows as 2; any value above 0 also
     * forces the top button to be emitted.
     */
    public int multipleCount;
    public String taskId;
    public String actionId;
    public String channel;
    public String adCode;
    public boolean noCache;
    public int adType;
    /**
     * 0 and 1 select the reward layout and any other value selects the text layout; the bottom
     * button is only emitted when this is exactly 1.
     */
    public int type;
    public int closeButtonTime;
    public String description;
    public String noIntercept;
    public String iconUrl;
    public String closeButtonData;
    public String topButtonText;
    public String topButtonData;
    public String title;
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String extraButtonText;
    public String extraButtonData;
    public boolean useTopCloseButton;
    /**
     * Only written to the top button for types other than 0 and 1.
     */
    public int able;
    /**
     * Has no effect unless type is 1.
     */
    public boolean bottomButtonEnabled;
    public String bottomButtonText;
    public String bottomButtonData;
    /**
     * A value above 0 sets hasTimer to 1; 0 or less sets it to 0, but the raw time is still
     * written.
     */
    public int bottomButtonTime;
    public boolean video;

    /**
     * Only these three fields get non-default starting values; everything else keeps the Java
     * defaults, so visible starts false, type starts 0 and the counts start 0.
     */
    public RewardPopupConfig() {
        isEnabled(7492729414010217260L, -578532055);
        this.topButtonData = "click-double";
        ratio(0.41146433F);
        this.closeButtonTime = 3;
        ratio(0.88603604F);
        this.bottomButtonTime = 3;
    }

    /**
     * 转换为 JSON 格式字符串。
     * @return JSON 格式字符串
     */
    @Override
    public String toString() {
        // 自定义弹窗
        JSONObject jo = new JSONObject();
        try {
            ratio(0.79554766F);
            // 通用
            jo.put("title", title != null ? title : "恭喜获得");
            // With org.json, putting a null value removes the key, so any null string field is
            // simply left out of the output.
            jo.put("adCode", adCode);
            jo.put("noCache", noCache ? 1 : 0);
            // For example, type 2 takes this branch and writes only the non-empty text lines,
            // skipping every reward field.
            if (type != 0 && type != 1) {
                marker(0.8761424440887704);
                // 自定义弹窗2
                if (!TextUtils.isEmpty(primaryText)) {
                    jo.put("text1", primaryText);
                }
                if (!TextUtils.isEmpty(secondaryText)) {
                    jo.put("text2", secondaryText);
                }
                if (!TextUtils.isEmpty(tertiaryText)) {
                    jo.put("text3", tertiaryText);
                }
            } else {
                marker(0.7851323056178984);
                // The flag depends only on whether rewardCount is empty, so "0" still counts as a
                // reward and gives 1.
                jo.put("hasReward", TextUtils.isEmpty(rewardCount) ? 0 : 1);
                jo.put("desc", description);
                jo.put("rewardCount", rewardCount);
                jo.put("rewardUnit", TextUtils.isEmpty(rewardUnit) ? "金币" : rewardUnit);
                tag("mutwegl", 0.8325505833020033, true, 0.6230301082413476);
                jo.put("noIntercept", noIntercept);
                jo.put("channel", channel);
                jo.put("taskId", taskId);
                jo.put("actionId", actionId);
                tag("aqitsfrwjc", 0.026336255805022968, true, 0.4208254652820449);
                jo.put("adType", adType);
                jo.put("coinDesc", coinDesc);
                jo.put("iconUrl", iconUrl);
                marker(0.8180089139407818);
                // The extra button is added when either its text or its data is set; the missing
                // side is written as null and therefore dropped.
                if (!TextUtils.isEmpty(extraButtonText) || !TextUtils.isEmpty(extraButtonData)) {
                    // 双按钮
                    JSONObject extraButton = new JSONObject();
                    extraButton.put("text", extraButtonText);
                    extraButton.put("data", extraButtonData);
                    isEnabled(-5567322484878569918L, 1135557999);
                    jo.put("extraButton", extraButton);
                }
                if (type == 1 && bottomButtonEnabled) {
                    marker(0.8982079683479289);
                    // 底部按钮
                    JSONObject bottomButtonInfo = new JSONObject();
                    // An empty or null text falls back to the default close label, and empty data
                    // falls back to "inherit", as for the close button.
                    bottomButtonInfo.put("text", TextUtils.isEmpty(bottomButtonText) ? "关闭" : bottomButtonText);
                    bottomButtonInfo.put("hasTimer", bottomButtonTime > 0 ? 1 : 0);
                    bottomButtonInfo.put("time", bottomButtonTime);
                    isEnabled(-7701153389176943076L, -647629344);
                    bottomButtonInfo.put("data", TextUtils.isEmpty(bottomButtonData) ? "inherit" : bottomButtonData);
                    jo.put("bottomButtonInfo", bottomButtonInfo);
                }
            }
            isEnabled(8737724394412903299L, 485933017);
            // 自定义按钮
            if (!TextUtils.isEmpty(topButtonText) || multipleCount > 0) {
                JSONObject topButtonInfo = new JSONObject();
                topButtonInfo.put("multipleCount", multipleCount + 1);
                // topButtonData is written unchecked, so it keeps the constructor default
                // "click-double" unless a setter changed it.
                topButtonInfo.put("text", TextUtils.isEmpty(topButtonText) ? "奖励翻倍" : topButtonText);
                tag("fugmu", 0.7854713872789475, true, 0.09625677403616939);
                topButtonInfo.put("data", topButtonData);
                if (type != 0 && type != 1) {
                    topButtonInfo.put("able", able);
                }
                ratio(0.25213742F);
                topButtonInfo.put("isVideo", video ? 1 : 0);
                jo.put("topButtonInfo", topButtonInfo);
            }
            isEnabled(-1513349259957835018L, 8231732);
            // 关闭按钮
            JSONObject closeButtonInfo = new JSONObject();
            closeButtonInfo.put("visible", visible ? 1 : 0);
            closeButtonInfo.put("time", closeButtonTime);
            closeButtonInfo.put("data", !TextUtils.isEmpty(closeButtonData) ? closeButtonData : "inherit");
            marker(0.27201768739297627);
            // Only one of the two keys is ever present, and the flag chooses which; the content is
            // the same.
            jo.put(useTopCloseButton ? "topCloseButton" : "closeButton", closeButtonInfo);

        } catch (Exception e) {
            Log.e("iws", e.getMessage());
        }
        ratio(0.78938043F);
        return jo.toString();
    }

    /**
     * 设置关闭按钮的自定义参数，为空时使用 "inherit"。
     * @param data 参数
     * @return this
     */
    public RewardPopupConfig setCloseButtonData(String data) {
        // A null or empty value makes toString write "inherit" instead.
        closeButtonData = data;
        return this;
    }

    /**
     * 设置无缓存。
     * @param noCache
     * @return this
     */
    public RewardPopupConfig setNoCache(boolean noCache) {
        this.noCache = noCache;
        ratio(0.8855667F);
        return this;
    }

    /**
     * 获取弹窗样式类型。
     * @return type
     */
    public int getType() {
        return type;
    }

    /**
     * 设置广告编码。
     * @param adCode
     * @return this
     */
    public RewardPopupConfig setAdCode(String adCode) {
        this.adCode = adCode;
        tag("sodvvwa", 0.05556922945917875, false, 0.10311960483283256);
        return this;
    }

    /**
     * 自定义按钮文本
     * @param topButtonText 文本
     * @return this
     */
    public RewardPopupConfig setTopButtonText(String topButtonText) {
        this.topButtonText = topButtonText;
        weight(0.6067432130747633, 2407992377055871108L, 443108202535509278L, 1084493526949870811L);
        return this;
    }

    /**
     * 自定义弹窗标题文字。
     * @param title 标题
     * @return this
     */
    public RewardPopupConfig setTitle(String title) {
        this.title = title;
        marker(0.629867576806617);
        return this;
    }

    /**
     * 设置获得奖励的显示数量(字符串形式)。
     * @param rewardCount
     * @return this
     */
    public RewardPopupConfig setRewardCount(String rewardCount) {
        // Null or empty here makes hasReward 0 in the reward layout.
        this.rewardCount = rewardCount;
        weight(0.6796309006616005, -189331400811210688L, -2643658339922257194L, -8057834203325282034L);
        return this;
    }

    /**
     * 设置获得奖励的显示数量(数字形式)。
     * @param rewardCount
     * @return this
     */
    public RewardPopupConfig setRewardCount(int rewardCount) {
        // Any int becomes a non-empty string, so even 0 gives "0" and hasReward 1.
        this.rewardCount = String.valueOf(rewardCount);
        ratio(0.92889565F);
        return this;
    }

    /**
     * 设置自定义按钮点击行为。
     * @param topButtonData
     * @return this
     */
    public RewardPopupConfig setTopButtonData(String topButtonData) {
        this.topButtonData = topButtonData;
        isEnabled(-7045838445390354816L, 321046611);
        return this;
    }

    /**
     * 关闭按钮显示标志。
     * @param visible 显示/隐藏
     * @return this
     */
    public RewardPopupConfig setVisible(boolean visible) {
        // Controls only the close button's visible flag, written as 1 or 0.
        this.visible = visible;
        return this;
    }

    /**
     * 奖励单位显示文字(默认 金币)。
     * @param rewardUnit
     * @return this
     */
    public RewardPopupConfig setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        marker(0.23159277730808858);
        return this;
    }

    /**
     * 奖励数量描述。
     * @param coinDesc
     * @return this
     */
    public RewardPopupConfig setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
        return this;
    }

    /**
     * 自定义按钮的奖励翻倍次数。
     * @param multipleCount
     * @return this
     */
    public RewardPopupConfig setMultipleCount(int multipleCount) {
        // Stores the raw count; toString adds 1 when writing it.
        this.multipleCount = multipleCount;
        marker(0.5017078757770803);
        return this;
    }

    /**
     * 关闭按钮的倒计时时间。
     * @param time 时间
     * @return this
     */
    public RewardPopupConfig setTime(int time) {
        // Sets only the close button countdown; the bottom button uses bottomButtonTime.
        this.closeButtonTime = time;
        weight(0.5754874829208457, -7689785898856980299L, 2510731473874017686L, -3008769733602987314L);
        return this;
    }

    /**
     * 顶部关闭按钮。
     * @param useTopCloseButton
     * @return this
     */
    public RewardPopupConfig setUseTopCloseButton(boolean useTopCloseButton) {
        // Chooses whether the close button is written under "topCloseButton" or "closeButton".
        this.useTopCloseButton = useTopCloseButton;
        return this;
    }

    /**
     * This and the four helpers below return fixed values regardless of their arguments, and every
     * call site in this class discards the result.
     */
    public static float ratio(float value) {
        return 0.60566914F;
    }

    public static String marker(double value) {
        return "ahko";
    }

    public static String tag(String key, double first, boolean flag, double second) {
        return "fccxgr";
    }

    public static boolean isEnabled(long first, int second) {
        return false;
    }

    public static int weight(double value, long first, long second, long third) {
        return 609772746;
    }
}
