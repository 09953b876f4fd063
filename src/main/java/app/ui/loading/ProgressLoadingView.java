/*
 * Loading overlay with a status indicator: updateState puts the view over the parent right away
 * and, after a delay, switches the indicator to success or failure.
 */
package app.ui.loading;

import android.view.ViewGroup;

import app.main.R;
import app.main.widget.StatusLoadingView;

public class ProgressLoadingView extends LoadingViewBase {

    public StatusLoadingView progressBar;

    public ProgressLoadingView() {
        super();
    }

    @Override
    public void attach(ViewGroup parent) {
        super.attach(parent);
        progressBar = (StatusLoadingView) loadingView.findViewById(R.id.progress);
    }

    @Override
    public void updateState(final int status) {
        // Status 2 means success, 3 failure, and any other value leaves the indicator alone; each
        // branch returns early when the indicator already has that status, so loadSuccess or
        // loadFailure runs only on a change.
        dismissTask = new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case 2:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar.getStatus() == StatusLoadingView.Status.LoadSuccess) {
                                    return;
                                }

                                progressBar.setStatus(StatusLoadingView.Status.LoadSuccess);
                                progressBar.loadSuccess();
                            }
                        });
                        break;
                    case 3:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar.getStatus() == StatusLoadingView.Status.LoadFail) {
                                    return;
                                }

                                progressBar.setStatus(StatusLoadingView.Status.LoadFail);
                                progressBar.loadFailure();
                            }
                        });
                        break;
                    default:
                        break;

                }
            }
        };
        // The status change waits a delay of 250 on the scheduler, while the view is added below
        // without waiting.
        scheduler.scheduleDelayed(dismissTask, 250);

        // The parent is only weakly held; once it is gone the view is not added again.
        if (parentRef == null || parentRef.get() == null) return;

        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A view can have only one parent, so it is detached first; it then goes in at
                // child index 1, above the parent's first child, filling the parent.
                if (loadingView.getParent() != null) {
                    ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                }
                parentRef.get().addView(loadingView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }
}
