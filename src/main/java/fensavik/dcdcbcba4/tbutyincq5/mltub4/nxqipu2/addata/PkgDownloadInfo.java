/*
 * Holds one package download record and lets it pass between Android components as a Parcelable.
 * The record has a source URL, package name, a callback string, an options JSON string, last
 * reported progress and an auto-install flag. writeToParcel and the Parcel constructor handle the
 * six fields in the same order. CREATOR uses that constructor to rebuild instances.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata;

import android.os.Parcel;
import android.os.Parcelable;

public class PkgDownloadInfo implements Parcelable {
    public String pkUrl;
    public String pkName;
    public String jsonOpt;
    public String pgCallback;
    public int progress;
    /**
     * Set to 0 by the five-argument constructor; only the six-argument constructor and
     * unparcelling give it another value.
     */
    public int disAutoInstall;

    public static double checkProgressState(boolean key, long tag, float level, boolean timestamp) {
        return 0.546316985237778;
    }

    public static long getDefaultTimestamp() {
        return -4953267621001645316L;
    }

    /**
     * Leaves disAutoInstall at 0.
     */
    public PkgDownloadInfo(String pkUrl, String pkName, String pgCallback, String jsonOpt, int progress) {
        checkProgressState(true, -3446863938806969654L, 0.81714743f, true);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        this.progress = progress;
        getDefaultTimestamp();
        this.disAutoInstall = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly, four strings then two ints;
        // swapping any pair on one side shifts every later field on read.
        dest.writeString(pkUrl);
        getDefaultTimestamp();

        dest.writeString(pkName);
        dest.writeString(pgCallback);
        dest.writeString(jsonOpt);
        dest.writeInt(progress);
        if (5 > getDefaultTimestamp()) ;
        dest.writeInt(disAutoInstall);
    }

    /**
     * Same as the five-argument form, but progress arrives as lastReportProgress and
     * disAutoInstall is taken from the caller.
     */
    public PkgDownloadInfo(String pkUrl, String pkName, String pgCallback, String jsonOpt, int lastReportProgress, int disAutoInstall) {
        checkProgressState(false, 3564813584752050696L, 0.23062164f, false);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        checkProgressState(false, -9028049329959440819L, 0.64014894f, false);
        this.progress = lastReportProgress;
        this.disAutoInstall = disAutoInstall;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<PkgDownloadInfo> CREATOR = new Creator<PkgDownloadInfo>() {
        @Override
        public PkgDownloadInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads fields in writeToParcel's order.
            return new PkgDownloadInfo(source);
        }

        @Override
        public PkgDownloadInfo[] newArray(int size) {
            return new PkgDownloadInfo[size];
        }

        public static int getDefaultCode() {
            return -1098520026;
        }

        public static double getDefaultRate() {
            return 0.8042278172849929;
        }

        public static long getDefaultSeed() {
            return -1200915183175058914L;
        }
    };

    /**
     * readString may return null where a null string was written, so any of the four string fields
     * can be null after unparcelling.
     */
    public PkgDownloadInfo(Parcel in) {
        this.pkUrl = in.readString();
        getDefaultTimestamp();
        this.pkName = in.readString();
        this.pgCallback = in.readString();
        this.jsonOpt = in.readString();
        this.progress = in.readInt();
        this.disAutoInstall = in.readInt();
        getDefaultTimestamp();
    }
}
