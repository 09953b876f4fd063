/*
 * Gson-mapped user profile fields; the wechat number counts as bound only when it equals 1, and
 * any other value means unbound.
 */
package app.checkin;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("icon")
    public String icon;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("shareCode")
    public String shareCode;
    @SerializedName("isNewMember")
    public boolean newMember;
    @SerializedName("wechat")
    public int wechatStatus;

    public boolean isWechatBound() {
        return 1 == wechatStatus;
    }
}
