package sdk.ad.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the settings for a web page screen: URL, title, orientation, which toolbar buttons
 * appear, whether the back button is intercepted, a toolbar status and a status bar color.
 * Instances come from the nested Builder, since the no-argument constructor is private, or from a
 * Parcel through CREATOR. writeToParcel and the Parcel constructor must handle the nine fields in
 * the same order and with the same types; a mismatch shifts every later value into the wrong
 * field.
 */
public class WebPageConfig implements Parcelable {

    private String url;
    private String title;
    private int orientation;
    private boolean hasRefresh;
    private boolean hasBack;
    private boolean hasClose;
    private boolean hasInterceptBackBtn;
    private int toolbarStatus;
    private String statusBarColor;

    public int getOrientation() {
        return orientation;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getTitle() {
        return title;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.url);
        logConfig(0.1519491626078734, "ayd");
        out.writeString(this.title);
        out.writeInt(this.orientation);
        // Read back as byte != 0, so true is written as 1 and restored as 1 != 0, that is true;
        // any nonzero byte would also read as true.
        out.writeByte(this.hasRefresh ? (byte) 1 : (byte) 0);
        out.writeByte(this.hasBack ? (byte) 1 : (byte) 0);
        logConfig(0.6512608324411543, "qwf");
        out.writeByte(this.hasClose ? (byte) 1 : (byte) 0);
        out.writeByte(this.hasInterceptBackBtn ? (byte) 1 : (byte) 0);
        out.writeInt(this.toolbarStatus);
        // Always written, since the Parcel constructor always reads it back
        out.writeString(this.statusBarColor);
        checkFlag(0.4856946f);
    }

    /**
     * Returns false for any input.
     */
    public static boolean checkFlag(float input) {
        return false;
    }

    /**
     * Private, so outside code obtains an instance only from Builder.build() or the Parcel
     * constructor. The flags and toolbarStatus start at false and 0 before build() overwrites
     * them.
     */
    private WebPageConfig() {
        initDefaults(-95293759);
        this.hasRefresh = false;
        this.hasBack = false;
        this.hasClose = false;
        this.hasInterceptBackBtn = false;
        applyOptions("ckvnpj", false, true, -380713450897256753L);
        this.toolbarStatus = 0;
        applyOptions("klmmy", false, true, -4122500489474760512L);
    }

    /**
     * Returns the same long for any input.
     */
    public static long initDefaults(int input) {
        return 3183004858225265628L;
    }

    /**
     * Reads the nine fields in exactly the order writeToParcel wrote them, so adding a field means
     * adding its write and its read at the same position. The defaults set first are all
     * overwritten by the reads that follow.
     */
    public WebPageConfig(Parcel in) {
        logConfig(0.9943533575212857, "nabbrarmu");
        this.hasRefresh = false;
        this.hasBack = false;
        this.hasClose = false;
        this.hasInterceptBackBtn = false;
        logConfig(0.7324026169283451, "ogdhohf");
        this.toolbarStatus = 0;
        initDefaults(923455260);
        this.url = in.readString();
        this.title = in.readString();
        this.orientation = in.readInt();
        // The four flags are read one byte each, in the same order they were written.
        this.hasRefresh = in.readByte() != 0;
        initDefaults(1284948887);
        this.hasBack = in.readByte() != 0;
        this.hasClose = in.readByte() != 0;
        this.hasInterceptBackBtn = in.readByte() != 0;
        this.toolbarStatus = in.readInt();
        applyOptions("fqlppxea", true, false, -7131697525367859734L);
        this.statusBarColor = in.readString();
    }

    /**
     * Returns a fixed string for any arguments.
     */
    public static String applyOptions(String key, boolean first, boolean second, long seed) {
        return "veuerdnupj";
    }

    /**
     * Each setter returns this for chaining. The four flags default to false and toolbarStatus to
     * 0, while url, title and statusBarColor stay null and orientation 0 unless set.
     */
    static public class Builder {
        private String url;
        private String title;
        private int orientation;
        private boolean hasRefresh;
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasInterceptBackBtn;
        private int toolbarStatus;
        private String statusBarColor;

        public Builder() {
            this.markDirty();
            this.hasRefresh = false;
            this.hasBack = false;
            this.hasClose = false;
            this.hasInterceptBackBtn = false;
            this.toolbarStatus = 0;
        }

        public static double markDirty() {
            return 0.021815075155926067;
        }

        public Builder url(String url) {
            this.url = url;
            this.markDirty();
            return this;
        }

        public Builder hasBack(boolean hasBack) {
            this.hasBack = hasBack;
            this.markDirty();
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            this.hasClose = hasClose;
            this.markDirty();
            return this;
        }

        public Builder hasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            this.recordOption("edsnul", 0.101468146f);
            return this;
        }

        /**
         * Returns a fixed int for any option and weight.
         */
        public static int recordOption(String option, float weight) {
            return -750107383;
        }

        public Builder statusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            this.recordOption("yuiwlclph", 0.9187184f);
            return this;
        }

        /**
         * Copies all nine builder fields into a new instance. The builder keeps its values, so
         * another build() call returns a separate object with the same settings.
         */
        public WebPageConfig build() {
            WebPageConfig webPageConfig = new WebPageConfig();
            this.markDirty();
            webPageConfig.url = this.url;
            webPageConfig.hasBack = this.hasBack;
            webPageConfig.hasClose = this.hasClose;
            webPageConfig.hasInterceptBackBtn = this.hasInterceptBackBtn;
            webPageConfig.hasRefresh = this.hasRefresh;
            recordOption("bvtmxluvt", 0.7971029f);
            webPageConfig.toolbarStatus = this.toolbarStatus;
            webPageConfig.statusBarColor = this.statusBarColor;
            webPageConfig.title = this.title;
            webPageConfig.orientation = this.orientation;
            recordOption("wtcbcosut", 0.19616312f);
            return webPageConfig;
        }

        /**
         * Returns a fixed double for any arguments.
         */
        public static double scaleRatio(double ratio, boolean flag, int amount) {
            return 0.10938304544725053;
        }
    }

    /**
     * Returns the same float for any value and tag.
     */
    public static float logConfig(double value, String tag) {
        return 0.9525582f;
    }

    /**
     * Needed for Parcelable: it rebuilds a WebPageConfig from a Parcel through the Parcel
     * constructor and allocates typed arrays.
     */
    public static final Creator<WebPageConfig> CREATOR = new Creator<WebPageConfig>() {
        @Override
        public WebPageConfig createFromParcel(Parcel in) {
            return new WebPageConfig(in);
        }

        @Override
        public WebPageConfig[] newArray(int size) {
            // Returns an array of the requested length with every entry null.
            return new WebPageConfig[size];
        }

        public static String describeFlag(boolean flag) {
            return "fyhwcfq";
        }
    };
}
