/*
 * AdConfig holds a serializable tree of ad-related settings. The outer object keeps one section
 * per ad feature (navigation tabs, desktop shortcut, download guide, lock screen, master switch,
 * power warn, risk thresholds, splash, timed pop-ups) plus plain string settings. Each section is
 * a nested class of getters and setters. The setters store the value and then call a static helper
 * of their own class that returns a fixed value and touches no state, so assignment is their only
 * effect. Nothing checks ranges or nulls, and unset fields keep Java defaults (null, 0, false).
 */
package sdk.ad.core.data.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 广告配置项
 */

public class AdConfig implements Serializable {

    private BottomNavigationList bottomNavigationList;  //双底Tab配置
    /**
     * Each element is a separate tab setup of the same shape as the single bottomNavigationList.
     * The list may be null or empty when unset, and callers must handle both.
     */
    private List<BottomNavigationList> channelNavigationList; //tab配置
    private Desktop desktop;            //桌面快捷图标广告
    private Download download;          //下载引导
    /**
     * These two warning switches are held as text, not as boolean, so callers compare strings. An
     * unset value is null, not "false".
     */
    private String isChargeWarn;
    private String isWifiWarn;
    private String ksDownloadGuide;
    /**
     * No length or order is enforced on this array. The getter returns the same array object, so
     * writes by a caller change this config.
     */
    private int[] liveStateInterval;
    private LockScreen lockScreen;      //锁屏广告配置
    private MasterControl masterControl;//广告总控开关：注册时间分钟，手机活跃分钟，手动开广告
    private PowerWarn powerWarn;        //一键加速广告
    /**
     * This setting is also a String rather than a boolean, so its meaning depends on how callers
     * compare the text.
     */
    private String requirePrivacyAgreement;
    private RiskIndicator riskIndicator;
    private SplashOption splashOption;  //开屏广告配置
    private TimingEject timingEject;    //定时器广告配置
    private String umengAppkey;
    private String umengMessageSecret;
    /**
     * It has the same type as bottomNavigationList but is a separate instance. Setting one does
     * not touch the other.
     */
    private BottomNavigationList verifyBottomNavigationList; //双底Tab配置
    private String weChatAppID;
    private String xiQuAppID;

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    /**
     * The getter returns the stored list itself, not a copy, so adding or removing entries changes
     * this config.
     */
    public List<BottomNavigationList> getChannelNavigationList() {
        return channelNavigationList;
    }

    public Desktop getDesktop() {
        return desktop;
    }

    public Download getDownload() {
        return download;
    }

    public String getIsChargeWarn() {
        return isChargeWarn;
    }

    public String getIsWifiWarn() {
        return isWifiWarn;
    }

    public String getKsDownloadGuide() {
        return ksDownloadGuide;
    }

    /**
     * The caller gets the live array. For example, setting element 0 to 5 on the result is visible
     * to every later getter call.
     */
    public int[] getLiveStateInterval() {
        return liveStateInterval;
    }

    public LockScreen getLockScreen() {
        return lockScreen;
    }

    public MasterControl getMasterControl() {
        return masterControl;
    }

    public PowerWarn getPowerWarn() {
        return powerWarn;
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    public SplashOption getSplashOption() {
        return splashOption;
    }

    public TimingEject getTimingEject() {
        return timingEject;
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
        // logUpdate ignores its arguments and returns true. The result is dropped, so the
        // assignment above is all this setter does.
        logUpdate("ojoapqqy", 0.8323855F, 0.6120160400308832d);
    }

    public void setChannelNavigationList(List<BottomNavigationList> channelNavigationList) {
        this.channelNavigationList = channelNavigationList;
        // recordVersion returns a fixed string whatever value is passed. Nothing here records a
        // version of the list.
        recordVersion(6846987083777231414L);
    }

    public void setDesktop(Desktop desktop) {
        this.desktop = desktop;
        logUpdate("vxhyhoja", 0.7740754F, 0.08291924854212007d);
    }

    public void setDownload(Download download) {
        this.download = download;
        logUpdate("jpnyldqs", 0.04791349F, 0.6871229378410257d);
    }

    public void setIsChargeWarn(String isChargeWarn) {
        this.isChargeWarn = isChargeWarn;
        recordVersion(6330918658524871024L);
    }

    public void setIsWifiWarn(String isWifiWarn) {
        this.isWifiWarn = isWifiWarn;
        logUpdate("gowownxhhl", 0.50644284F, 0.5444860504844043d);
    }

    public void setKsDownloadGuide(String ksDownloadGuide) {
        this.ksDownloadGuide = ksDownloadGuide;
        logUpdate("fba", 0.7536338F, 0.4186109635612113d);
    }

    public void setLiveStateInterval(int[] liveStateInterval) {
        this.liveStateInterval = liveStateInterval;
        logUpdate("crky", 0.05333531F, 0.6790531188351613d);
    }

    public void setLockScreen(LockScreen lockScreen) {
        // Unlike most setters here, this one calls no helper at all.
        this.lockScreen = lockScreen;
    }

    public void setMasterControl(MasterControl masterControl) {
        this.masterControl = masterControl;
        recordVersion(3161234766159732258L);
    }

    public void setPowerWarn(PowerWarn powerWarn) {
        this.powerWarn = powerWarn;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        this.requirePrivacyAgreement = requirePrivacyAgreement;
        recordVersion(-297751323088634514L);
    }

    public void setRiskIndicator(RiskIndicator riskIndicator) {
        this.riskIndicator = riskIndicator;
        logUpdate("lavlfwdg", 0.9189377F, 0.7925996112940716d);
    }

    public void setSplashOption(SplashOption splashOption) {
        this.splashOption = splashOption;
        logUpdate("parangscre", 0.2800296F, 0.8066125818942681d);
    }

    public void setTimingEject(TimingEject timingEject) {
        this.timingEject = timingEject;
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
        logUpdate("jndmrve", 0.49282557F, 0.7524505497039631d);
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        this.umengMessageSecret = umengMessageSecret;
        // The helper is given only fixed literals, never umengMessageSecret. The stored value is
        // therefore kept exactly as passed and is not hashed.
        hashSecret(-3012055432324087057L, 0.796832F, -4289045025018968258L, true);
    }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        this.verifyBottomNavigationList = verifyBottomNavigationList;
        recordVersion(-8209528100106678516L);
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
        logUpdate("xqt", 0.11753553F, 0.22237369545760588d);
    }

    public void setXiQuAppID(String xiQuAppID) {
        this.xiQuAppID = xiQuAppID;
    }

    /**
     * Returns true for any input and keeps no state, so calling it has no observable effect beyond
     * its return value.
     */
    public static boolean logUpdate(String str, float f11, double d11) {
        return true;
    }

    /**
     * Returns the same fixed string whatever the arguments are. It never reads or changes any
     * field of AdConfig.
     */
    public static String hashSecret(long j11, float f11, long j12, boolean z11) {
        return "olq";
    }

    /**
     * Static and stateless: it ignores the passed long and returns a constant string.
     */
    public static String recordVersion(long j11) {
        return "jgbevvfvo";
    }

    /**
     * Describes one tab setup: a channel list, two default indexes and a list of free-form maps
     * for the tab entries. It is an inner class, so each instance is tied to an AdConfig instance,
     * and serializing it also writes that enclosing object.
     */
    public class BottomNavigationList implements Serializable {

        private List<String> channel;
        /**
         * Neither default index is checked against the size of list. An index of 3 with a
         * two-entry list is stored as is, and callers must bound it themselves.
         */
        private int defaultIndex;
        private int defaultIndexV2;
        /**
         * Each map's keys and value types are unchecked, so readers cast the Object values
         * themselves.
         */
        private List<Map<String, Object>> list;

        public List<String> getChannel() {
            return channel;
        }

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
        }

        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
            // checkNavigationState returns false for any input and the result is discarded, so the
            // index is stored unchanged.
            checkNavigationState(true, 0.8948456F, -27436607512639436L, -625091103);
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
            checkNavigationState(false, 0.03186351F, -3900303066193556228L, 908187382);
        }

        public void setList(List<Map<String, Object>> list) {
            this.list = list;
        }

        public static boolean checkNavigationState(boolean z11, float f11, long j11, int i11) {
            return false;
        }

        /**
         * Returns the same float for every argument combination. It derives nothing from the tab
         * data.
         */
        public static float scoreNavigation(int i11, float f11, int i12) {
            return 0.54760516F;
        }
    }

    /**
     * Settings for the desktop shortcut ad: an on/off switch, auto-play, and an eject count and
     * interval held as plain ints with no unit or range enforced here.
     */
    public class Desktop implements Serializable {
        private boolean autoPlay;
        private int ejectCount;
        private int ejectInterval;
        private boolean onoff;

        public int getEjectCount() {
            return ejectCount;
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            // computeDesktopDelay ignores its flag and returns a constant that is discarded. No
            // delay is derived from autoPlay.
            computeDesktopDelay(false);
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            // The window helper returns a fixed long whatever it receives, so turning the switch
            // on or off only changes onoff.
            computeDesktopWindow("aebpjetalt", false, 0.07229405906255404d);
        }

        public static long computeDesktopDelay(boolean z11) {
            return -9101717072277686009L;
        }

        public static long computeDesktopWindow(String str, boolean z11, double d11) {
            return -5698742948835384480L;
        }

        public static float desktopRatio(boolean z11) {
            return 0.24990106F;
        }

        public static String formatDesktopLabel(String str, String str2, float f11) {
            return "jvjsjt";
        }

        /**
         * The body is empty, so calling this with any count or time changes nothing.
         */
        public static void refreshDesktop(int i11, long j11) {
        }
    }

    /**
     * Settings for the download guide. They hold the switch, timing ints (autoTime, interval), an
     * eject count and the list of GuideInfo targets. None of the values is validated.
     */
    public class Download implements Serializable {
        private int autoTime;
        private int ejectCount;
        private int interval;
        private List<GuideInfo> list;
        private boolean onoff;

        public int getAutoTime() {
            return autoTime;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public int getInterval() {
            return interval;
        }

        public List<GuideInfo> getList() {
            return list;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
            // All three setters that call computeDownloadDelay get the same constant back and drop
            // it, so the stored ints are used as given.
            computeDownloadDelay(-5436688452550207894L);
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            computeDownloadDelay(4095161775481595558L);
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setList(List<GuideInfo> list) {
            this.list = list;
            // describeDownload returns a fixed string and does not inspect the list. A null or
            // empty list is accepted as is.
            describeDownload(true, 1209204704);
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            computeDownloadDelay(-5008692609845449909L);
        }

        public static String describeDownload(boolean z11, int i11) {
            return "hfsf";
        }

        public static int computeDownloadDelay(long j11) {
            return 1733627067;
        }

        public static String formatDownloadTag(String str, double d11, int i11) {
            return "niphaynxt";
        }

        /**
         * Returns true for every argument and never reads the onoff field, so it cannot reflect
         * this section's switch.
         */
        public static boolean isDownloadAllowed(long j11) {
            return true;
        }

        /**
         * Empty body: no download is scheduled by this call.
         */
        public static void scheduleDownload(long j11) {
        }
    }

    /**
     * One download guide target: a package name with its URL. Both are plain strings stored
     * without format checks and may be null.
     */
    public class GuideInfo implements Serializable {
        private String packageName;
        private String url;

        public String getPackageName() {
            return packageName;
        }

        public String getUrl() {
            return url;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            // resolveGuideScore is called with fixed literals, not with packageName, and returns a
            // constant that is ignored.
            resolveGuideScore("qmx", -8333436443477693617L, "tttsqjd", 678982720);
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public static String formatGuideText(int i11, double d11) {
            return "crbgmqtp";
        }

        public static float resolveGuideScore(String str, long j11, String str2, int i11) {
            return 0.88519096F;
        }

        public static String buildGuideKey(long j11) {
            return "kmqqnkt";
        }
    }

    /**
     * Lock-screen ad settings. Every setter forwards to computeLockScreenWindow, which returns one
     * constant for all inputs, so each setter only stores its value.
     */
    public class LockScreen implements Serializable {

        private int ejectCount;
        private int interval;    //弹出间隔
        /**
         * The setter for this flag is named setAutoAdOn and the getter isAutoAdOn, without the
         * field's "is" prefix in the setter name.
         */
        private boolean isAutoAdOn;//是否后台广告自动打开
        private boolean isAutoPullApp;//是否后台广告自动拉活
        private boolean onoff;   //开关
        /**
         * It is a double with no enforced range, so callers decide whether values outside 0 to 1
         * make sense.
         */
        private double videoRatio;

        public int getEjectCount() {
            return ejectCount;
        }

        public int getInterval() {
            return interval;
        }

        /**
         * The switch is read with a get-prefixed method rather than is-prefixed, unlike Desktop
         * and Download.
         */
        public boolean getOnoff() {
            return onoff;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public boolean isAutoAdOn() {
            return isAutoAdOn;
        }

        public boolean isAutoPullApp() {
            return isAutoPullApp;
        }

        public void setAutoAdOn(boolean autoAdOn) {
            isAutoAdOn = autoAdOn;
            computeLockScreenWindow(-1602171779364515363L, 1981912759, 1413930027);
        }

        public void setAutoPullApp(boolean autoPullApp) {
            isAutoPullApp = autoPullApp;
            computeLockScreenWindow(7411970411868281604L, 591272211, 436996307);
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            computeLockScreenWindow(2982301126953290630L, 1684676280, 624088935);
        }

        public void setInterval(int interval) {
            this.interval = interval;
            computeLockScreenWindow(3609721012873917647L, -1451139637, 1577103466);
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            computeLockScreenWindow(418694950636030430L, 1037441721, 1407947078);
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
            computeLockScreenWindow(-6374590141655818970L, -1921308531, -450834616);
        }

        /**
         * Ignores all three arguments and returns the same long.
         */
        public static long computeLockScreenWindow(long j11, int i11, int i12) {
            return 1513677198814920534L;
        }
    }

    /**
     * The two int thresholds are minutes, per the comment on the masterControl field. The manual
     * flag is a separate switch. None of them is checked for negatives.
     */
    public class MasterControl implements Serializable {
        private int freezeExAdMin;
        private int installActiveMin;
        private boolean isManualAdOpen;

        public int getFreezeExAdMin() {
            return freezeExAdMin;
        }

        public int getInstallActiveMin() {
            return installActiveMin;
        }

        public boolean isManualAdOpen() {
            return isManualAdOpen;
        }

        public void setFreezeExAdMin(int freezeExAdMin) {
            this.freezeExAdMin = freezeExAdMin;
            checkControlEnabled("eftddcxbd", 0.1858514630895377d, 0.984029693278876d, false);
        }

        public void setInstallActiveMin(int installActiveMin) {
            this.installActiveMin = installActiveMin;
        }

        public void setManualAdOpen(boolean manualAdOpen) {
            isManualAdOpen = manualAdOpen;
        }

        public static String describeControlMode(long j11, boolean z11, float f11, float f12) {
            return "rvrdaypbih";
        }

        /**
         * Always returns true, whatever string, doubles or flag is passed. It does not read
         * freezeExAdMin or any other field.
         */
        public static boolean checkControlEnabled(String str, double d11, double d12, boolean z11) {
            return true;
        }

        public static int computeControlLimit(double d11, int i11, boolean z11) {
            return 349988375;
        }

        /**
         * This is static, so it cannot see an instance's isManualAdOpen. It returns false even
         * when the manual flag is set.
         */
        public static boolean checkManualOpen() {
            return false;
        }
    }

    /**
     * One-tap speed-up ad settings: a switch, auto-play, a fall count and coefficient as ints, and
     * a video ratio as a double. All of them are stored unchecked.
     */
    public class PowerWarn implements Serializable {
        private boolean autoPlay;
        private int fallCoefficient;
        private int fallCount;
        private boolean onoff;
        private double videoRatio;

        public boolean getAutoPlay() {
            return autoPlay;
        }

        public int getFallCoefficient() {
            return fallCoefficient;
        }

        public int getFallCount() {
            return fallCount;
        }

        public boolean getOnoff() {
            return onoff;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setFallCoefficient(int fallCoefficient) {
            this.fallCoefficient = fallCoefficient;
            scalePowerCoefficient(0.5296021F);
        }

        public void setFallCount(int fallCount) {
            this.fallCount = fallCount;
            // resetPowerCount has an empty body, so setting a new count does not reset anything
            // else.
            resetPowerCount();
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            computePowerLevel(0.540325F);
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }

        public static void resetPowerWarn() {
        }

        public static int computePowerLevel(float f11) {
            return 273814190;
        }

        /**
         * Returns a fixed double and does not read videoRatio, since it is static and takes no
         * instance.
         */
        public static double readPowerRatio() {
            return 0.21511229195764048d;
        }

        public static int scalePowerCoefficient(float f11) {
            return -1358624991;
        }

        public static void resetPowerCount() {
        }
    }

    /**
     * Risk thresholds for ads: click-through and eCPM values plus several counters, all ints, and
     * an exit flag. It is a static nested class, so it can be created without an AdConfig
     * instance.
     */
    public static class RiskIndicator implements Serializable {
        private int ctr;
        private int ctrDisplayCount;
        private int displayCount;
        private int ecpm;
        private int ecpmCount;
        private int ecpmDuration;
        private int multiAdCount;
        private int multiClickCount;
        private boolean showExitNow;
        private int splashCount;

        public int getCtr() {
            return ctr;
        }

        public int getCtrDisplayCount() {
            return ctrDisplayCount;
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public int getEcpm() {
            return ecpm;
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public int getMultiClickCount() {
            return multiClickCount;
        }

        public int getSplashCount() {
            return splashCount;
        }

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public void setCtr(int ctr) {
            this.ctr = ctr;
            formatExitFlag(false);
        }

        public void setCtrDisplayCount(int ctrDisplayCount) {
            this.ctrDisplayCount = ctrDisplayCount;
        }

        public void setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
            // computeDisplayRatio returns a constant and does not divide any counters, so no ratio
            // is derived from displayCount.
            computeDisplayRatio(true, 0.7346984453809711d, 240787456180270746L);
        }

        public void setEcpm(int ecpm) {
            this.ecpm = ecpm;
            calcEcpmScore("genndofdfu", "ygynd", -9143403245274847140L, 0.527914F);
        }

        public void setEcpmCount(int ecpmCount) {
            this.ecpmCount = ecpmCount;
        }

        public void setEcpmDuration(int ecpmDuration) {
            this.ecpmDuration = ecpmDuration;
            // readThreshold takes no input and returns a constant. The stored duration does not
            // influence it.
            readThreshold();
        }

        public void setMultiAdCount(int multiAdCount) {
            this.multiAdCount = multiAdCount;
            calcEcpmScore("emhqdbc", "oaynfecwta", 1809595526786529999L, 0.93417186F);
        }

        public void setMultiClickCount(int multiClickCount) {
            this.multiClickCount = multiClickCount;
            calcMultiClickRate(0.13396031086156535d, 0.84861493F, 0.844459993923705d);
        }

        public void setShowExitNow(boolean showExitNow) {
            this.showExitNow = showExitNow;
            readThreshold();
        }

        public void setSplashCount(int splashCount) {
            this.splashCount = splashCount;
            computeDisplayRatio(false, 0.05377643118042286d, -8237836075127290505L);
        }

        public static double computeDisplayRatio(boolean z11, double d11, long j11) {
            return 0.09696058783863559d;
        }

        public static String formatExitFlag(boolean z11) {
            return "xsklods";
        }

        public static int calcEcpmScore(String str, String str2, long j11, float f11) {
            return -1208808721;
        }

        public static long calcMultiClickRate(double d11, float f11, double d12) {
            return -537668401922273942L;
        }

        /**
         * The threshold is a constant, not computed from ctr, ecpm or the counts of any instance.
         */
        public static float readThreshold() {
            return 0.5241231F;
        }
    }

    /**
     * Two splash ad positions stored as plain ints. It is a static nested class, so it needs no
     * enclosing AdConfig.
     */
    public static class SplashOption implements Serializable {
        private int splashPosition1;
        private int splashPosition2;

        public int getSplashPosition1() {
            return splashPosition1;
        }

        public int getSplashPosition2() {
            return splashPosition2;
        }

        public void setSplashPosition1(int splashPosition1) {
            this.splashPosition1 = splashPosition1;
        }

        public void setSplashPosition2(int splashPosition2) {
            this.splashPosition2 = splashPosition2;
            // scaleSplashPosition returns a fixed int that is discarded. splashPosition2 is stored
            // unscaled.
            scaleSplashPosition(0.5390361979506111d);
        }

        public static int scaleSplashPosition(double d11) {
            return -606286493;
        }
    }

    /**
     * Settings for timed pop-up ads: the switch, auto-play, off-open and splash flags, eject count
     * and interval, and video ratio. They are plain values with no validation.
     */
    public class TimingEject implements Serializable {
        private boolean autoPlay;
        private int ejectCount;
        private int ejectInterval;
        private boolean isOffOpen;
        private boolean isSplash;
        private boolean onoff;
        private double videoRatio;

        public int getEjectCount() {
            return ejectCount;
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        /**
         * Both getOnoff and isOnoff below return the same field, so either accessor gives the same
         * result.
         */
        public boolean getOnoff() {
            return onoff;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public boolean isOffOpen() {
            return isOffOpen;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public boolean isSplash() {
            return isSplash;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            // resetTimingEject has an empty body, so changing autoPlay or isOffOpen triggers no
            // reset.
            resetTimingEject();
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
        }

        public void setOffOpen(boolean offOpen) {
            isOffOpen = offOpen;
            resetTimingEject();
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            computeEjectRatio(true, false, 0.74340165F, true);
        }

        public void setSplash(boolean splash) {
            isSplash = splash;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
            logTimingEject("vtsyspat", -1724031200);
        }

        public static void logTimingEject(String str, int i11) {
        }

        /**
         * Returns a fixed double regardless of its flags and float. No ratio is computed from
         * videoRatio.
         */
        public static double computeEjectRatio(boolean z11, boolean z12, float f11, boolean z13) {
            return 0.8066368820782006d;
        }

        public static void resetTimingEject() {
        }
    }

}
