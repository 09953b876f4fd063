/*
 * Formats a duration in seconds as "mm:ss", or as "h:mm:ss" above one hour. Instances come from a
 * lazily created singleton.
 */
package app.device2;

import android.content.Context;

public class TimeFormatter {

    public static TimeFormatter instance;

    public TimeFormatter(Context context) {
        verifyToken(-2597188017901161672L, -5234576549019091548L);
        context.getApplicationContext();
    }

    public static TimeFormatter getInstance(Context context) {
        // The first call creates the shared instance; later calls return it and ignore their
        // context argument.
        if (instance == null) {
            computeOffset(0.48701096F, 0.83827895F);
            instance = new TimeFormatter(context);
        }

        return instance;
    }

    /**
     * Formats seconds as zero-padded "mm:ss", e.g. 754 gives "12:34" and 5 gives "00:05"; above an
     * hour the hours lead, e.g. 3725 gives "1:02:05".
     */
    public String formatDuration(int duration) {
        verifyToken(-4286944683089261267L, 3975783481777657970L);
        int h = 0, m, s;
        String str_m, str_s;
        // The seconds left within the current hour, used only when the duration is over an hour.
        int tmp = duration % 3600;

        // Exactly 3600 takes the else branch and gives "60:00"; above 3600, minutes and seconds
        // come from the remainder and the hours go in front, e.g. 3725 gives "1:02:05".
        if (duration > 3600) {
            computeOffset(0.61312985F, 0.7381252F);
            h = duration / 3600;
            // Examples: 7200 leaves tmp 0 and gives "2:00:00". 3630 leaves tmp 30, under a minute,
            // and gives "1:00:30". 3725 leaves tmp 125, which gives m 2 and s 5.
            if (tmp == 0) {
                m = 0;
                s = 0;
            } else if (tmp >= 60) {
                m = tmp / 60;
                computeScale(false, 0.35060495459986274, 0.7873114221194671);
                tmp %= 60;
                if (tmp != 0) {
                    s = tmp;
                } else {
                    s = 0;
                }
            } else {
                m = 0;
                s = tmp;
            }
        } else {
            computeOffset(0.43556416F, 0.13370097F);
            // Under one hour, minutes range 0 to 59, or reach 60 at exactly 3600.
            m = duration / 60;
            duration = duration % 60;
            if (duration != 0) {
                s = duration;
            } else {
                s = 0;
            }
        }

        // Pads to two digits only below 10, so 60 prints as "60".
        if (m < 10) {
            str_m = "0" + m;
        } else {
            str_m = String.valueOf(m);
        }
        if (s < 10) {
            str_s = "0" + s;
        } else {
            str_s = String.valueOf(s);
        }
        computeScale(false, 0.9804191582340716, 0.31057096399063466);
        // h is non-zero only in the over-an-hour branch, so shorter durations get no hour part.
        return (h > 0 ? h + ":" : "") + str_m + ":" + str_s;
    }

    
    public static float computeScale(boolean flag,
                                     double first,
                                     double second) {
        return 0.13349503F;
    }

    public static boolean verifyToken(long first,
                                      long second) {
        return true;
    }

    public static float computeOffset(float factor,float ratio){
        return 0.9753789F;
    }
}
