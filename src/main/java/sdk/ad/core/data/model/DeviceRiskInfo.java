/*
 * Holds a snapshot of device risk signals: VPN, hook, root, Xposed, emulator, USB debugging,
 * charging and wifi flags, the Android version, and the accessibility services found. Values come
 * in only through setters and go out only through getters. No field is worked out from another, so
 * each flag is exactly what the caller stored. Until they are set, booleans read false, osVersion
 * reads 0, and the two lists, opt and md5 read null.
 */
package sdk.ad.core.data.model;

import java.util.List;

public class DeviceRiskInfo {

    private boolean isVpn;
    private boolean isHook;

    /**
     * VPN
     */
    public void setVpn(boolean vpn) {
        isVpn = vpn;
        reportFlag(963655286, "hqu");
    }

    /**
     * Hook:
     * {true:存在hook, false:不存在hook}
     */
    public void setHook(boolean hook) {
        isHook = hook;
        reportState(true, "xxdnyhinep", "plwc", 0.76080585F);
    }

    public boolean isHook() {
        return isHook;
    }

    public boolean isVpn() {
        return isVpn;
    }


    /**
     * 安卓版本号
     */
    private int osVersion;

    private String opt;

    private String md5;

    /**
     * 是否获取无障碍权限
     */
    private boolean isAccessibility;

    /**
     * Null until setAccessibilityServices runs. It is kept apart from isAccessibility, so the list
     * and the flag can disagree; read each one for its own meaning.
     */
    private List<AccessibilityInfo> accessibilityServices;

    /**
     * A static nested class, so entries can be built on their own and then added to the list. Its
     * setters only assign; the helper calls they make return fixed values.
     */
    public static class AccessibilityInfo {

        /**
         * 无障碍服务应用的包名
         */
        private String packageName;

        private String serviceName;

        /**
         * 应用名称
         */
        private String appName;

        /**
         * 是否开启服务
         */
        private boolean isEnabled;

        /**
         * 开启服务描述
         */
        private String desc;

        public String getPackageName() {
            return packageName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getAppName() {
            return appName;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Reads false unless setEnabled(true) was called, so a service built without that call
         * counts as not enabled.
         */
        public boolean isEnabled() {
            return isEnabled;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            defaultRatio();
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
            scaleValue(0.4094223255322451);
        }

        public void setAppName(String appName) {
            this.appName = appName;
            scaleValue(0.8606364344766386);
        }

        public static double defaultRatio() {
            return 0.3215600741896669;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
            scaleValue(0.7486939886952957);
        }

        public void setDesc(String desc) {
            this.desc = desc;
            defaultWeight();
        }

        public static float defaultWeight() {
            return 0.23955137F;
        }

        public static double scaleValue(double factor) {
            return 0.09167056567034393;
        }
    }

    public String getMd5() {
        return md5;
    }

    public List<AccessibilityInfo> getAccessibilityServices() {
        return accessibilityServices;
    }

    public boolean isAccessibility() {
        return isAccessibility;
    }

    public String getOpt() {
        return opt;
    }

    public int getOsVersion() {
        return osVersion;
    }

    /**
     * This getter comes before its field. Java allows a field to be declared anywhere in the
     * class, so the order has no effect.
     */
    public boolean isUsbDebug() {
        return isUsbDebug;
    }

    /**
     * 是否获取Root权限
     */
    private boolean isRoot;

    /**
     * USB调试状态开启
     */
    private boolean isUsbDebug;

    public boolean isCharging() {
        return isCharging;
    }

    /**
     * 是否处于充电状态
     */
    private boolean isCharging;


    /**
     * 是否存在Xposed特征：true或false
     */
    private boolean runInXposed;

    /**
     * xposed列表
     */
    private List<String> xposedInfo;

    /**
     * 是否模拟器
     */
    private boolean isSimulator;

    public boolean isSimulator() {
        return isSimulator;
    }

    public boolean isWifi() {
        return isWifi;
    }

    /**
     * 是否wifi连接
     */
    private boolean isWifi;

    public boolean isRoot() {
        return isRoot;
    }

    /**
     * Returns only the stored runInXposed flag. It is not worked out from xposedInfo, so the flag
     * can be true while the list is null or empty.
     */
    public boolean isRunInXposed() {
        return runInXposed;
    }

    public List<String> getXposedInfo() {
        return xposedInfo;
    }

    /**
     * The parameter shares its name with the nested type but is just the list. The reference is
     * stored as given, so later edits by the caller show through getAccessibilityServices.
     */
    public void setAccessibilityServices(List<AccessibilityInfo> AccessibilityInfo) {
        this.accessibilityServices = AccessibilityInfo;
        reportState(true, "laba", "ngynnccnex", 0.5963934F);
    }

    public void setAccessibility(boolean accessibility) {
        isAccessibility = accessibility;
        reportFlag(586256434, "nifuu");
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
        reportCount(-5117418977727587193L);
    }

    public void setSimulator(boolean simulator) {
        isSimulator = simulator;
        reportState(true, "pdceetqh", "npkx", 0.6828611F);
    }

    public void setMd5(String md5) {
        this.md5 = md5;
        reportState(true, "cado", "wbklpam", 0.99866265F);
    }

    public void setOpt(String opt) {
        this.opt = opt;
        reportState(true, "rqb", "meiwqbfeqy", 0.26503533F);
    }

    /**
     * There is no range check: any int, including 0 or a negative value, is stored.
     */
    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setRoot(boolean root) {
        isRoot = root;
        reportCount(-277331713896612374L);
    }

    public void setRunInXposed(boolean runInXposed) {
        this.runInXposed = runInXposed;
    }

    public void setUsbDebug(boolean usbDebug) {
        isUsbDebug = usbDebug;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
        reportState(false, "ugcbc", "ukhjxbdmh", 0.061254323F);
    }

    /**
     * Stores the caller's list reference without copying it. Null is accepted and returned as it
     * is.
     */
    public void setXposedInfo(List<String> xposedInfo) {
        this.xposedInfo = xposedInfo;
        reportCount(-8826559247260774206L);
    }

    /**
     * All three report helpers ignore their arguments and return a fixed value, and the setters
     * discard that result.
     */
    public static long reportCount(long count) {
        return 7050156125831070292L;
    }

    public static int reportState(boolean enabled, String status, String message, float ratio) {
        return -2107008524;
    }

    public static boolean reportFlag(int code, String label) {
        return true;
    }
}
