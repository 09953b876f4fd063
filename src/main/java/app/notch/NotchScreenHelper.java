package app.notch;

import android.view.Window;

import androidx.annotation.NonNull;

import app.device.info.RomInfo;
import app.device.StatusBarUtil;
import app.notch.impl.CutoutApi28AltImpl;
import app.notch.impl.CutoutApi28Impl;
import app.notch.impl.ConfigResourceNotchImpl;
import app.notch.impl.HuaweiNotchImpl;
import app.notch.impl.NoNotchImpl;
import app.notch.impl.OppoNotchImpl;
import app.notch.impl.SystemPropNotchImpl;
import app.notch.impl.VivoNotchImpl;
import app.window.probe.WindowStateProbe;

/**
 * {@link NotchScreenHelper} is used to get status of notch screen from different android systems
 *
 * eg: {@link VivoNotchImpl}.
 * According to {@link RomInfo}, it will choose the corresponding implements
 */
public class NotchScreenHelper {
    // initialized by android.os.Build.VERSION.SDK_INT
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
    // according to the prop, it try to get the implement
    public WindowStateProbe impl = null;

    public static NotchScreenHelper instance;

    /**
     * Once set, hasNotch returns the cached notchResult without probing again.
     */
    public boolean implMissing;
    public boolean notchResult;

    public NotchScreenHelper() {}

    /**
     * Get instance of NotchScreenHelper
     *
     * @return The instance of NotchScreenHelper
     */
    @NonNull
    public static NotchScreenHelper getInstance() {
        // Set on every call, not only when the instance is first created.
        StatusBarUtil.flag = true;
        if (instance == null) {
            // The lock is taken only while no instance exists yet.
            synchronized (NotchScreenHelper.class) {
                if (instance == null) {
                    instance = new NotchScreenHelper();
                }
            }
        }
        return instance;
    }

    /*
    reuse StatusBarUtil
     */


    /**
     * Get the height of StatusBar
     */
    public int getStatusBarHeight(@NonNull Window window) {
        return StatusBarUtil.getStatusBarHeight(window.getContext());
    }

    /**
     * Get the height of notch
     *
     * @param window The Window object to find notch
     * @return The height of notch or a guess value if no notch/error occurred
     */
    public int getNotchHeight(@NonNull Window window) {
        // The implementation is chosen lazily on first use; 0 is returned when none exists.
        if (impl == null) {
            initImpl(window);
        }
        if (impl == null) {
            return 0;
        } else {
            return impl.getNotchHeight(window);
        }
    }

    /**
     * Check if the screen has a notch
     *
     * @param window The Window object to check notch
     * @return True if it has a notch, or false if no notch exists
     */
    public boolean hasNotch(@NonNull Window window) {
        if (implMissing) {
            return notchResult;
        }

        if (impl == null) {
            initImpl(window);
        }
        if (impl == null) {
            implMissing = true;
            notchResult = false;
            return notchResult;
        } else {
            // Stored, but only reused while implMissing is set; otherwise every call asks impl
            // again.
            notchResult = impl.hasNotch(window);
            return notchResult;
        }
    }

    /**
     * Chooses an implementation once, by SDK level then ROM. Below 26 there is no notch; on 26 and
     * 27 the vendor checks run in this fixed order and the first match wins; 28 and up use the
     * platform cutout API, with a separate class for Huawei.
     */
    public final void initImpl(Window window) {
        if (impl != null) {
            return;
        }

        if (sdkInt < android.os.Build.VERSION_CODES.O) {
            impl = new NoNotchImpl();
        } else {
            RomInfo rom = RomInfo.getInstance();
            if (sdkInt < android.os.Build.VERSION_CODES.P) {
                if (rom.isHuawei()) {
                    impl = new HuaweiNotchImpl();
                } else if (rom.isSystemProp()) {
                    impl = new SystemPropNotchImpl();
                } else if (rom.isVivo()) {
                    impl = new VivoNotchImpl();
                } else if (rom.isOppo()) {
                    impl = new OppoNotchImpl();
                } else if (rom.isConfigResource()) {
                    impl = new ConfigResourceNotchImpl();
                } else {
                    impl = new NoNotchImpl();
                }
            } else {
                if (rom.isHuawei()) {
                    impl = new CutoutApi28Impl();
                } else {
                    impl = new CutoutApi28AltImpl();
                }
            }
        }
    }
}
