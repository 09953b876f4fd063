package app.ads.sdk.core;

import java.util.Set;

/**
 * The app's settings handed to the ad SDK at start (AdSdkManager.appInfo).
 */
public class AdConfig {
    public String appId;
    public String appName;
    public String appChannel;
    public String appVersion;
    public String packageName;
    public String description;
    public boolean showCloseButton;
    public boolean muted;
    public Set<String> allowedIds;

    public String getInfoOaid() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDefaultChannel() {
        return appChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The description holds the app's signing key.
     */
    public String getAppKey() {
        return description;
    }

    /**
     * The app's test mode: test hosts, debug logs and relaxed checks.
     */
    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * The channels for which the channel match check runs.
     */
    public Set<String> getCheckChannels() {
        return allowedIds;
    }

    /**
     * Whether the ad config is dumped to the log when it arrives; nothing sets it.
     */
    public boolean shouldCheckAd() {
        return false;
    }

    public static class Builder {
        public final AdConfig config = new AdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setPackageName(String packageName) {
            config.packageName = packageName;
            return this;
        }

        public Builder setDescription(String description) {
            config.description = description;
            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            config.showCloseButton = showCloseButton;
            return this;
        }

        public Builder setMuted(boolean muted) {
            config.muted = muted;
            return this;
        }

        public Builder setAllowedIds(Set<String> allowedIds) {
            config.allowedIds = allowedIds;
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
