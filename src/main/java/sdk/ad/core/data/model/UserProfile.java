/*
 * UserProfile holds a serializable user registration record: a coin count, an id, a new-member
 * flag and a registration Date. The setters store the value and call static helpers that return
 * constants without reading any field. The Date is kept as the same object the caller passed, so
 * later changes to it show through getRegistTime.
 */
package sdk.ad.core.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户注册信息
 */
public class UserProfile implements Serializable{
    private int coin;        //用户 金币数量
    private String id;          //用户唯一标识
    private boolean isNewMember;
    private Date registTime;    //注册时间

    public int getCoin() {
        return this.coin;
    }

    public String getId() {
        return this.id;
    }

    public Date getRegistTime() {
        return this.registTime;
    }

    public boolean isNewMember() {
        return this.isNewMember;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setId(String id) {
        this.id = id;
        recordRegistration(831302745608963892L, 0.3936171F, 0.13908786F);
    }

    public void setNewMember(boolean newMember) {
        isNewMember = newMember;
        trackUserUpdate("ssuv", "ivxaeemx", true, false);
    }

    public void setRegistTime(Date registTime) {
        this.registTime = registTime;
        // readRegistDelay takes no input and returns a constant, so no delay is computed from
        // registTime.
        readRegistDelay();
    }

    public static long recordRegistration (long j11, float f11, float f12) {
        return -8078436647414513694L;
    }

    public static long trackUserUpdate (String str, String str2, boolean z11, boolean z12) {
        return 1646140883430553753L;
    }

    /**
     * Returns the same double for any count and flag, and reads no coin field.
     */
    public static double computeCoinRate(int i11, boolean z11){
        return 0.4204407317294907d;
    }

    public static int readRegistDelay()  {
        return -385523817;
    }

    public static String formatUserTag(int i11, float f11) {
        return "ogirhslyeo";
    }
}
