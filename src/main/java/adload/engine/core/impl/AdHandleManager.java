package adload.engine.core.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.sdk.module.widget.LoadingViewFactory;

import app.ui.loading.LoadingViewBase;
import app.ui.loading.TipLoadingView;
import ui.widget.loading.core.LoadingViewRegistry;

import java.lang.ref.WeakReference;

/**
 * Makes the loading handles that video ads show over their activity while they load.
 */
public class AdHandleManager {

    public static volatile AdHandleManager instance;

    public static AdHandleManager getInstance() {
        if (instance == null) {
            synchronized (AdHandleManager.class) {
                if (instance == null) {
                    instance = new AdHandleManager();
                }
            }
        }
        return instance;
    }

    public AdHandle createHandle(Activity activity) {
        return new AdHandle(activity);
    }

    /**
     * One ad load: prepare shows the loading view, load runs once the wait is long (10 s after
     * prepare) and hides it, close hides it when the ad shows, fails or closes.
     */
    public static class AdHandle {
        public final WeakReference<Activity> activityRef;
        public LoadingViewBase loadingView;

        public AdHandle(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public void prepare() {
            final Activity activity = activityRef.get();
            LoadingViewFactory factory = LoadingViewRegistry.getFactory();
            if (activity == null || factory == null) {
                return;
            }
            loadingView = factory.create();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup content = activity.findViewById(android.R.id.content);
                    if (content != null && loadingView != null) {
                        loadingView.attach(content);
                        loadingView.updateState(1);
                    }
                }
            });
        }

        public void load() {
            close();
        }

        public void close() {
            Activity activity = activityRef.get();
            if (activity != null && loadingView instanceof TipLoadingView) {
                ((TipLoadingView) loadingView).dismissFromActivity(activity);
            }
            loadingView = null;
        }
    }
}
