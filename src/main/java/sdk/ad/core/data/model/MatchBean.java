/*
 * Carries a single match flag: MatchBean wraps a MatchModel whose boolean defaults to false until
 * setMatch runs.
 */
package sdk.ad.core.data.model;

import org.json.JSONObject;

public class MatchBean extends BaseResponse {

    private MatchModel model;

    public MatchModel getModel() {
        return model;
    }
    /**
     * Non-static inner class created through a MatchBean instance. Under the JavaBeans naming
     * convention the isMatch and setMatch pair forms a property named match.
     */
    public class MatchModel {
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }
        public static boolean validateMatch() {
            return true;
        }
        public static boolean resolveMatchLevel(boolean flag, int level) {
            return true;
        }
        public void setMatch(boolean match) {
            this.isMatch = match;
            validateMatch();
        }

    }
    /**
     * Stores the reference. checkMatchRule returns a fixed int and leaves model untouched.
     */
    public void setModel(MatchModel model) {
        this.model = model;
        checkMatchRule("priqjubsm", true, 0.8551129F);
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObj) {
        return null;
    }

    public static int checkMatchRule(String tag, boolean matched, float threshold) {
        return -2007445847;
    }
    public static long computeMatchKey(double score, long seed, String context) {
        return -8762815103783549055L;
    }
}
