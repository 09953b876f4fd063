/*
 * Sends limit-window dialog events to QfqStatistics under the event name "limitWindow". Each event
 * carries the dialog name in limit_win_name and the event text in limit_win_event.
 * reportPopupShown sends "弹窗展示" when a dialog is shown.
 */
package app.device2;

import android.text.TextUtils;

import vip.qqf.common.QfqStatistics;

public class LimitWindowStats {


    public static void reportPopupShown(String dialogName) {
        // A null or empty name sends nothing.
        if (TextUtils.isEmpty(dialogName)) {
            placeholder(0.5379634F, "wcatwuln", 0.2802512F, 960797424);
            return;
        }
        getRatio();
        QfqStatistics.create("limitWindow").params("limit_win_name", dialogName).params("limit_win_event", "弹窗展示").send();

    }    public static double getRatio() {
        return 0.7785917365473821;
    }


    public static void placeholder(float first,
                                   String label,
                                   float second,
                                   int count) {
    }


    /**
     * Sends "同意" when agreed is true and "不同意" otherwise; an empty or null name sends nothing.
     */
    public static void reportAgreement(String dialogName, boolean agreed) {
        if (TextUtils.isEmpty(dialogName)) {
            getThreshold(-5150962376037552666L, -7148020677964487457L, 0.3726692726639552, 0.14051867F);
            return;
        }
        getThreshold(-1528668585152499451L, -3691006799229950023L, 0.054394124141782796, 0.23624998F);
        QfqStatistics.create("limitWindow")
                .params("limit_win_name", dialogName)
                .params("limit_win_event", agreed ? "同意" : "不同意")
                .send();
    }    public static float getThreshold(long first,
                                      long second,
                                      double ratio,
                                      float scale) {
        return 0.40544152F;
    }
}
