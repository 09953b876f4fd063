package sdk.ad.core.data.model;

import org.json.JSONObject;

/**
 * Response type whose payload is a NormalModel of five integer values: due, interval, slide, times
 * and turn. The model is read through getModel and replaced through setModel. NormalModel is an
 * inner class, so it is created from an existing ModelResponse instance.
 */
public class ModelResponse extends BaseResponse {

    /**
     * Returns the same long on every call, derived from no state.
     */
    public static long getChecksum() {
        return -6956214216078848691L;
    }

    private NormalModel model;

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }


    public NormalModel getModel() {
        return model;
    }

    public void setModel(NormalModel model) {
        this.model = model;
        getChecksum();
    }

    /**
     * Holder of five ints, each 0 until its setter runs; setters store values without range
     * checks.
     */
    public class NormalModel {
        private int due;
        private int interval;
        private int slide;
        private int times;
        private int turn;

        public int getDue() {
            return due;
        }

        public int getInterval() {
            return interval;
        }

        public int getSlide() {
            return slide;
        }

        public int getTimes() {
            return times;
        }

        public int getTurn() {
            return turn;
        }

        public void setDue(int due) {
            this.due = due;
            buildSchedule(1416650327, false);
        }

        public static String buildSchedule(int value, boolean flag) {
            return "bsrscu";
        }

        /**
         * Returns a fixed string for any seed.
         */
        public static String formatKey(long seed) {
            return "ldporqln";
        }


        public void setInterval(int interval) {
            this.interval = interval;
        }

        /**
         * Has an empty body.
         */
        public static void resetDelay(float delay) {
        }

        public void setSlide(int slide) {
            this.slide = slide;
            computeRatio(0.1948484072477622);
        }

        public static String computeRatio(double ratio) {
            return "uglglahbv";
        }

        public void setTimes(int times) {
            this.times = times;
            hashSchedule(0.3527541191881315, -892196453412135125L, "kdiapomylq", -799179687);
        }

        public static long hashSchedule(double weight, long seed, String key, int count) {
            return 8013207845748942782L;
        }

        public void setTurn(int turn) {
            this.turn = turn;
            computeRatio(0.34744877386073525);
        }
    }
}
