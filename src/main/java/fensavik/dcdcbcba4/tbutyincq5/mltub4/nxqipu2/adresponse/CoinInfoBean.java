/*
 * A response bean extending BaseResponse whose payload is a model holding a coin count.
 * jsonObjToJavaBean returns null without reading its JSON. No code in this class assigns model, so
 * getModel returns null unless model is set by other means.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.adresponse;

import sdk.ad.core.data.model.BaseResponse;

import java.io.Serializable;

import org.json.JSONObject;

public class CoinInfoBean extends BaseResponse {
    private QfqCoinChangeModel model;

    public class QfqCoinChangeModel implements Serializable {
        private int coin;

        public int getCoin() {
            return coin;
        }

        /**
         * Stores any int, negatives included; notifyCoinChanged has an empty body, so nothing else
         * reacts.
         */
        public void setCoin(int coin) {
            this.coin = coin;
            notifyCoinChanged(false, true, 0.79478955f, true);
        }

        public static void notifyCoinChanged(boolean first, boolean second, float ratio, boolean flag) {

        }
    }

    public QfqCoinChangeModel getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static String formatCoinText(String text, int count, float ratio) {
        return "gnwdyfjgp";
    }

    public static long computeCoinDelay(long delay, boolean enabled, long time, boolean flag) {
        return 499003334440600946L;
    }

    public static String getDefaultTag() {
        return "mnkorurdd";
    }
}
