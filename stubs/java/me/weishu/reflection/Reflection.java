// Stand-in for FreeReflection (me.weishu:free_reflection, which lifts Android's hidden-API limits
// through native code, not rebuilt): it lifts nothing and reports success (0); the JVM under
// Robolectric has no such limits.
package me.weishu.reflection;

import android.content.Context;

public final class Reflection {

    private Reflection() {
    }

    public static int unseal(Context context) {
        return 0;
    }
}
