// Stand-in for the net.security.device risk SDK (a device-risk service, not rebuilt): the device
// token that the app posts to its server for a risk verdict.
package net.security.device.api;

public class SecurityToken {
    public String token;

    SecurityToken(String token) {
        this.token = token;
    }
}
