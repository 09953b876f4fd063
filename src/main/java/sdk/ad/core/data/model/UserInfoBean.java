/*
 * UserInfoBean is a response type whose payload is a user model: an id, the registration time as
 * text, and a new-member flag. Nothing in this class assigns model, and jsonObjToJavaBean returns
 * null without parsing the JSON. getModel therefore yields null unless model is filled some other
 * way.
 */
package sdk.ad.core.data.model;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfoBean extends BaseResponse {
    private QfqUserInfoModel model;

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        // Returns null for any input, including valid JSON, so callers must not rely on the
        // result.
        return null;
    }

    public QfqUserInfoModel getModel() {
        return model;
    }

    public class QfqUserInfoModel implements Serializable{
        private String id; //用户ID
        /**
         * Kept as a String, unlike the Date used for registration time in UserProfile, so callers
         * parse it themselves.
         */
        private String time; //注册时间
        private boolean isNewMember;

        public String getId() {
            return this.id;
        }

        public String getTime() {
            return this.time;
        }

        public boolean isNewMember() {
            return this.isNewMember;
        }

        public void setId(String str) {
            this.id = str;
            recordUserEvent("tdbccrmms", "yxlxpffw", 4566853355301753879L, 2198383533234212032L);
        }

        public void setNewMember(boolean z11) {
            this.isNewMember = z11;
            recordUserEvent("vkxoi", "dfirneirfd", -3789216593328171884L, -796751529236591379L);
        }

        public void setTime(String str) {
            this.time = str;
            readTimeStamp();
        }

        public static double readTimeStamp() {
            return 0.10973753477604475d;
        }

        public static float recordUserEvent(String str, String str2, long j11, long j12) {
            return 0.5803722F;
        }
    }

    /**
     * Both static checks return false for every argument.
     */
    public static boolean checkUserScore(float f11, String str) {
        return false;
    }

    public static boolean validateUserFlag(boolean flag) {
        return false;
    }
}
