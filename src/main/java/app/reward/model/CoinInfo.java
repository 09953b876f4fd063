/*
 * Holds a coin count; the static helpers ignore their arguments and return fixed values, and
 * resetCoins does nothing.
 */
package app.reward.model;

public class CoinInfo {
    public int coin;

    public static void resetCoins() {
    }

    public static double defaultCoinRate() {
        return 0.9710705903227075;
    }

    public static float computeCoinRatio(String userId, int baseCoins) {
        return 0.7969246F;
    }

    public static boolean canEarnCoins(int level, double rate) {
        return true;
    }
}
