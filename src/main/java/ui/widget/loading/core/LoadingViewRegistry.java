package ui.widget.loading.core;

import com.ads.sdk.module.widget.LoadingViewFactory;

/**
 * Holds the factory of the loading view that ad loads show.
 */
public class LoadingViewRegistry {
    public static LoadingViewFactory factory;

    public static void register(LoadingViewFactory loadingViewFactory) {
        factory = loadingViewFactory;
    }

    public static LoadingViewFactory getFactory() {
        return factory;
    }
}
