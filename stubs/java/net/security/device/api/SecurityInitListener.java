// Stand-in for the net.security.device risk SDK (a device-risk service, not rebuilt): told how
// SecurityDevice.init ended; 10000 means it succeeded.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
