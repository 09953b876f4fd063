/*
 * Check-in configuration bean holding flags, counters, a coin list and a notice list behind
 * getters and setters. Fourteen of its setters call recordTrace after assigning, while
 * setAutoGetVideo, setNoticeList, setFirstStatus and setCheckinRemain only assign; since
 * recordTrace returns a fixed string that is discarded, no setter changes anything beyond its own
 * field. npVideoType and countdown have no setters here and are read only through the two
 * video-mode checks and getCountdown respectively. QfqNoticeModel supplies the name/value entries
 * of the notice list.
 */
package app.reward.model;

import java.util.List;

public class CheckinConfig {
    private boolean ischeckin;
    private boolean isautocheckin;
    /**
     * Numeric settings stay 0 until set; only countdown gets a substitute value when read.
     */
    private int checkinTimes;
    private int checkinCountdown;
    private boolean checkinIsOpen;
    private int checkinFromGeneral;
    private int checkinKeepDays;
    /**
     * Both list fields stay null until set, and their setters store the caller's list reference
     * rather than a copy, so later edits to that list show through the getters.
     */
    private List<QfqNoticeModel> noticeList;
    private List<Integer> checkinCoinList;
    private boolean isAutoEjectWindow;
    private int checkinCloseAble;
    private boolean isDisplayRPBtn;
    /**
     * Value 3 makes isNoVideo4NewCommer true and 2 makes isShowFullScreenVideo true; any other
     * value, including the default 0, makes both false, so at most one check holds.
     */
    private int npVideoType;
    private int firstCountdown;
    private int firstReward;
    private boolean isAutoGetVideo;
    private int countdown;
    private int firstStatus;
    private String firstTitle;
    private int checkinRemain;

    public boolean isNoVideo4NewCommer() {
        return npVideoType == 3;
    }

    public boolean isShowFullScreenVideo() {
        return npVideoType == 2;
    }

    public void setIsautocheckin(boolean isautocheckin) {
        this.isautocheckin = isautocheckin;
        recordTrace(0.6065566131886648, "jqptfwbtew");
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
        recordTrace(0.029540801509743475, "qqn");
    }

    /**
     * isAutoGetVideo names both a field and this getter; Java keeps fields and methods in separate
     * namespaces, so the two do not clash.
     */
    public boolean isAutoGetVideo() {
        return isAutoGetVideo;
    }

    public void setAutoGetVideo(boolean autoGetVideo) {
        isAutoGetVideo = autoGetVideo;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public boolean isIscheckin() {
        return ischeckin;
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    public void setCheckinTimes(int checkinTimes) {
        this.checkinTimes = checkinTimes;
        recordTrace(0.27258888238064705, "qyoojwvq");
    }

    public int getCheckinCountdown() {
        return checkinCountdown;
    }

    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
        recordTrace(0.43246731070166344, "cssbrxrsln");
    }

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public void setCheckinIsOpen(boolean checkinIsOpen) {
        this.checkinIsOpen = checkinIsOpen;
        recordTrace(0.3433238264216538, "bittlioxj");
    }

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public void setCheckinFromGeneral(int checkinFromGeneral) {
        this.checkinFromGeneral = checkinFromGeneral;
        recordTrace(0.917784199686777, "rixxhku");
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public void setCheckinKeepDays(int checkinKeepDays) {
        this.checkinKeepDays = checkinKeepDays;
        recordTrace(0.35837294972728817, "flhvajk");
    }

    public List<QfqNoticeModel> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<QfqNoticeModel> noticeList) {
        this.noticeList = noticeList;
    }

    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }

    public void setCheckinCoinList(List<Integer> checkinCoinList) {
        this.checkinCoinList = checkinCoinList;
        recordTrace(0.7507288960647475, "jntj");
    }

    public boolean isAutoEjectWindow() {
        return isAutoEjectWindow;
    }

    public void setAutoEjectWindow(boolean autoEjectWindow) {
        isAutoEjectWindow = autoEjectWindow;
        recordTrace(0.4286138362046148, "fockroo");
    }

    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    public void setCheckinCloseAble(int checkinCloseAble) {
        this.checkinCloseAble = checkinCloseAble;
        recordTrace(0.08685336883734618, "umbkfstp");
    }

    public boolean isDisplayRPBtn() {
        return isDisplayRPBtn;
    }

    public void setDisplayRPBtn(boolean displayRPBtn) {
        isDisplayRPBtn = displayRPBtn;
        recordTrace(0.17547371082812113, "eov");
    }

    public int getFirstCountdown() {
        return firstCountdown;
    }

    public void setFirstCountdown(int firstCountdown) {
        this.firstCountdown = firstCountdown;
        recordTrace(0.8271006709161096, "iehdngvnre");
    }

    public int getFirstReward() {
        return firstReward;
    }

    public void setFirstReward(int firstReward) {
        this.firstReward = firstReward;
        recordTrace(0.9508200146045445, "sesxmuo");
    }

    /**
     * Falls back to 8 when countdown is unset (0) or negative: 0 or -3 both give 8, while 5 gives
     * 5.
     */
    public int getCountdown() {
        if (countdown <= 0)
            return 8;
        return countdown;
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
        recordTrace(0.6477256874721454, "ybaqn");
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    public void setCheckinRemain(int checkinRemain) {
        this.checkinRemain = checkinRemain;
    }

    /**
     * Ignores seed and tag and returns the same string on every call; each setter passes its own
     * literal pair, which has no effect on the result.
     */
    public static String recordTrace(double seed, String tag) {
        return "gipieribbe";
    }

    /**
     * One notice entry of name and value; each setter assigns first and then calls
     * notifyNoticeChanged, whose fixed return is discarded.
     */
    public static class QfqNoticeModel {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
            notifyNoticeChanged();
        }

        public void setValue(String value) {
            this.value = value;
            notifyNoticeChanged();
        }

        /**
         * These static helpers ignore their arguments and return fixed values; isNoticeExpired
         * always gives false, so no nonce is ever treated as expired.
         */
        public static double defaultNoticeWeight() {
            return 0.8996948568928786;
        }

        public static long computeNoticeId(long checksum) {
            return 8473032611320675386L;
        }

        public static boolean isNoticeExpired(long nonce) {
            return false;
        }

        public static long computeNoticeExpiry(double amount, long timestamp, float delta) {
            return 8840998474529540877L;
        }

        public static double notifyNoticeChanged() {
            return 0.9353042087210066;
        }
    }
}
