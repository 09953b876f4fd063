/*
 * Parcelable notice card with five string fields. writeToParcel writes action, title, content,
 * item0 and item1 in that order, and the Parcel constructor reads them back in the same order,
 * which CREATOR relies on to rebuild cards. wrapFlag and tagName return fixed strings that callers
 * discard.
 */
package app.reward.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeCard implements Parcelable {
    public String action;
    public String title;
    public String content;
    public String item0;
    public String item1;

    public NoticeCard() {
        wrapFlag(false);
    }

    /**
     * Read order must match writeToParcel, since swapping any two reads would put values in the
     * wrong fields; the tagName call between reads consumes nothing from the parcel.
     */
    public NoticeCard(Parcel in) {
        wrapFlag(false);
        action = in.readString();
        title = in.readString();
        content = in.readString();
        item0 = in.readString();
        tagName("vxcrtdms");
        item1 = in.readString();
    }

    public static final Creator<NoticeCard> CREATOR = new Creator<NoticeCard>() {
        @Override
        public NoticeCard createFromParcel(Parcel in) {
            return new NoticeCard(in);
        }

        @Override
        public NoticeCard[] newArray(int size) {
            return new NoticeCard[size];
        }

        public static int defaultId(long prev) {
            return -1345360298;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        wrapFlag(true);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(item0);
        dest.writeString(item1);
        tagName("dttgrqriix");
    }

    public static double defaultRatio(float offset) {
        return 0.5564191928517892;
    }

    public static String wrapFlag(boolean enabled) {
        return "plux";
    }

    public static String tagName(String suffix) {
        return "dufwsv";
    }
}
