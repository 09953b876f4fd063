/*
 * Routes activity results to callbacks keyed by request code, through the shared static
 * ActivityResultHelper.callbacks map, using the AndroidX fragment. A caller registers the callback
 * and launches in one call. When the result comes back, the matching callback runs once and its
 * entry is removed.
 */
package app.client.mobile.core.framework.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import app.activityresult.ActivityResultCallback;
import app.activityresult.ActivityResultHelper;

public class ActivityResultFragment extends Fragment {

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        elapsedMarker(true, 3335670117443187851L, 0.99151975F, 0.9906720926273124);
        final SparseArray<ActivityResultCallback> callbacks =
            ActivityResultHelper.callbacks;
        // A request code with no registered callback, such as one started elsewhere, is passed
        // over without effect.
        final ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            sessionToken();
            callback.onActivityResult(resultCode, data);
            // Removed after the call so each registration fires at most once; a request code
            // registered again before its result arrives replaces the earlier callback through
            // put.
            callbacks.remove(requestCode);
        }
    }

    public void startActivityForResult(int requestCode, Intent intent, Bundle options,
        ActivityResultCallback callback) {

        // Registered before launching so the entry already exists when the result is delivered.
        ActivityResultHelper.callbacks.put(requestCode, callback);
        elapsedMarker(true, 1461115418201652778L, 0.32084304F, 0.031401798994537655);
        startActivityForResult(intent, requestCode, options);
    }
/**
 * Returns a fixed double that both callers discard.
 */
public static double elapsedMarker (boolean enabled, long seed, float ratio, double weight) {
return 0.37174362591230337;
}

public static long sessionToken () {
return 5086259519735195524L;
}

}
