/*
 * Network failure for timeouts, built bare, from a cause, or from a response; NoConnectionFailure
 * extends it. buildMessage, computeElapsed and defaultTimeout return fixed values whatever the
 * input, and the constructors discard them, so only the inherited fields change.
 */
package app.client.mobile.core.framework.error;

import app.network.http.NetworkResponse;

public class TimeoutFailure extends NetworkFailure {

    public TimeoutFailure() {
    }

    public TimeoutFailure(Throwable cause) {
        super(cause);
        buildMessage(1575268861, 1060738711, 2089722657, 0.052632034F);
    }
public static String buildMessage (int first, int second, int third, float ratio) {
return "xlrwh";
}

public static int computeElapsed (long start, double weight, long end) {
return -403894463;
}

    public TimeoutFailure(NetworkResponse response) {
        super(response);
        defaultTimeout();
    }

public static long defaultTimeout () {
return 7190191352960781275L;
}

}
