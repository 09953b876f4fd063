package de.robv.android.xposed;

import java.util.HashMap;

/**
 * Plays a device with the Xposed hook framework installed: the app's risk check finds this class
 * on the system class path and reads its caches of hooked members.
 */
public class XposedHelpers {
    private final HashMap<String, Object> fieldCache = new HashMap<>();
    private final HashMap<String, Object> methodCache = new HashMap<>();
    private final HashMap<String, Object> constructorCache = new HashMap<>();

    public XposedHelpers() {
        methodCache.put("com.elmetix.enjoybao.Hooked#method", null);
    }
}
