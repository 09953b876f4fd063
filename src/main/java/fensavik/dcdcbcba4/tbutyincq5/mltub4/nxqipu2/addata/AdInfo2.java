/*
 * Models one ad's display payload and fills it from a JSONObject through jsonToObject. The payload
 * holds titles and texts, integer reward, cache and intercept flags, several identifiers, and up
 * to six optional sub-objects for buttons and bounce behaviour. Top-level scalar keys are read
 * first. The nested objects follow in a fixed order: topButtonInfo, closeButton, topCloseButton,
 * extraButton, bottomButtonInfo, bounceAdInfo. Each is built only when its value is a JSON object.
 * The checkFlag and markDirty calls scattered through the parse return constants that are
 * discarded, so they neither gate nor alter any field.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata;

import java.io.Serializable;

import org.json.JSONObject;

public class AdInfo2 implements Serializable {
    public String title;

    public String desc;

    public String channel;

    public int adType;

    /**
     * hasReward, noCache and noIntercept are integer flags read with optInt; a present value that
     * is not numeric, such as "yes", becomes 0.
     */
    public int hasReward;

    public int noCache;

    public int noIntercept;

    public String rewardUnit;

    /**
     * Kept as a String, unlike the int flags, so text such as "10" is stored as given and not
     * converted to a number.
     */
    public String rewardCount;

    public String adCode;

    public String coinDesc;

    public String actionId;

    public String taskId;

    public String iconUrl;

    public ExtraButton extraButton;

    public String fromUrl;

    public CloseButton closeButton;

    public TopButtonInfo topButtonInfo;

    public TopCloseButton topCloseButton;

    public BottomButtonInfo bottomButtonInfo;

    public BounceAdInfo bounceAdInfo;

    /**
     * Sets noIntercept to 0, the same value a fresh int field already holds, so an instance never
     * parsed reports 0; markDirty's result is discarded.
     */
    public AdInfo2() {
        markDirty(true);
        noIntercept = 0;
    }

    /**
     * jsonObj must be non-null. Each key is read only when has() reports it, so parsing a second
     * JSON into the same instance overwrites just the keys it contains. A present nested object is
     * rebuilt from scratch rather than merged; a second topButtonInfo with only text resets
     * multipleCount and isVideo to 0.
     */
    public void jsonToObject(JSONObject jsonObj){
        if(jsonObj.has("iconUrl")){
            checkFlag(false, false);
            iconUrl = jsonObj.optString("iconUrl");
        }
        if (jsonObj.has("noIntercept")) {
            noIntercept = jsonObj.optInt("noIntercept");
        }
        checkFlag(false, false);
        if(jsonObj.has("fromUrl")){
            fromUrl = jsonObj.optString("fromUrl");
        }
        if(jsonObj.has("title")){
            checkFlag(false, true);
            title = jsonObj.optString("title");
        }
        if(jsonObj.has("hasReward")){
            hasReward = jsonObj.optInt("hasReward");
        }
        checkFlag(true, false);
        if(jsonObj.has("desc")){
            desc = jsonObj.optString("desc");
        }
        if(jsonObj.has("rewardUnit")){
            rewardUnit = jsonObj.optString("rewardUnit");
        }
        markDirty(false);
        if(jsonObj.has("rewardCount")){
            rewardCount = jsonObj.optString("rewardCount");
        }
        if(jsonObj.has("adCode")){
            markDirty(false);
            adCode = jsonObj.optString("adCode");
        }
        if(jsonObj.has("channel")){
            channel = jsonObj.optString("channel");
        }
        checkFlag(true, false);
        if(jsonObj.has("taskId")){
            taskId = jsonObj.optString("taskId");
        }
        if(jsonObj.has("actionId")){
            markDirty(false);
            actionId = jsonObj.optString("actionId");
        }
        if(jsonObj.has("adType")){
            adType = jsonObj.optInt("adType");
        }
        markDirty(false);
        if(jsonObj.has("coinDesc")){
            coinDesc = jsonObj.optString("coinDesc");
        }
        if(jsonObj.has("noCache")){
            noCache = jsonObj.optInt("noCache");
        }

        checkFlag(false, true);
        if(jsonObj.has("topButtonInfo")){
            // optJSONObject returns null when topButtonInfo is not an object, for example an
            // array, and then any TopButtonInfo from an earlier call stays in place.
            JSONObject infoJSON = jsonObj.optJSONObject("topButtonInfo");
            if(infoJSON != null){
                // Created even when none of the four keys exist, giving text and data null and
                // multipleCount and isVideo 0.
                topButtonInfo = new TopButtonInfo();
                if(infoJSON.has("multipleCount")){
                    checkFlag(true, true);
                    topButtonInfo.multipleCount = infoJSON.optInt("multipleCount");
                }
                if(infoJSON.has("text")){
                    topButtonInfo.text = infoJSON.optString("text");
                }
                markDirty(false);
                if(infoJSON.has("data")){
                    topButtonInfo.data = infoJSON.optString("data");
                }
                if(infoJSON.has("isVideo")){
                    topButtonInfo.isVideo = infoJSON.optInt("isVideo");
                }
            }
        }
        checkFlag(false, true);
        if(jsonObj.has("closeButton")){
            JSONObject server_arr_close = jsonObj.optJSONObject("closeButton");
            if(server_arr_close != null){
                // A new CloseButton starts with visible 0, time 0 and data null, and each key
                // present overwrites one of these.
                closeButton = new CloseButton();
                checkFlag(true, false);
                if(server_arr_close.has("visible")){
                    closeButton.visible = server_arr_close.optInt("visible");
                }
                markDirty(false);
                if(server_arr_close.has("time")){
                    closeButton.time = server_arr_close.optInt("time");
                }
                if(server_arr_close.has("data")){
                    markDirty(false);
                    closeButton.data = server_arr_close.optString("data");
                }
            }
        }
        markDirty(true);
        if(jsonObj.has("topCloseButton")){
            JSONObject topCloseJSON = jsonObj.optJSONObject("topCloseButton");
            if(topCloseJSON != null){
                // Only time and data are read here; TopCloseButton has no visible field, unlike
                // CloseButton.
                topCloseButton = new TopCloseButton();
                checkFlag(true, false);
                if(topCloseJSON.has("time")){
                    topCloseButton.time = topCloseJSON.optInt("time");
                }
                if(topCloseJSON.has("data")){
                    topCloseButton.data = topCloseJSON.optString("data");
                }
            }
        }
        if(jsonObj.has("extraButton")){
            checkFlag(false, false);
            JSONObject extraJSON = jsonObj.optJSONObject("extraButton");
            if(extraJSON != null){
                // Built whenever extraButton is an object, even an empty one, leaving text and
                // data null.
                extraButton = new ExtraButton();
                if(extraJSON.has("data")){
                    markDirty(false);
                    extraButton.data = extraJSON.optString("data");
                }
                if(extraJSON.has("text")){
                    extraButton.text = extraJSON.optString("text");
                }
            }
        }
        checkFlag(true, false);
        if(jsonObj.has("bottomButtonInfo")){
            JSONObject infoJSON = jsonObj.optJSONObject("bottomButtonInfo");
            if(infoJSON != null){
                // BottomButtonInfo takes six keys: text, text1, text2 and data as strings, and
                // hasTimer and time as ints through optInt.
                bottomButtonInfo = new BottomButtonInfo();
                markDirty(false);
                if(infoJSON.has("text")){
                    bottomButtonInfo.text = infoJSON.optString("text");
                }
                if(infoJSON.has("data")){
                    checkFlag(false, false);
                    bottomButtonInfo.data = infoJSON.optString("data");
                }
                if(infoJSON.has("hasTimer")){
                    bottomButtonInfo.hasTimer = infoJSON.optInt("hasTimer");
                }
                markDirty(false);
                if(infoJSON.has("time")){
                    bottomButtonInfo.time = infoJSON.optInt("time");
                }
                if(infoJSON.has("text1")){
                    markDirty(true);
                    bottomButtonInfo.text1 = infoJSON.optString("text1");
                }
                if(infoJSON.has("text2")){
                    bottomButtonInfo.text2 = infoJSON.optString("text2");
                }
            }
        }
        if(jsonObj.has("bounceAdInfo")){
            JSONObject jobj = jsonObj.optJSONObject("bounceAdInfo");
            markDirty(true);
            if(jobj != null){
                // BounceAdInfo is an inner class, so this instance keeps a reference to this
                // AdInfo2; noCode and delay default to 0 when their keys are absent.
                bounceAdInfo = new BounceAdInfo();
                if(jobj.has("noCode")){
                    bounceAdInfo.noCode = jobj.optInt("noCode");
                }
                markDirty(true);
                if(jobj.has("delay")){
                    bounceAdInfo.delay = jobj.optInt("delay");
                }
            }
        }
    }

    /**
     * Always returns true whatever its arguments, and jsonToObject ignores the result at every
     * call.
     */
    public static boolean checkFlag(boolean first, boolean second) {
        return true;
    }

    /**
     * Returns the same double for either argument; every call in jsonToObject discards it.
     */
    public static double markDirty(boolean flag) {
        return 0.18526565491845115;
    }

    /**
     * Non-static inner class: each instance holds a reference to the AdInfo2 that created it, and
     * Java serialization writes that enclosing object along with it. Its static helpers ignore
     * their arguments; resetBounce has an empty body.
     */
    public class BounceAdInfo implements Serializable{
        public int noCode;

        public int delay;

        public static void resetBounce(int index, double ratio) {

        }

        public static double computeBounceRatio(String tag, int index) {
            return 0.0825027344195367;
        }
    }

    /**
     * Also a non-static inner class, so serializing it carries the enclosing AdInfo2. Its static
     * helpers return fixed values and logButtonClick has an empty body, so none of them read the
     * button's fields.
     */
    public class BottomButtonInfo implements Serializable{
        public String text;

        public String text1;

        public String text2;

        public String data;

        public int time;

        public int hasTimer;

        public static long computeButtonId(String tag, long time, double ratio) {
            return -9118768927520885345L;
        }

        public static int computeButtonDelay(int index, double ratio, long time) {
            return 677071621;
        }

        public static boolean isButtonEnabled(boolean flag, int index, int count) {
            return false;
        }

        public static void logButtonClick(String tag, String label, long time) {

        }
    }

    /**
     * Static nested class, so unlike BounceAdInfo and BottomButtonInfo it holds no reference to an
     * AdInfo2 and serializes on its own.
     */
    public static class TopCloseButton implements Serializable {
        public int time;

        public String data;

        public static long getTopCloseDelay() {
            return 5281542008922081903L;
        }

        public static String getTopCloseLabel() {
            return "fswxnl";
        }
    }

    /**
     * Static nested; text and data are filled only by jsonToObject's extraButton block.
     */
    public static class ExtraButton implements Serializable{
        public String text;

        public String data;

        public static void logExtraButton(String tag) {

        }

        public static boolean isExtraVisible(int index, boolean flag) {
            return false;
        }

        public static void resetExtraScale(float first, float second) {

        }

        public static double computeExtraRatio(String tag, double ratio, boolean flag) {
            return 0.20500979621842574;
        }
    }

    /**
     * Static nested; visible and time are ints read with optInt, so a missing or non-numeric value
     * leaves 0.
     */
    public static class CloseButton implements Serializable{
        public int visible;

        public int time;

        public String data;

        public static double computeCloseOffset(long time) {
            return 0.3152946707734774;
        }

        public static String getCloseTag(String tag) {
            return "jjham";
        }

        public static double computeCloseWeight(long time, String tag, boolean flag) {
            return 0.9048347565127229;
        }

        public static String buildCloseLabel(float ratio, boolean flag, int index) {
            return "phsig";
        }

        public static int computeCloseIndex(boolean flag, float ratio, int index, double value) {
            return -512215001;
        }
    }

    /**
     * Static nested; multipleCount and isVideo are ints and default to 0 when their keys are
     * absent.
     */
    public static class TopButtonInfo implements Serializable{
        public String text;
        public String data;
        public int multipleCount;
        public int isVideo;

        public static void resetTopButton(float ratio) {

        }

        public static String getTopTag(int index) {
            return "tdeuxhlk";
        }
    }


}
