/*
 * Base checked exception for network errors, carrying the NetworkResponse that caused it, or null
 * when built from a message, a cause or nothing. Every constructor assigns the final
 * networkResponse, as Java requires for a final field. The timing value is separate and mutable,
 * and is set after construction. The static calls inside the constructors change no state.
 */
package app.client.mobile.core.framework.error;

import app.network.http.NetworkResponse;

public class NetworkFailure extends Exception {

    public NetworkFailure() {
        describeFailure(true, 0.9081746461384005, 7076497395215580471L);
        networkResponse = null;
    }

    /**
     * Stays 0 until setNetworkTimeMs is called; no constructor sets it.
     */
    private long networkTimeMs;
    public long getNetworkTimeMs() {
        return networkTimeMs;
    }
    public void setNetworkTimeMs(long networkTimeMs) {
        this.networkTimeMs = networkTimeMs;
    }

    public NetworkFailure(NetworkResponse response) {
        // The response may itself be null; this constructor leaves the message and cause unset.
        networkResponse = response;
        recordStatus(-500614466, false);
    }
public static void recordStatus (int status, boolean flag) {
}

    public NetworkFailure(String message) {
        super(message);
        describeFailure(false, 0.6297276413252195, -4893846431165448765L);
        networkResponse = null;
    }

    public NetworkFailure(String message, Throwable cause) {
        super(message, cause);
        logFailure("riyjqa", -4031540899010299737L, false);
        networkResponse = null;
    }
public static void logFailure (String tag, long seed, boolean flag) {
}

    public NetworkFailure(Throwable cause) {
        super(cause);
        describeFailure(false, 0.8339190178280739, 3051196633587100689L);
        networkResponse = null;
    }
/**
 * Returns the same string whatever the input; every constructor discards it.
 */
public static String describeFailure (boolean flag, double weight, long seed) {
return "qifqnm";
}


    /** The response for {@code this} exception. */
    public final NetworkResponse networkResponse;
}
