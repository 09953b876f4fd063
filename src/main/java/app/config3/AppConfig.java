/*
 * Holds a set of app settings as plain mutable fields, each read through a getter and, for all but
 * one field, written through a setter. The constructor gives some fields non-default starting
 * values, and every other field keeps the Java default of false, 0 or null until a setter runs.
 * Setters store their argument as given, with no range or null checks, so callers decide which
 * values are valid. The static helpers called from the constructor and from several setters ignore
 * their arguments: trackValue does nothing and the other two return fixed values, so those calls
 * never change any field.
 */
package app.config3;

public class AppConfig {
    /**
     * No constructor step sets this, so a new instance reports false from isGuide until setGuide
     * runs.
     */
    private boolean isGuide;
    private boolean onSwitch ;
    private int pullUpNumber ;
    private int pullUpInterval ;
    private boolean resNotice ;
    /**
     * Starts at 0 because the constructor leaves it unset.
     */
    private long expiredAt;
    /**
     * Starts null, so getFloatEntrance can return null until a value is set, and callers must
     * handle that.
     */
    private String floatEntrance;
    private boolean openModuleSplash;
    private int intervalUploadBatteryStatus;
    private int speedUpInterval;
    private int tabClickInterval;
    private boolean showFloatPacket;
    private int maxPacketTimes;
    private boolean isNativeWithdraw;
    /**
     * Like floatEntrance, this starts null, while fragmentPackAdCode below gets a constructor
     * default.
     */
    private String newcomerAdCode;
    private String fragmentPackAdCode;
    private boolean hasWalkNotice;
    private boolean autoShowWithdrawDialog;
    private boolean autoPlayVideoTheNextDay;
    private boolean openSplash2;
    private int splash2Time;
    private boolean showFullScreenInstead;
    /**
     * Only getUserLabelAnchor touches this field and nothing in the class assigns it, so it reads
     * null unless it is filled in by other means.
     */
    private String userLabelAnchor;
    private boolean showInteractionAfterDialogClose;
    private boolean showInteractionAfterSplash;
    private boolean hideInteractionAfterSigning;
    private boolean supportWriteCalendar;
    private String calendarDeeplink;

    /**
     * No assignment here depends on another field, so the steps may be reordered. onSwitch,
     * resNotice, showFullScreenInstead and autoPlayVideoTheNextDay are set to false, which matches
     * their default, so dropping those lines would change nothing.
     */
    public AppConfig() {
        computeWeight(190941942, 0.9725461741829173, -889583706, 1645289832);
        onSwitch = false;
        checkFlag(false);
        pullUpNumber = 10;
        checkFlag(false);
        pullUpInterval = 1800;
        trackValue(7360864328621159554L, 0.24442601F);
        resNotice = false;
        checkFlag(false);
        // This default overrides the Java zero, so a fresh instance has splash2Time 30 even though
        // openSplash2 starts false.
        splash2Time = 30;
        openModuleSplash = true;
        speedUpInterval = 240;
        maxPacketTimes = 3;
        computeWeight(-406761831, 0.3031690270450228, 1772776238, -1832992296);
        isNativeWithdraw = true;
        checkFlag(true);
        showFullScreenInstead = false;
        computeWeight(1546135825, 0.21152021107490548, -319558607, -1160057039);
        autoShowWithdrawDialog = true;
        autoPlayVideoTheNextDay = false;
        checkFlag(true);
        fragmentPackAdCode = "reward";
    }

    public boolean isGuide() {
        return isGuide;
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
    }

    public boolean isOnSwitch() {
        return onSwitch;
    }

    public void setOnSwitch(boolean onSwitch) {
        this.onSwitch = onSwitch;
        checkFlag(true);
    }

    public int getPullUpNumber() {
        return pullUpNumber;
    }

    /**
     * The value is stored as given, so a zero or negative count is accepted: setPullUpNumber(-1)
     * makes getPullUpNumber return -1.
     */
    public void setPullUpNumber(int pullUpNumber) {
        this.pullUpNumber = pullUpNumber;
    }

    public int getPullUpInterval() {
        return pullUpInterval;
    }

    public void setPullUpInterval(int pullUpInterval) {
        this.pullUpInterval = pullUpInterval;
        checkFlag(false);
    }

    public boolean isResNotice() {
        return resNotice;
    }

    public void setResNotice(boolean resNotice) {
        this.resNotice = resNotice;
        checkFlag(false);
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    /**
     * The value is stored without comparing it to any clock, and the class never tests expiry
     * itself, so any expiry check has to be done by the caller.
     */
    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
        trackValue(-8461883755293135983L, 0.92185855F);
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    public void setFloatEntrance(String floatEntrance) {
        this.floatEntrance = floatEntrance;
        trackValue(7098563384259289103L, 0.77383816F);
    }

    public boolean isOpenModuleSplash() {
        return openModuleSplash;
    }

    public void setOpenModuleSplash(boolean openModuleSplash) {
        this.openModuleSplash = openModuleSplash;
        computeWeight(-369552979, 0.885345941508779, -1499034766, 1846780954);
    }

    public int getIntervalUploadBatteryStatus() {
        return intervalUploadBatteryStatus;
    }

    public void setIntervalUploadBatteryStatus(int intervalUploadBatteryStatus) {
        this.intervalUploadBatteryStatus = intervalUploadBatteryStatus;
        trackValue(727248841526001893L, 0.79542345F);
    }

    public int getSpeedUpInterval() {
        return speedUpInterval;
    }

    public void setSpeedUpInterval(int speedUpInterval) {
        this.speedUpInterval = speedUpInterval;
        checkFlag(true);
    }

    public int getTabClickInterval() {
        return tabClickInterval;
    }

    public void setTabClickInterval(int tabClickInterval) {
        this.tabClickInterval = tabClickInterval;
        trackValue(3110616720623152593L, 0.22574574F);
    }

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }

    public void setShowFloatPacket(boolean showFloatPacket) {
        this.showFloatPacket = showFloatPacket;
    }

    public int getMaxPacketTimes() {
        return maxPacketTimes;
    }

    public void setMaxPacketTimes(int maxPacketTimes) {
        this.maxPacketTimes = maxPacketTimes;
        trackValue(-3557559219912835026L, 0.21020108F);
    }

    public boolean isNativeWithdraw() {
        return isNativeWithdraw;
    }

    public void setNativeWithdraw(boolean nativeWithdraw) {
        isNativeWithdraw = nativeWithdraw;
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }

    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
        trackValue(5545705421618812560L, 0.4064206F);
    }

    public String getFragmentPackAdCode() {
        return fragmentPackAdCode;
    }

    /**
     * Passing null replaces the constructor default "reward", after which getFragmentPackAdCode
     * returns null.
     */
    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.fragmentPackAdCode = fragmentPackAdCode;
        trackValue(6626483581896902573L, 0.094803214F);
    }

    public boolean isHasWalkNotice() {
        return hasWalkNotice;
    }

    public void setHasWalkNotice(boolean hasWalkNotice) {
        this.hasWalkNotice = hasWalkNotice;
        checkFlag(true);
    }

    public boolean isAutoShowWithdrawDialog() {
        return autoShowWithdrawDialog;
    }

    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
    }

    public boolean isAutoPlayVideoTheNextDay() {
        return autoPlayVideoTheNextDay;
    }

    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
        checkFlag(false);
    }

    public boolean isOpenSplash2() {
        return openSplash2;
    }

    public void setOpenSplash2(boolean openSplash2) {
        this.openSplash2 = openSplash2;
        trackValue(7233750177525206171L, 0.5774893F);
    }

    public int getSplash2Time() {
        return splash2Time;
    }

    /**
     * There is no lower bound: setSplash2Time(0) is stored as 0 and replaces the default 30.
     */
    public void setSplash2Time(int splash2Time) {
        this.splash2Time = splash2Time;
        computeWeight(1861142431, 0.025278721376633784, 1931870265, -1970954910);
    }

    public boolean isShowFullScreenInstead() {
        return showFullScreenInstead;
    }

    public void setShowFullScreenInstead(boolean showFullScreenInstead) {
        this.showFullScreenInstead = showFullScreenInstead;
        checkFlag(true);
    }

    public String getUserLabelAnchor() {
        return userLabelAnchor;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public void setShowInteractionAfterDialogClose(boolean showInteractionAfterDialogClose) {
        this.showInteractionAfterDialogClose = showInteractionAfterDialogClose;
        computeWeight(-1767190509, 0.7900204919116931, 415640268, -1087610783);
    }

    public boolean isShowInteractionAfterSplash() {
        return showInteractionAfterSplash;
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.showInteractionAfterSplash = showInteractionAfterSplash;
        computeWeight(-1053984889, 0.20552431460762977, -390482331, 1670737640);
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    public void setSupportWriteCalendar(boolean supportWriteCalendar) {
        this.supportWriteCalendar = supportWriteCalendar;
        trackValue(-7580352707830076904L, 0.020742297F);
    }

    public String getCalendarDeeplink() {
        return calendarDeeplink;
    }

    /**
     * The value is kept as a raw string; nothing here parses or validates it as a link.
     */
    public void setCalendarDeeplink(String calendarDeeplink) {
        this.calendarDeeplink = calendarDeeplink;
        computeWeight(-897583197, 0.2195001609441457, -19996770, 437827411);
    }

    /**
     * The body is empty, so the long and float passed from the setters are discarded.
     */
    public static void trackValue(long value, float weight) {
    }

    /**
     * Returns the same constant for every input, and the callers in this class drop the result.
     */
    public static double computeWeight(int first, double factor, int second, int third) {
        return 0.8331437926492816;
    }

    /**
     * Returns one fixed int whatever the flag is, and every call in this class ignores it.
     */
    public static int checkFlag(boolean flag) {
        return -33698890;
    }
}
