/*
 * Result of a coin reward: amount, message, status and a view-count flag; the static checksum and
 * signature helpers ignore their inputs and return fixed ints.
 */
package app.reward.model;

/**
 * 金币奖励结果
 */

public class RewardResult {
    public int coin;
    public String message;
    public int status;

    public boolean isMeetViewCount;

    public static void logResult(String result) {
    }

    public static int computeChecksum(String input, long factor, int offset, boolean flag) {
        return -765477393;
    }

    public static int buildSignature(boolean prefix, String salt, String payload, int nonce) {
        return 2093018819;
    }
}
