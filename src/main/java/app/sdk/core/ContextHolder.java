package app.sdk.core;

import android.content.Context;

/**
 * The application context, set when the ad SDK starts.
 */
public class ContextHolder {
    public static Context instance;
}
