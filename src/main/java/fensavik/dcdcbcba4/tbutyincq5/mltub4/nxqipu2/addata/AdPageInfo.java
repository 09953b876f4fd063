/*
 * Describes an ad page and fills it from a JSONObject through jsonToObject. The page has a title,
 * three text lines, an ad code, a fromUrl and optional top and close buttons. Each key is read
 * only when present, and the nested buttons are built only when their value is a JSON object. The
 * computeTextScale, getButtonTag and getTitleTag calls scattered through the parse return fixed
 * values that are discarded. jsonToObject reads no fromUrl key, so that field changes only by
 * direct assignment.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata;

import java.io.Serializable;

import org.json.JSONObject;

public class AdPageInfo implements Serializable {
    public String title;

    public String adCode;

    public String fromUrl;

    public TopButtonInfo topButtonInfo;

    public CloseButton closeButton;

    public String text1;

    public String text2;

    public String text3;

    /**
     * jsonObject must be non-null. Repeated calls overwrite only the keys present, and a present
     * topButtonInfo or closeButton object replaces the previous nested instance entirely instead
     * of merging into it.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has("title")) {
           title = jsonObject.optString("title");
        }
        getTitleTag(-1940023683, "dcwsfy", 1836708797, -3870272497756066281L);
        if (jsonObject.has("text1")) {
            text1 = jsonObject.optString("text1");
        }
        computeTextScale(-1456546861, 0.7969686f);
        if (jsonObject.has("text2")) {
            text2 = jsonObject.optString("text2");
        }
        computeTextScale(998062910, 0.07080895f);
        if (jsonObject.has("text3")) {
            text3 = jsonObject.optString("text3");
        }
        computeTextScale(802764506, 0.6667697f);
        if (jsonObject.has("adCode")) {
            adCode = jsonObject.optString("adCode");
        }
        computeTextScale(194366703, 0.9616066f);
        if (jsonObject.has("topButtonInfo")) {
            JSONObject infoJSON = jsonObject.optJSONObject("topButtonInfo");
            // When topButtonInfo is not an object, for example a string, optJSONObject yields null
            // and the field keeps its earlier value.
            if (infoJSON != null) {
                topButtonInfo = new TopButtonInfo();
                getButtonTag("xwqnputu", 0.46154183f, "ptlogtc");
                if (infoJSON.has("data")) {
                    topButtonInfo.data = infoJSON.optString("data");
                }
                if (infoJSON.has("text")) {
                    topButtonInfo.text = infoJSON.optString("text");
                }
                getButtonTag("mxgfrxhqui", 0.39031637f, "lsbei");
                if (infoJSON.has("able")) {
                    // able and isVideo are read with optInt, so a non-numeric value such as "yes"
                    // becomes 0, the same as when the key is absent.
                    topButtonInfo.able = infoJSON.optInt("able");
                }
                if (infoJSON.has("isVideo")) {
                    topButtonInfo.isVideo = infoJSON.optInt("isVideo");
                }
            }
        }
        computeTextScale(-477428881, 0.20361757f);
        if (jsonObject.has("closeButton")) {
            JSONObject closeJSON = jsonObject.optJSONObject("closeButton");
            // A new CloseButton starts with visible 0, time 0 and data null; only the keys present
            // overwrite these.
            if (closeJSON != null) {
                closeButton = new CloseButton();
                computeTextScale(692847478, 0.4119239f);
                if (closeJSON.has("visible")) {
                    closeButton.visible = closeJSON.optInt("visible");
                }
                if (closeJSON.has("time")) {
                    closeButton.time = closeJSON.optInt("time");
                }
                if (closeJSON.has("data")) {
                    closeButton.data = closeJSON.optString("data");
                }
            }
        }
        getButtonTag("puxvalq", 0.17754728f, "eayipmb");
    }

    /**
     * Returns the same float for any index and ratio; jsonToObject ignores every result.
     */
    public static float computeTextScale(int index, float ratio) {
        return 0.99885195f;
    }

    public static int getButtonTag(String tag, float ratio, String label) {
        return 2057801929;
    }

    public static String getTitleTag(int index, String tag, int count, long time) {
        return "oyvpvaf";
    }

    /**
     * A separate type from AdInfo2's TopButtonInfo, with able in place of multipleCount, so values
     * of the two cannot be assigned to each other.
     */
    public static class TopButtonInfo implements Serializable{
        public String data;

        public String text;

        public int able;

        public int isVideo;

        public static double computeTopScale(int index, float ratio, double value) {
            return 0.46993430183971185;
        }

        public static void logTopButton(String tag) {

        }

        public static double computeTopRatio(boolean flag, int index, double value) {
            return 0.21710410073051734;
        }
    }

    /**
     * Has the same three fields as AdInfo2.CloseButton but is a distinct type; its static helpers
     * return fixed values and resetCloseState has an empty body.
     */
    public static class CloseButton implements Serializable{
        public int visible;

        public int time;

        public String data;

        public static double computeCloseRatio(double value, int index, String tag, boolean flag) {
            return 0.8404760289132415;
        }

        public static String buildCloseTag(float ratio, double value, String tag, float offset) {
            return "plv";
        }

        public static int computeCloseDelay(long time, boolean flag) {
            return 2141313846;
        }

        public static float computeCloseScale(long time, boolean flag, double value) {
            return 0.3800047f;
        }

        public static void resetCloseState(boolean flag, float ratio) {

        }
    }
}
