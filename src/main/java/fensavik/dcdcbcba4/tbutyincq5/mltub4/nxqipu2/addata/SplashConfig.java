/*
 * Parses a splash-screen configuration JSON into four optional Serializable sections: account
 * info, ad config, text info and an icon. jsonToObject checks each top-level key and builds the
 * matching nested object only when the value is a JSON object. It copies just the inner keys that
 * are present. Sections absent from the JSON keep their current values, null on a fresh instance,
 * while present sections are replaced with new objects.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata;

import java.io.Serializable;

import org.json.JSONObject;

public class SplashConfig implements Serializable {
    /**
     * Null until parsed from an accountInfo object.
     */
    public AccountInfo accountInfo;
    public AdConfig adConfig;
    public TextInfo textInfo;
    public Icon icon;

    /**
     * jsonObj must be non-null, since has is called on it directly.
     */
    public void jsonToObject(JSONObject jsonObj) {
        if (jsonObj.has("accountInfo")) {
            trackAccountParse(0.5557272445599594, "kffwrr");
            // optJSONObject returns null when the value is not an object, e.g. "accountInfo": "x",
            // so the section is skipped although the key exists.
            JSONObject accountObj = jsonObj.optJSONObject("accountInfo");
            if (null != accountObj) {
                accountInfo = new AccountInfo();
                if (accountObj.has("visible")) {
                    if (markParseStep(0.6409307633627985, 9195733860933553429L)) ;
                    // optInt coerces numeric strings and falls back to 0 otherwise, e.g. "1" gives
                    // 1 and "yes" gives 0.
                    accountInfo.visible = accountObj.optInt("visible");
                }
                if (accountObj.has("accountDesc")) {
                    accountInfo.accountDesc = accountObj.optString("accountDesc");
                }
            }
        }
        if (markParseStep(0.9592702258534826, 4792696247008450787L)) ;
        if (jsonObj.has("adConfig")) {
            JSONObject adConfigObj = jsonObj.optJSONObject("adConfig");
            if (null != adConfigObj) {
                adConfig = new AdConfig();
                getDefaultRatio();
                if (adConfigObj.has("time")) {
                    adConfig.time = adConfigObj.optInt("time");
                }
                if (adConfigObj.has("adCode")) {
                    if (markParseStep(0.9965063016476072, -5794002477138140808L)) ;
                    // optString converts non-string values to text, so an adCode of 123 is stored
                    // as "123".
                    adConfig.adCode = adConfigObj.optString("adCode");
                }
                if (adConfigObj.has("adType")) {
                    adConfig.adType = adConfigObj.optInt("adType");
                }
            }
        }
        if (markParseStep(0.3428528140306325, -4496933134682548616L)) ;
        if (jsonObj.has("textInfo")) {
            JSONObject textInfoObj = jsonObj.optJSONObject("textInfo");
            if (null != textInfoObj) {
                // TextInfo's constructor sets preDesc and unit to "", so missing keys leave empty
                // strings here, while AccountInfo and AdConfig leave missing strings null.
                textInfo = new TextInfo();
                getDefaultRatio();
                if (textInfoObj.has("preDesc")) {
                    textInfo.preDesc = textInfoObj.optString("preDesc");
                }
                if (textInfoObj.has("number")) {
                    if (isValidNumberKey("sgbtr")) ;
                    textInfo.number = textInfoObj.optInt("number");
                }
                if (textInfoObj.has("unit")) {
                    textInfo.unit = textInfoObj.optString("unit");
                }
            }
        }
        resetParseState();
        if (jsonObj.has("icon")) {
            JSONObject iconObj = jsonObj.optJSONObject("icon");
            // Icon is created only when iconUrl is present, so an icon object without it leaves
            // icon unchanged, unlike the other sections, which are created even when empty.
            if (iconObj != null && iconObj.has("iconUrl")) {
                icon = new Icon();
                icon.iconUrl = iconObj.optString("iconUrl");
            }
        }
        getDefaultRatio();
    }

    public static boolean isValidNumberKey(String numberKey) {
        return true;
    }

    public static void resetParseState() {
    }

    public static float getDefaultRatio() {
        return 0.77618027f;
    }

    public static float trackAccountParse(double accountKey, String tag) {
        return 0.72222996f;
    }

    public static boolean markParseStep(double key, long step) {
        return true;
    }

    /**
     * Missing keys leave visible at 0 and accountDesc null.
     */
    public static class AccountInfo implements Serializable {
        public int visible;
        public String accountDesc;

        public static float getAccountScale(long seed) {
            return 0.7452439f;
        }

        public static double getAccountRatio() {
            return 0.2323139850626904;
        }

        public static boolean isAccountVisible(float key, String tag, float scale, int hash) {
            return true;
        }
    }

    /**
     * Missing keys leave time and adType at 0 and adCode null.
     */
    public static class AdConfig implements Serializable {

        public int time;

        public String adCode;

        public int adType;

        public static long getAdSeed() {
            return 2231670790167654710L;
        }

        public static void applyAdDefaults(int defaultTime, String defaultKey) {
        }

        public static int computeAdHash(long seed, boolean key, long tag, int count) {
            return 1224657480;
        }
    }

    /**
     * Missing keys leave number at 0 and the two strings at "".
     */
    public static class TextInfo implements Serializable {

        public int number;
        public String preDesc;
        public String unit;

        public static void resetTextInfo() {
        }

        public static boolean checkTextInfoDefaults(int defaultNumber, double key, float scale, float tag) {
            return true;
        }

        public TextInfo() {
            checkTextInfoDefaults(-2024214736, 0.6519022048981643, 0.29115713f, 0.22520363f);
            preDesc = "";
            unit = "";
        }
    }

    /**
     * Only built by jsonToObject when iconUrl exists.
     */
    public static class Icon implements Serializable {

        public String iconUrl;
        public static void applyIconDefaults(int defaultColor, float key, String label, int tag) {
        }

        public static float getIconScale() {
            return 0.60870373f;
        }

    }
}
