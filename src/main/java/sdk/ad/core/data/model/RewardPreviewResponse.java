/*
 * Wraps the reward preview model, which is a list of UserCoin entries, on top of BaseResponse. The
 * model is filled through setModel and setRewardList. The JSON override here returns null for
 * every object, so no model comes from it.
 */
package sdk.ad.core.data.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RewardPreviewResponse extends BaseResponse {

    /*
     * 返回 model
     * */
    private QfqRewardPreviewModel model;

    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
        defaultKey();
    }

    /*
     * model 对象（QfqRewardPreview）
     * */
    public class QfqRewardPreviewModel {
        /**
         * Starts as an empty list, so getRewardList returns non-null until setRewardList is passed
         * null.
         */
        private List<UserCoin> list = new ArrayList<>();

        public List<UserCoin> getRewardList() {
            return list;
        }

        public void setRewardList(List<UserCoin> rewardList) {
            this.list = rewardList;
            trackRewards(true, 0.7176540022509758, 0.8095733948890926);
        }

        public static void trackRewards(boolean granted, double threshold, double ratio) {}
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject object) {
        return null;
    }

    public static String defaultKey() {
        return "pxu";
    }
}
