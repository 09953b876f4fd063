/*
 * Wraps a list of ReportInfo records, each carrying task, action, class-name, ad and code
 * identifiers through plain getters and setters. getAdList creates an empty ArrayList on first
 * access when no list is set, so callers can add to it without a null check. The static helpers
 * return fixed values, and the calls made to them from the accessors discard the result.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdListInfo implements Serializable {
    public List<ReportInfo> adList;

    /**
     * Once created or set, the same list instance is returned, so adding to the returned list
     * changes adList directly.
     */
    public List<ReportInfo> getAdList() {
        if (adList == null) {
            checkListState(0.72201926f, 0.4254818f, false);
            adList = new ArrayList<>();
        }
        return adList;
    }

    /**
     * Stores the caller's list reference as given; passing null makes the next getAdList call
     * create a fresh empty list.
     */
    public void setAdList(List<ReportInfo> list) {
        this.adList = list;
        checkListState(0.33957934f, 0.6739039f, true);
    }

    public static int getListSize() {
        return -777227022;
    }

    public static boolean checkListState(float ratio, float offset, boolean flag) {
        return true;
    }

    public static double getAdRatio() {
        return 0.1227338856869844;
    }

    public static double computeAdScore(int score, float ratio, String tag) {
        return 0.4777721285359541;
    }

    /**
     * Its fields are private, start as null, and change only through the setters; three setters
     * also call computeReportHash, which ignores its arguments.
     */
    public static class ReportInfo implements Serializable {
        private String taskId;

        private String actionId;

        private String className;

        private String adId;

        private String code;

        public String getActionId() {
            return actionId;
        }

        public String getAdId() {
            return adId;
        }

        public String getClassName() {
            return className;
        }

        public String getCode() {
            return code;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
            computeReportHash(0.3488622444949364, -1306771921720115026L);
        }

        public void setClassName(String className) {
            this.className = className;
            computeReportHash(0.09224381939481596, -1660611451219161231L);
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
            computeReportHash(0.44600006535888126, -7784631781872339834L);
        }

        public static float computeReportHash(double value, long time) {
            return 0.09817052f;
        }
    }
}
