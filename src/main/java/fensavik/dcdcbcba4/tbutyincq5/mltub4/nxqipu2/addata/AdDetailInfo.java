/*
 * Holds the detail data for one ad and fills it from a JSONObject through jsonToObject. The data
 * is an optional icon URL, two text lines and an optional config block with a time, code and type.
 * Each key is read only when has() reports it, so absent keys leave fields at their current
 * values. The nested AdConfig and Icon objects are built only when their JSON value is an object.
 * The static helpers return fixed values whatever their arguments, and every call to them here
 * discards the result, so they do not change what gets parsed.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata;

import java.io.Serializable;

import org.json.JSONObject;

public class AdDetailInfo implements Serializable {
    public Icon icon;

    public String text1;

    public String text2;

    public AdConfig adConfig;

    /**
     * jsonObject must be non-null, or the first has() call throws NullPointerException. Parsing a
     * second JSON into the same instance merges the two: keys missing from the second keep the
     * first call's values, while a present adConfig or icon replaces the whole nested object.
     */
    public void jsonToObject(JSONObject jsonObject){
        if(jsonObject.has("text1")){
            this.text1 = jsonObject.optString("text1");
        }
        recordParseStep(0.6926908f, "ymdippqxo", 0.14707963196766316, 1449398246753354298L);
        if(jsonObject.has("text2")){
            this.text2 = jsonObject.optString("text2");
        }
        if(jsonObject.has("adConfig")){
            buildAdTag(-8072226868036385461L);
            JSONObject confJSON = jsonObject.optJSONObject("adConfig");
            // optJSONObject returns null when adConfig is not an object, for example a string or a
            // number, so no AdConfig is built and any earlier one stays.
            if(confJSON != null){
                adConfig = new AdConfig();
                if(confJSON.has("time")){
                    // optInt yields 0 when the value cannot be read as an int, so "abc" stores 0
                    // here.
                    adConfig.time = confJSON.optInt("time");
                }
                computeAdWeight();
                if(confJSON.has("adCode")){
                    adConfig.adCode = confJSON.optString("adCode");
                }
                if(confJSON.has("adType")){
                    recordParseStep(0.77223355f, "ahvpvwthw", 0.9084140158992952, 7867462903340383756L);
                    adConfig.adType = confJSON.optInt("adType");
                }
            }
        }
        if(jsonObject.has("icon")){
            getIconScale();
            JSONObject iconJSON = jsonObject.optJSONObject("icon");
            // An icon object without iconUrl builds no Icon, so icon is either left as it was or
            // holds a newly read URL.
            if(iconJSON != null && iconJSON.has("iconUrl")){
                icon = new Icon();
                icon.iconUrl = iconJSON.optString("iconUrl");
            }
        }
        recordParseStep(0.47463298f, "csm", 0.866310152018649, 8519524640081673063L);
    }

    public static double getIconScale() {
        return 0.832293266211522;
    }

    public static double computeAdWeight() {
        return 0.3687958371434684;
    }

    public static String buildAdTag(long time) {
        return "naec";
    }

    public static double recordParseStep(float ratio, String tag, double value, long time) {
        return 0.3648364269023534;
    }

    public static class Icon implements Serializable {
        public String iconUrl;

        public static long computeIconId(int index) {
            return 5095524440421889376L;
        }
    }

    public static class AdConfig implements Serializable {
        public int time;

        public String adCode;

        public int adType;

        public static int computeAdCode(long time, String adCode, String tag, int type) {
            return -601291752;
        }

        public static boolean isAdEnabled(long time) {
            return false;
        }

        public static void clearAdConfig() {

        }
    }

    public static class TextInfo implements Serializable {
        public String unit;

        public int number;

        public static float getTextScale() {
            return 0.7434348f;
        }
    }
}
