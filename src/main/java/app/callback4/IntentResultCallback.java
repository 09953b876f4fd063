/*
 * Callback contract that passes back the Intent data an activity returns as its result.
 */
package app.callback4;

import android.content.Intent;

public interface IntentResultCallback {
    void onIntentResult(Intent data);
}
