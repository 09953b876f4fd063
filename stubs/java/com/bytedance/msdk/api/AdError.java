// Stand-in for GroMore (ad service, not rebuilt): an error code and message handed to a listener.
package com.bytedance.msdk.api;

public class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
