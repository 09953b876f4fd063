/*
 * Gathers build, app, screen and network details into a DeviceInfo of string fields through the
 * shared singleton. Each call to collect reads every value afresh rather than caching it.
 */
package device.core.info;

import android.content.Context;
import android.os.Build;

import app.device.DeviceUtils;
import app.device.ScreenUtil;

/**
 * 收集提供给H5的设备信息（QFQ_SYSTEM.getPhoneInfo）
 */
public class DeviceInfoProvider {

    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public DeviceInfo collect(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.brand = Build.MANUFACTURER;
        info.model = Build.MODEL;
        // Numbers are turned into strings by concatenation, e.g. SDK level 29 becomes "29", so
        // every field of DeviceInfo is a String.
        info.osversion = "" + Build.VERSION.SDK_INT;
        info.packagename = context.getPackageName();
        info.versionname = DeviceUtils.getAppVersionName(context);
        info.screenwidth = "" + ScreenUtil.getScreenWidth(context);
        info.screenheight = "" + ScreenUtil.getScreenHeight(context);
        // mac and network are stored exactly as the DeviceUtils helpers return them, with no
        // conversion.
        info.mac = DeviceUtils.getMacAddress2(context);
        info.network = DeviceUtils.getNetworkType(context);
        return info;
    }

    public static class DeviceInfo {
        public String brand;
        public String model;
        public String osversion;
        public String packagename;
        public String versionname;
        public String screenwidth;
        public String screenheight;
        public String mac;
        public String network;
    }
}
