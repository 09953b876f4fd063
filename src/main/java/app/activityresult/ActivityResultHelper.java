/*
 * Starts an activity for a result without overriding onActivityResult in the caller. Each public
 * overload picks a FragmentManager: the activity's own manager, or a fragment's child manager. It
 * then passes that manager to the private helper. The helper finds or creates one tagged
 * LegacyResultFragment in that manager and makes sure it is attached. It then hands the fragment a
 * fresh request code, the intent, the options and the callback.
 */
package app.activityresult;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import app.client.mobile.core.framework.result.LegacyResultFragment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Help to use startActivityForResult easily, it will access the lifecycle of Context(Activity)
 *
 * eg:
 * startActivityForResult(this, intent, callback);
 *
 */
public class ActivityResultHelper {
    /**
     * Lookup key that keeps one transfer fragment per FragmentManager, so repeated calls reuse the
     * same fragment instead of stacking new ones.
     */
    private static final String TRANSFER_FRAGMENT_TAG = "TRANSFER_FRAGMENT_TAG";

    /**
     * Shared by every manager and caller, so request codes never repeat within the process: the
     * first call uses 1, the next 2, and so on.
     */
    public static final AtomicInteger requestCodes = new AtomicInteger(1);
    public static final SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();

    private static void startActivityForResult(FragmentManager fragmentManager, Intent intent, Bundle options, ActivityResultCallback callback) {
        // The cast assumes anything stored under this tag is a LegacyResultFragment.
        LegacyResultFragment fragment = (LegacyResultFragment) fragmentManager.findFragmentByTag(TRANSFER_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new LegacyResultFragment();
            // commitAllowingStateLoss lets the add go through even after the host's state has been
            // saved.
            fragmentManager.beginTransaction().add(fragment, TRANSFER_FRAGMENT_TAG).commitAllowingStateLoss();
            // Runs the add at once, so the fragment is in the manager before
            // startActivityForResult is called on it below.
            fragmentManager.executePendingTransactions();
        } else if (fragment.isDetached()) {
            // A detached fragment is reattached and flushed the same way before it is used.
            fragmentManager.beginTransaction().attach(fragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        // getAndIncrement hands this call the current code and moves the counter on for the next
        // caller.
        fragment.startActivityForResult(requestCodes.getAndIncrement(), intent, options, callback);
    }

    public static void startActivityForResult(Activity activity, Intent intent, Bundle options, ActivityResultCallback callback) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        startActivityForResult(fragmentManager, intent, options, callback);
    }

    public static void startActivityForResult(Activity activity, Intent intent, ActivityResultCallback callback) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        startActivityForResult(fragmentManager, intent, null, callback);
    }

    /**
     * Uses the child manager so the transfer fragment lives under this fragment rather than under
     * its activity.
     */
    public static void startActivityForResult(Fragment fragment, Intent intent, Bundle option, ActivityResultCallback callback) {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        startActivityForResult(fragmentManager, intent, option, callback);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, ActivityResultCallback callback) {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        startActivityForResult(fragmentManager, intent, null, callback);
    }

}
