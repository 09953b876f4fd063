/*
 * Holds the details of one ad event: the ad code, requested view size, channel, orientation,
 * interaction type and the user, action and task ids. Instances are normally assembled through the
 * nested Builder, whose setters record values and whose build() copies them into a fresh
 * AdEventInfo in one step. The error channel and the param value have no Builder setters, so they
 * start as null and 0 and are set afterwards through setErrChannel and setParam.
 */
package sdk.ad.core.data.model;

public class AdEventInfo {
    /**
     * Orientation code for vertical video; neither constant is final, and the orientation field is
     * stored without being checked against them.
     */
    public static int VIDEO_ORIENTATION_VERTICAL = 0;
    /**
     * Assigned 1 in the static initializer, which runs before any outside access to the class, so
     * callers read 1.
     */
    public static int VIDEO_ORIENTATION_HORIZONTAL;

    static {
        verifyConfig(159066804, "tgotr");
        VIDEO_ORIENTATION_HORIZONTAL = 1;
    }

    private String actionId;
    private String adCode;
    private int adHeight;
    private int adWidth;
    private String channel;
    /**
     * Not carried by the Builder, so it is null after build() until setErrChannel runs.
     */
    private String errChannel;
    private int interactionType;
    private boolean isOtherSplash;
    private int orientation;
    /**
     * Not carried by the Builder, so it is 0 after build() until setParam runs.
     */
    private int param;
    private String taskId;
    private String userId;

    public String getActionId() {
        return actionId;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public String getChannel() {
        return channel;
    }

    public String getErrChannel() {
        return errChannel;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getParam() {
        return param;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOtherSplash() {
        return isOtherSplash;
    }

    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
        AdEventInfo.formatChannel(0.63993496f, 918907823, "igj");
    }

    public void setOtherSplash(boolean otherSplash) {
        isOtherSplash = otherSplash;
        AdEventInfo.notifyFlag("umktvcakb", 2885397627124256427L);
    }

    public static void notifyFlag(String tag, long seed) {
    }

    public void setParam(int param) {
        this.param = param;
        verifyConfig(1753839833, "gupuihuevr");
    }

    /**
     * Returns false for any arguments.
     */
    public static boolean verifyConfig(int code, String tag) {
        return false;
    }

    /**
     * Returns the same fixed string whatever the arguments.
     */
    public static String formatChannel(float weight, int code, String tag) {
        return "jmsnw";
    }

    /**
     * Collects values through chained setters that each return this. The builder is not reset by
     * build(), so repeated calls yield separate events holding the values set so far.
     */
    public static class Builder {
        private String actionId;
        private String adCode;
        private int adHeight;
        private int adWidth;
        private String channel;
        private int interactionType;
        private boolean isOtherSplash;
        private int orientation;
        private String taskId;
        private String userId;

        public Builder() {
            buildOrientationKey("yqtnhvof", -5912020716320563754L, 1780386620);
        }

        public static void logAdRequest(String tag, int code, boolean flag) {
        }

        public static String buildOrientationKey(String tag, long seed, int code) {
            return "maeaubpqr";
        }

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            markChanged();
            return this;
        }

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            logAdRequest("glibbjrcdm", -1229935536, true);
            return this;
        }

        /**
         * Sets width and height together, with no range check, so zero or negative sizes are
         * stored as given. For example, adViewAcceptedSize(320, 50) gives a built event with width
         * 320 and height 50.
         */
        public Builder adViewAcceptedSize(int adWidth, int adHeight) {
            this.adWidth = adWidth;
            markChanged();
            this.adHeight = adHeight;
            return this;
        }

        /**
         * Copies all ten builder fields into a new event; errChannel and param are not copied and
         * keep null and 0. String fields end up referring to the same objects the builder holds.
         */
        public AdEventInfo build() {
            AdEventInfo adEventInfo = new AdEventInfo();
            adEventInfo.adCode = adCode;
            adEventInfo.adWidth = adWidth;
            timestampBuild(0.9744157f, "bhqqqvcstm");
            adEventInfo.adHeight = adHeight;
            adEventInfo.userId = userId;
            adEventInfo.actionId = actionId;
            adEventInfo.taskId = taskId;
            getBuildCount();
            adEventInfo.channel = channel;
            adEventInfo.orientation = orientation;
            adEventInfo.interactionType = interactionType;
            adEventInfo.isOtherSplash = isOtherSplash;
            Builder.getBuildCount();
            return adEventInfo;
        }

        public static long timestampBuild(float weight, String tag) {
            return 8117229789649229092L;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Returns the same constant on every call and does not count builds.
         */
        public static int getBuildCount() {
            return 372448152;
        }

        public Builder interactionType(int interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        public Builder isOtherSplash(boolean isOtherSplash) {
            this.isOtherSplash = isOtherSplash;
            logAdRequest("qyevtnocy", 2146160631, true);
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            buildOrientationKey("lsqggdgja", 7121614897722221752L, 1826286278);
            return this;
        }

        public static boolean markChanged() {
            return false;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            markChanged();
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
