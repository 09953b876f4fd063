package app.notch.impl;

import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import app.window.probe.WindowProbeBase;

import java.lang.reflect.Method;

/**
 * HUAWEI8.x implements
 */
public class HuaweiNotchImpl extends WindowProbeBase {
    public HuaweiNotchImpl() {}

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {
        // Skips the size lookup when hasNotchInScreen reports no notch.
        if (!hasNotch(window)) {
            return 0;
        }

        int[] notchSize = {0, 0};
        // This is 0, the value returned whenever the reflective lookup fails.
        int InvalidHeight = notchSize[1];
        // getNotchSize is called as a static method; index 1 of its array is the height, so {100,
        // 80} gives 80.
        try {
            ClassLoader cl = window.getContext().getClassLoader();
            // Loaded through the window's class loader; where the class is absent, the catch
            // returns 0.
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");

            // Relies on reflection to call the getNotchSize() method of the HwNotchSizeUtil class
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // Gets the notch size.
            notchSize = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            // Failed to obtain the notch size.
            return InvalidHeight;
        } catch (NoSuchMethodException e) {
            // Failed to obtain the notch size.
            return InvalidHeight;
        } catch (Exception e) {
            // Failed to obtain the notch size.
            return InvalidHeight;
        } catch (Throwable e) {
            // unknown error, Failed to obtain the notch size. Return a Invalid Height
            return InvalidHeight;
        }

        // Returns the height of the notch.
        return notchSize[1];
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        boolean isNotchInScreen = false;

        try {
            ClassLoader cl = window.getContext().getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");

            // Any failure, including unboxing a null result, leaves the answer false.
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            isNotchInScreen = (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
            // not support notch
        }

        return isNotchInScreen;
    }
}
