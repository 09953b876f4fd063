package app.activityresult;

import android.content.Intent;

/**
 * Receives the result of an activity started through {@link app.activityresult.ActivityResultHelper}
 */
public interface ActivityResultCallback {

    /**
     * Receives the result code and data Intent of one started activity.
     */
    void onActivityResult(int result, Intent data);
}
