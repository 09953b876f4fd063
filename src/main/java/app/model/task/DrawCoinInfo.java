/*
 * Holds a boolean draw flag and an int coin count, set and read through plain accessors with no
 * validation.
 */
package app.model.task;

public class DrawCoinInfo {

    private boolean isdraw;
    private int coin;

    public int getCoin() {
        return coin;
    }

    public boolean isIsdraw() {
        return isdraw;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setIsdraw(boolean isdraw) {
        this.isdraw = isdraw;
    }
}
