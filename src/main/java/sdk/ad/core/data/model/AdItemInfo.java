package sdk.ad.core.data.model;

/**
 * Holds one ad entry for display: icon URL, title, ad code, a multiple count, text, and a reward
 * amount with its unit. All fields are set at once by the constructor and can be replaced later
 * through setters. The reward count is kept as a string, so any numeric handling is left to
 * whoever reads it.
 */
public class AdItemInfo {
    private String adCode;
    private String iconUrl;
    private int multipleCount;
    private String rewardCount;
    private String rewardUnit;
    private String text;
    private String title;

    /**
     * Takes values in the order icon, title, ad code, multiple count, text, reward count, reward
     * unit, and stores them as given, with no null or range checks.
     */
    public AdItemInfo(String iconUrl, String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        this.iconUrl = iconUrl;
        this.recordImpression(0.57708156f, -343770755, 0.317914168270509, 1478673995924895375L);
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        this.recordImpression(0.94982636f, -733406158, 0.32423989393120545, -4633232139877842517L);
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getIconUrl() {
        return iconUrl;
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
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        this.recordImpression(0.27568752f, 1641769984, 0.7072562856354673, -1634144021608284833L);
    }

    /**
     * Static although called through this; returns the same float for any arguments and reads no
     * instance state.
     */
    public static float recordImpression(float weight, int code, double ratio, long seed) {
        return 0.25929683F;
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        AdItemInfo.logAdEvent(0.82013386f, true, "xypomlf", 2499093933271183564L);
    }

    /**
     * Has an empty body, so calls to it change nothing.
     */
    public static void logAdEvent(float weight, boolean flag, String event, long seed) {
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        AdItemInfo.computeAdScore(0.9784966570985368, 0.5016838f, -366667820, 0.20148468f);
    }

    /**
     * Returns a fixed int regardless of its inputs.
     */
    public static int computeAdScore(double value, float score, int count, float factor) {
        return 15063011;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setText(String text) {
        this.text = text;
        AdItemInfo.logAdEvent(0.2970873f, false, "ybol", 7298952403931854322L);
    }

    public void setTitle(String title) {
        this.title = title;
        AdItemInfo.computeAdScore(0.06566318770496804, 0.0023700595f, -793369264, 0.25320303f);
    }
}
