package uf00.u1e58.u1e58.u390a.update;

import android.app.Activity;

/**
 * Contract for performing an update check from a source activity.
 */
public interface UpdateChecker {

    /**
     * Checks for available updates and optionally surfaces user feedback.
     *
     * @param activity context used for dialog/toast rendering
     * @param manual {@code true} when the check was started by explicit user action
     */
    void checkUpdate(Activity activity, boolean manual);
}
