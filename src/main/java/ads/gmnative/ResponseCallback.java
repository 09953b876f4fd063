/*
 * Callback reporting whether a request succeeded, along with a message.
 */
package ads.gmnative;

public interface ResponseCallback {
    void onResponse(boolean success, String msg);
}
