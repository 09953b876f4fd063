package app.device.info;

import android.content.res.Resources;

import com.blankj.utilcode.util.RomUtils;

/**
 * Tells NotchScreenHelper which ROM family the device runs, to choose its notch implementation.
 */
public class RomInfo {

    private static final RomInfo INSTANCE = new RomInfo();

    public static RomInfo getInstance() {
        return INSTANCE;
    }

    public boolean isHuawei() {
        return RomUtils.isHuawei();
    }

    /**
     * Xiaomi ROMs tell their notch through the system property ro.miui.notch.
     */
    public boolean isSystemProp() {
        return RomUtils.isXiaomi();
    }

    public boolean isVivo() {
        return RomUtils.isVivo();
    }

    public boolean isOppo() {
        return RomUtils.isOppo();
    }

    /**
     * True when the framework declares a built-in display cutout resource.
     */
    public boolean isConfigResource() {
        return Resources.getSystem().getIdentifier("config_mainBuiltInDisplayCutout", "string", "android") != 0;
    }
}
