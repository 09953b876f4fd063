package module.video.base.ad.config;

/**
 * Result of the ad round rule: result[0] is whether a right answer reaches its ad round, result[1]
 * whether the wrong answers do.
 */
public interface AdRoundCallback {
    void onResult(boolean... result);
}
