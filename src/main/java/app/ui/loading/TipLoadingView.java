/*
 * Singleton overlay that shows a text tip over an activity's content area and removes itself after
 * a timeout. showTip must run before updateState, since attach sets the view and parent that
 * updateState uses; showFromActivity and dismissFromActivity make these calls on the UI thread.
 */
package app.ui.loading;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.main.R;

public class TipLoadingView extends LoadingViewBase {

    /**
     * Lazily created with double-checked locking; volatile makes the new instance visible to other
     * threads.
     */
    public volatile static TipLoadingView instance;
    public TextView tipView;

    public static TipLoadingView getInstance() {
        if (instance == null) {
            synchronized (TipLoadingView.class) {
                if (instance == null) {
                    instance = new TipLoadingView();
                }
            }
        }

        return instance;
    }

    public void showTip(ViewGroup parent, String tip) {
        attach(parent);
        // String concatenation turns a null tip into the text "null".
        tipView.setText("" + tip);
    }

    @Override
    public void attach(ViewGroup parent) {
        super.attach(parent);
        tipView = (TextView) loadingView.findViewById(R.id.tip);
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateState(int status) {
        // Consumes every touch, so views under the overlay get none while it shows; the status
        // argument is not used.
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (parentRef == null || parentRef.get() == null) return;
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView.getParent() != null) {
                    ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                }
                parentRef.get().addView(loadingView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        // Cancels the earlier timer so an older dismiss cannot remove a tip shown again later;
        // each call restarts the 6000 delay.
        if (dismissTask != null && scheduler != null) {
            scheduler.cancelTask(dismissTask);
        }
        dismissTask = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        scheduler.scheduleDelayed(dismissTask, 6000);
    }

    public void dismiss() {
        if (dismissTask != null && scheduler != null) {
            scheduler.cancelTask(dismissTask);
        }

        // Nothing to remove if the weakly held parent is gone.
        if (parentRef == null || parentRef.get() == null) return;
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView.getParent() != null) {
                    ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                }
            }
        });
    }

    public void showFromActivity(final Activity act, final String tips) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The window's content container; if it is not found, nothing is shown.
                ViewGroup container = (ViewGroup) act.getWindow().getDecorView().findViewById(android.R.id.content);
                if (container == null) return;
                // Works on the shared instance rather than on this object.
                TipLoadingView loadingView = TipLoadingView.getInstance();
                loadingView.showTip(container, tips);
                loadingView.updateState(1);
            }
        });
    }

    public void dismissFromActivity(Activity act) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipLoadingView loadingView = TipLoadingView.getInstance();
                loadingView.dismiss();
            }
        });
    }
}
