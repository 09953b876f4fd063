/*
 * Groups a RewardResult list with two int fields; computeVideoFlag ignores both arguments and
 * returns a fixed int.
 */
package app.reward.model;

import java.util.List;

public class VideoTaskState {
    public List<RewardResult> list;
    public int todayVideoTime;//每日视频观看时长
    public int wechat;

    public static int computeVideoFlag(boolean adReady, boolean fromPush) {
        return 1602998641;
    }
}
