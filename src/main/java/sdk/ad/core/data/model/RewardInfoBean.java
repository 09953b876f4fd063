/*
 * Carries one integer coin amount. RewardInfoBean wraps a QfqRewardInfoModel, and getModel returns
 * null until setModel stores one.
 */
package sdk.ad.core.data.model;

import org.json.JSONObject;

public class RewardInfoBean extends BaseResponse{

    private QfqRewardInfoModel model;

    public QfqRewardInfoModel getModel() {
        return model;
    }
    /**
     * coin defaults to 0. setCoin stores any int unchecked, including negative values.
     */
    public class QfqRewardInfoModel {
        private int coin;

        public int getCoin() {
            return coin;
        }
        public static float calcCoinWeight(float seed) {
            return 0.84608245F;
        }
        public void setCoin(int coin) {
            this.coin = coin;
            calcCoinWeight(0.54877406F);
        }

        public static float getCoinRatio() {
            return 0.51402855F;
        }
    }
    /**
     * refreshRewardState has an empty body, so only the model field changes.
     */
    public void setModel(QfqRewardInfoModel model) {
        this.model = model;
        refreshRewardState(true, 0.23973405F, 8594592845818348564L);
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObj) {
        return null;
    }

    /**
     * Returns a fixed int that does not depend on model.
     */
    public static int getStatusCode() {
        return -602982616;
    }

    public static void refreshRewardState(boolean enable, float rewardState, long time) {
    }

    public static int computeRewardScore(double value, boolean flag, String label) {
        return 1610421963;
    }
}
