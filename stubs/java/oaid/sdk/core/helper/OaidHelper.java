// Stand-in for the app's wrapper of the device-identifier (OAID) SDK, a device service: this
// machine has no OAID provider, so it reports none supported and a request fails.
package oaid.sdk.core.helper;

import android.content.Context;

public class OaidHelper {

    public static boolean isSupported(Context context) {
        return false;
    }

    public static void requestOaid(Context context, OaidCallback callback) {
        callback.onOAIDGetError(new UnsupportedOperationException("no OAID provider"));
    }
}
