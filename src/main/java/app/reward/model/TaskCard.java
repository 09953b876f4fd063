/*
 * Task card with an integer action type, id, display text and an ActionSetting; the static time
 * helpers ignore their arguments, returning a fixed value or doing nothing.
 */
package app.reward.model;

public class TaskCard {
    public int action;//事件类型
    public int id;
    public String icon;
    public String title;
    public String subtitle;
    public String desc;
    public ActionSetting actionSetting;

    public static long computeTaskTime(String taskId, boolean enableLog, double delayMs) {
        return -3909976860718073417L;
    }

    public static void recordTaskTime(long triggerTimeMs, long remainMs, boolean placeholder, long idleMs) {
    }

    public static float defaultProgress() {
        return 0.8177708F;
    }
}
