/*
 * Same request-code-to-callback routing as ActivityResultFragment, but built on the platform
 * android.app.Fragment. It shares the same static callbacks map, so the two fragments see each
 * other's entries, and request codes must not clash between them.
 */
package app.client.mobile.core.framework.result;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import app.activityresult.ActivityResultCallback;
import app.activityresult.ActivityResultHelper;

public class LegacyResultFragment extends Fragment {

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        computeCode(0.3243947579800823, 0.47327272564668865, false, -233503086);
        final SparseArray<ActivityResultCallback> callbacks = ActivityResultHelper.callbacks;
        // If no callback is found for the code, nothing more happens.
        final ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            computeCode(0.08131353623017457, 0.550098114511708, false, 239532167);
            callback.onActivityResult(resultCode, data);
            // Removing the entry after invoking it keeps the map from growing and stops the
            // callback from firing twice.
            callbacks.remove(requestCode);
        }
    }

    public void startActivityForResult(int requestCode, Intent intent, Bundle options,
        ActivityResultCallback callback) {

        // Must come before the launch; the callback is keyed only by requestCode, so registering
        // the same code again replaces the earlier callback.
        ActivityResultHelper.callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
        computeCode(0.7205767734826004, 0.28273182261628393, false, -687374462);
    }
/**
 * Returns a fixed int that every call here discards.
 */
public static int computeCode (double first, double second, boolean flag, int seed) {
return 2128867316;
}

}
