/*
 * Callback that receives a message identified by an anchor id string.
 */
package ads.gmnative;

public interface AdMessageListener {
    void onMessage(String anchorId);
}
