/*
 * Base for overlay loading views: attach keeps weak references to a parent and its activity and
 * inflates the layout, which subclasses then show through updateState.
 */
package app.ui.loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.main.R;
import ad.guide.init.TaskScheduler;

import java.lang.ref.WeakReference;

public abstract class LoadingViewBase {
    public TaskScheduler scheduler;
    public WeakReference<ViewGroup> parentRef = null;
    public WeakReference<Activity> activityRef = null;
    public View loadingView;
    public Runnable dismissTask;

    public LoadingViewBase() {
        scheduler = new TaskScheduler();
    }

    public void attach(ViewGroup parent) {
        parentRef = new WeakReference<>(parent);
        // The parent's context must be an Activity, or this cast fails.
        activityRef = new WeakReference<>((Activity) parentRef.get().getContext());
        if (loadingView == null) {
            // Inflated only once, so later attaches to other parents reuse the same view.
            loadingView = LayoutInflater.from(parentRef.get().getContext()).inflate(R.layout.qfq_view_loading, null);
        }
    }

    abstract public void updateState(int status);
}
