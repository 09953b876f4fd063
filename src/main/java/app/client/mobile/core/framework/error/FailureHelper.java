/*
 * Subclass of NetworkFailure that only adds static helpers; each ignores its arguments and either
 * does nothing or returns a fixed value, e.g. isInRange gives false and shouldRetry gives true.
 */
package app.client.mobile.core.framework.error;

public class FailureHelper extends NetworkFailure {

public static boolean isInRange (double lower, int value, double upper) {
return false;
}

    public static void clearPending() {
    }
public static void resetState () {
}

public static float currentScale () {
return 0.70332974F;
}

    public static boolean shouldRetry(boolean isServer, float progress, double backOffTime) {
return true;
}
}
