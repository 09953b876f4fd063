/*
 * Failure branch of the first server request started by CheckThreadTask. Any network failure
 * reports result 0 to the task's listener, which is the same code used for every other check
 * error.
 */
package app.riskcheck;

import app.client.mobile.core.framework.error.NetworkFailure;

import app.network.http.RequestCallbacks;

public class CheckFailureListener implements RequestCallbacks.FailureCallback {
    public final CheckThreadTask task;
    public CheckFailureListener(CheckThreadTask checkThreadTask) {
        this.task = checkThreadTask;
    }

    @Override
    public void onFailure(NetworkFailure networkFailure) {
        if (task.mCallBack != null) {
            // 检测异常
            task.mCallBack.onResult(0);
        }
    }
}
