package ui.loading.base.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.ui.loading.TipLoadingView;

/**
 * Hands out loading-dialog handles: each shows and dismisses the tip overlay over one activity.
 */
public class AdManager {
    private static volatile AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public AdHandle createHandle(Activity activity) {
        return new AdHandle(activity);
    }

    public static class AdHandle {
        private final WeakReference<Activity> activityRef;

        public AdHandle(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void show() {
            Activity activity = activityRef.get();
            if (activity != null) {
                TipLoadingView.getInstance().showFromActivity(activity, "加载中…");
            }
        }

        public void dismiss() {
            Activity activity = activityRef.get();
            if (activity != null) {
                TipLoadingView.getInstance().dismissFromActivity(activity);
            }
        }
    }
}
