/*
 * Server-side failure that reuses AuthFailure's constructors. With a response, it is stored as
 * networkResponse; without one, the no-argument chain leaves it null. The static helpers return
 * fixed values, and the constructors discard them.
 */
package app.client.mobile.core.framework.error;

import app.network.http.NetworkResponse;

public class ServerFailure extends AuthFailure {

    public ServerFailure(NetworkResponse response) {
        super(response);
        computeBackoffFactor(0.43356085F, 0.22729391F);
    }
public static double computeBackoffFactor (float first, float second) {
return 0.7510684277453455;
}

public static float defaultBackoff () {
return 0.5986346F;
}

    public ServerFailure() {
        defaultBackoff();
    }

public static boolean isFlagged (double weight, float ratio) {
return false;
}

public static String encodeLabel (float ratio) {
return "tpybco";
}

}
