/*
 * Listener that receives an AppUpdateInfo result when one is ready.
 */
package ad.reward.helper;

import app.client.mobile.core.feature.update.AppUpdateInfo;

public interface ResultListener {
    void handle(AppUpdateInfo result);
}
