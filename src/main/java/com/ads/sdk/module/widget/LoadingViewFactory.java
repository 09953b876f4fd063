package com.ads.sdk.module.widget;

import app.ui.loading.LoadingViewBase;
import app.ui.loading.TipLoadingView;

/**
 * Makes the loading view shown while an ad loads.
 */
public class LoadingViewFactory {

    public LoadingViewBase create() {
        return TipLoadingView.getInstance();
    }
}
