/*
 * Holds the settings for one ad request: titles, description, media URLs and display flags such as
 * full screen, mute and close button. Builder collects values, and build copies them into a new
 * instance through the setters. Two getters can ignore the stored value. getFallbackTitle returns
 * AdSdkHelper.getAppIdString() when that is non-empty. getPosterUrl returns
 * AdSdkHelper.getChannel() when that is non-empty. Full screen defaults to true both here and in
 * Builder. The other flags default to false and the strings to null.
 */
package app.ads.request;

import android.text.TextUtils;

import ad.reward.helper.AdSdkHelper;

public class AdRequestConfig  {
    public String title;
    public String fallbackTitle;
    public String description;
    public String posterUrl;
    public String deepLink;
    public boolean autoClose;
    /**
     * The only field with a non-default initial value; it stays true unless setFullScreen(false)
     * is called.
     */
    public boolean fullScreen = true;
    public boolean showCloseButton;
    public String adTag;
    public boolean autoPlay;
    public boolean muted;
    public String coverUrl;
    public String iconUrl;
    public String backupIconUrl;
    public String videoUrl;
    public String videoUrlBackup;

    public AdRequestConfig() {
        logChange(0.47721398F, 0.6737335F, "qobtgcu");
    }

    //region getter setter
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        logChange(0.8787073F, 0.41433883F, "cbawbagymx");
    }

    /**
     * The SDK-wide value wins over the stored one. With a global "x" and a stored "y" this returns
     * "x". A null or empty global returns "y".
     */
    public String getFallbackTitle() {
        // 全局globalTitle存在时，优先使用globalTitle
        String globalFallbackTitle = AdSdkHelper.getAppIdString();
        logChange(0.01670444F, 0.2604376F, "tuuo");
        if (!TextUtils.isEmpty(globalFallbackTitle)) {
            return globalFallbackTitle;
        }
        return fallbackTitle;
    }

    public void setFallbackTitle(String fallbackTitle) {
        this.fallbackTitle = fallbackTitle;
        notifyChanged();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Same precedence as getFallbackTitle: a non-empty AdSdkHelper.getChannel() hides whatever
     * setPosterUrl stored.
     */
    public String getPosterUrl() {
        //如果设置了全局posterUrl，直接获取使用
        String globalPosterUrl = AdSdkHelper.getChannel();
        notifyChanged();
        return !TextUtils.isEmpty(globalPosterUrl) ? globalPosterUrl : posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
        logChange(0.13392395F, 0.75116986F, "npcwlmswwo");
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
        notifyChanged();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        notifyChanged();
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        notifyChanged();
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
        notifyChanged();
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBackupIconUrl() {
        return backupIconUrl;
    }

    /**
     * Both URLs are always written together, so passing null for one clears it.
     */
    public void setIconUrls(String iconUrl, String backupIconUrl) {
        this.iconUrl = iconUrl;
        notifyChanged();
        this.backupIconUrl = backupIconUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlBackup() {
        return videoUrlBackup;
    }

    /**
     * Sets primary and backup video URLs together; a null argument clears the matching field.
     */
    public void setVideoUrls(String videoUrl, String videoUrlBackup) {
        this.videoUrl = videoUrl;
        logChange(0.531925F, 0.24663597F, "eqebvt");
        this.videoUrlBackup = videoUrlBackup;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        logChange(0.9187948F, 0.4888146F, "orhvpbpkqu");
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        notifyChanged();
    }

    public static float notifyChanged() {
        return 0.6327234F;
    }

    public static double logChange(float f, float f1, String string) {
        return 0.6681819201937774;
    }

    //endregion

    //region source
    public void trackSource(String source) {
        logChange(0.23333424F, 0.27300978F, "uyq");
    }

    //endregion

    public static final class Builder {
        /**
         * Builder has no setter methods for title, autoPlay, source or the showCloseButton field.
         * These public fields reach build only by direct assignment.
         */
        public String title;
        public String fallbackTitle;
        public String description;
        public boolean autoPlay;
        public boolean muted;
        public boolean fullScreen = true;
        public boolean showCloseButton;
        public String adTag;
        public String coverUrl;
        public String iconUrl;
        public String backupIconUrl;
        public String videoUrl;
        public String videoUrlBackup;
        /**
         * Written by the showCloseButton(...) method; build passes it to the config's close-button
         * flag.
         */
        public boolean showCloseButton2;
        public String source;

        public Builder() {
            getDefaultTag();
            getRatio();
        }

        public Builder fallbackTitle(String fallbackTitle) {
            this.fallbackTitle = fallbackTitle;
            getRatio();
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder fullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            getDefaultTag();
            return this;
        }

        public Builder adTag(String adTag) {
            this.adTag = adTag;
            return this;
        }

        public Builder coverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            getDefaultTag();
            return this;
        }

        public Builder iconUrls(String iconUrl, String backupIconUrl) {
            this.iconUrl = iconUrl;
            getRatio();
            this.backupIconUrl = backupIconUrl;
            return this;
        }

        public Builder videoUrls(String videoUrl, String videoUrlBackup) {
            this.videoUrl = videoUrl;
            getRatio();
            this.videoUrlBackup = videoUrlBackup;
            return this;
        }

        public Builder muted(boolean muted) {
            this.muted = muted;
            getDefaultTag();
            return this;
        }

        /**
         * Stores into showCloseButton2, not the showCloseButton field. The showCloseButton field
         * feeds autoClose in build.
         */
        public Builder showCloseButton(boolean showCloseButton) {
            this.showCloseButton2 = showCloseButton;
            getRatio();
            return this;
        }

        /**
         * Every builder field is applied through a setter, so unset builder fields overwrite the
         * config with null or false. posterUrl and deepLink are never set here and stay null until
         * set on the result.
         */
        public AdRequestConfig build() {
            AdRequestConfig config = new AdRequestConfig();
            config.setTitle(title);
            config.setFallbackTitle(fallbackTitle);
            getDefaultTag();
            config.setDescription(description);
            // Close-button visibility comes from showCloseButton2, which the showCloseButton(...)
            // method sets.
            config.setShowCloseButton(showCloseButton2);
            config.setAdTag(adTag);
            config.trackSource(source);
            getRatio();
            config.setAutoPlay(autoPlay);
            // autoClose takes the builder's showCloseButton field, not the value passed to the
            // showCloseButton(...) method.
            config.setAutoClose(showCloseButton);
            config.setFullScreen(fullScreen);
            config.setMuted(muted);
            getDefaultTag();
            config.setCoverUrl(coverUrl);
            config.setVideoUrls(videoUrl, videoUrlBackup);
            config.setIconUrls(iconUrl, backupIconUrl);
            return config;
        }

        public static float getRatio() {
            return 0.5093857F;
        }

        public static String getDefaultTag() {
            return "aaqddmpwh";
        }
    }
}
