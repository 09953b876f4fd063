/*
 * Callback that is handed a ResultListener to deliver its result.
 */
package ad.reward.helper;

public interface ResultCallback {
    void handle(ResultListener result);
}
