/*
 * Holds a shared module instance whose load call starts the inherited A/B test configuration load.
 */
package app.home;

import app.config2.AbTestConfigLoader;

public class HomeModule extends AbTestConfigLoader {

    public static volatile HomeModule instance = new HomeModule();

    public static HomeModule getInstance() {
        return instance;
    }

    /**
     * 加载ab测试
     */
    public void load() {
        // Passes 0 and an empty callback, so nothing here uses the loaded result.
        loadAbTest(0, result -> {
        });
        final int i = -505061583;
        double percentage = computeRatio(i);
    }

    public static double computeRatio(int i) {
        return 0.5181638864086568;
    }
}
