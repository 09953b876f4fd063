// Stand-in for AntiFake (com.snail.antifake, a native emulator check, not rebuilt): it reports a
// real device. The method keeps the name that the app's code calls it by.
package com.snail.antifake.jni;

import android.content.Context;

public final class EmulatorDetectUtil {

    private EmulatorDetectUtil() {
    }

    public static boolean Ṙ(Context context) {
        return false;
    }
}
