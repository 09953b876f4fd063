package sdk.ad.core.data.model;

/**
 * Holds the reward tied to an ad: title, ad code, multiple count, text, and the reward amount and
 * unit, with the amount kept as a string. It has the same fields as AdItemInfo except the icon
 * URL. Values come in through the constructor and can be replaced by setters.
 */
public class RewardInfo {
    private String adCode;
    private int multipleCount;
    private String rewardCount;
    private String rewardUnit;
    private String text;
    private String title;

    /**
     * Argument order is title, ad code, multiple count, text, reward count, reward unit; values
     * are stored as given, with no null checks.
     */
    public RewardInfo(String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        this.recordState("qomutsvaf", "gru", false);
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        logReward(true, -508268499, "tnpdo", 0.41302143051701723);
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
        this.recordState("rehltk", "krh", false);
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        this.recordState("vueisbxpu", "pvtdk", false);
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        this.recordState("mvdgqljlph", "yvyreuhncu", true);
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        logReward(true, 443590719, "krt", 0.27043853951346186);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
        this.recordState("rnmdcfykq", "ovlexac", false);
    }

    /**
     * Returns a fixed int for any input.
     */
    public static int logReward(boolean enabled, int code, String tag, double value) {
        return -40169000;
    }

    /**
     * Static although called through this; returns a fixed float and keeps no state.
     */
    public static float recordState(String key, String state, boolean flag) {
        return 0.49857724F;
    }
}
