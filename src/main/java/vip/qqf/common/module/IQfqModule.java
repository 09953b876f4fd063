package vip.qqf.common.module;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import vip.qqf.common.dto.QfqModuleConfig;

/**
 * A bottom-tab module, made from its config by name.
 */
public interface IQfqModule {
    /**
     * Module name → module class, filled by the module loaders.
     */
    HashMap<String, Class> moduleMap = new HashMap<>();
    /**
     * Class names of root activities over which the hot-start splash is not shown.
     */
    Set<String> splashWhiteList = new HashSet<>();

    void init(Context context, QfqModuleConfig config);

    boolean isValid();

    QfqModuleConfig getConfig();

    /**
     * Adds the module's page to the host screen, hidden or shown.
     */
    void attachFragment(Context context, boolean hidden);

    void onModuleSelected(Context context, boolean selected, boolean userTrigger);

    void statistics(boolean click);

    boolean isShowing();
}
