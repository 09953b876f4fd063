// Stand-in for AntiFake (com.snail.antifake, a native emulator check, not rebuilt): it reports a
// real device.
package com.snail.antifake.jni;

import android.content.Context;

public final class EmulatorDetectUtil {

    private EmulatorDetectUtil() {
    }

    public static boolean isEmulator(Context context) {
        return false;
    }
}
