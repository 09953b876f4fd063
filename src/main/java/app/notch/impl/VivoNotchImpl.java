package app.notch.impl;

import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import app.device.StatusBarUtil;
import app.window.probe.WindowProbeBase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VivoNotchImpl extends WindowProbeBase {

    /**
     * Filled in on each hasNotch call, which looks both of them up again every time.
     */
    public Class featureClass;
    public Method featureMethod;

    public VivoNotchImpl() {}

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {
        // The status bar height stands in for the notch height when a notch is present.
        if (!hasNotch(window)) {
            return 0;
        } else {
            return StatusBarUtil.getStatusBarHeight(window.getContext());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        // A null window reads as no notch, so getNotchHeight then returns 0.
        if (window == null) {
            return false;
        }
        ClassLoader classLoader = window.getContext().getClassLoader();
        try {
            featureClass = classLoader.loadClass("android.util.FtFeature");
            featureMethod = featureClass.getMethod("isFeatureSupport", int.class);
            // Invoked as a static method with the flag value passed as is; any lookup or
            // invocation failure, or a null result, falls through to false.
            return (boolean)featureMethod.invoke(featureClass, 0x00000020);
        } catch (ClassNotFoundException e) {
            // nothing happens
        } catch (NoSuchMethodException e) {
            // nothing happens
        } catch (IllegalAccessException e) {
            // nothing happens
        } catch (InvocationTargetException e) {
            // nothing happens
        } catch (Throwable e) {
            // nothing happens
        }
        return false;
    }
}
