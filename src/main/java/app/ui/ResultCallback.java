/*
 * Callback that receives a single string result from an operation.
 */
package app.ui;

public interface ResultCallback {
    public void onResult(String result);
}
