/*
 * Callback that receives one yes-or-no result as isShow.
 */
package ad.reward.helper;

public interface BooleanCallback {
    void handle(boolean isShow);
}
