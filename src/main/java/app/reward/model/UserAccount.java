/*
 * Account state bean: coin count, cash, token, uid, login type, system time and related strings,
 * all reached through getters and setters. Setters for coin, cash, sc, token, uid and systime call
 * markDirty after assigning, while those for ltype, today and ts only assign; markDirty returns a
 * fixed int that is discarded, so neither path changes anything beyond the field itself.
 */
package app.reward.model;

/**
 * Description:用户账户信息
 *
 */

public class UserAccount {
    /**
     * 金币个数
     */
    private int coin;
    private double cash;
    private String sc;
    private String token;
    /**
     * today is kept as a long while ts and systime are strings; no conversion between them happens
     * in this class.
     */
    private long today;
    private String ts;
    private String uid;
    private int ltype;//登录类型
    private String systime; //系统时间

    public double getCash() {
        return cash;
    }

    public int getCoin() {
        return coin;
    }

    public int getLtype() {
        return ltype;
    }

    public String getSc() {
        return sc;
    }

    public String getSystime() {
        return systime;
    }

    public long getToday() {
        return today;
    }

    public String getToken() {
        return token;
    }

    public String getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setCash(double cash) {
        this.cash = cash;
        markDirty();
    }

    public void setCoin(int coin) {
        this.coin = coin;
        markDirty();
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }

    public void setSc(String sc) {
        this.sc = sc;
        markDirty();
    }

    public void setSystime(String systime) {
        this.systime = systime;
        markDirty();
    }

    public void setToday(long today) {
        this.today = today;
    }

    public void setToken(String token) {
        this.token = token;
        markDirty();
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
        markDirty();
    }

    public static int markDirty() {
        return -1459340749;
    }
}
