/*
 * Host that receives action callbacks with a code and supplies its current Activity and Fragment.
 */
package app.ads.callback;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface WebHost {

    void callbackAction(String action, int code);

    Activity getCurrentActivity();

    Fragment getCurrentFragment();
}
