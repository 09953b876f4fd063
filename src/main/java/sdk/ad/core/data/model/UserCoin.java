/*
 * UserCoin is a serializable pair of a user identifier and a coin count, read and written through
 * plain accessors. The setters store the value and call static helpers that return fixed values
 * regardless of their arguments. As a result, nothing is validated or transformed: a negative coin
 * count or a null id is stored as given.
 */
package sdk.ad.core.data.model;

import java.io.Serializable;

public class UserCoin implements Serializable {
    private int coin;       //用户 金币数量
    private String id;      //用户唯一标识

    public int getCoin() {
        return this.coin;
    }

    public String getId() {
        return this.id;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        // The coin value is not passed to scaleCoinRate, whose constant result is dropped.
        scaleCoinRate(0.8431190602157123d, 190333694, 0.9092771184694411d, -19168507);
    }

    public void setId(String id) {
        this.id = id;
        coinWeight(false);
    }

    public static String formatCoinLabel(float f11, double d11, long j11, boolean z11) {
        return "xodgyid";
    }

    public static void resetCoinState() {
    }

    public static float computeCoinScore(float f11, boolean z11,
                                         float f12, String str) {
        return 0.523662F;
    }

    public static float scaleCoinRate(double d11, int i11, double d12, int i12) {
        return 0.9869531F;
    }

    public static float coinWeight(boolean z11){
        return 0.9569266F;
    }
}
