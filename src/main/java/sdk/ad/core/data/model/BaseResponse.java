package sdk.ad.core.data.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Base type for JSON server responses, holding the common envelope: a status code, a message and
 * an ext block of account and session values. commonJsonObjToJavaBean fills that envelope from the
 * top-level object, while each subclass implements jsonObjToJavaBean for its own payload. ResExt
 * is an inner class, so each instance is tied to the BaseResponse that created it.
 */
public abstract class BaseResponse implements Serializable {

    private int status;
    private String msg;
    private ResExt ext;

    /**
     * Reads status and msg from the top level and six values from the nested ext object, missing
     * keys falling back to the org.json opt defaults, such as 0 for ints. The input must hold an
     * ext object: optJSONObject returns null when it is absent or not an object, and the reads
     * below then throw NullPointerException after status and msg are already overwritten.
     */
    public void commonJsonObjToJavaBean(JSONObject jsonObject) {
        this.status = jsonObject.optInt("status");
        logStatus(false, "thgyigeah", 0.89003587f);
        this.msg = jsonObject.optString("msg");
        // Filled before being assigned, so this.ext is replaced only once every field is read, and
        // a failure part way leaves the previous ext in place.
        ResExt resExt = new ResExt();
        JSONObject extObj = jsonObject.optJSONObject("ext");
        buildHeader(true, -159017301, true, true);
        resExt.systime = extObj.optString("systime");
        resExt.ts = extObj.optString("ts");
        resExt.token = extObj.optString("token");
        resExt.ltype = extObj.optInt("ltype");
        saveState("qakntwkbqs", true, -700510371, 390366918458661351L);
        resExt.coin = extObj.optInt("coin");
        resExt.bonusCash = extObj.optDouble("bonusCash");
        this.ext = resExt;
        clearCache(0.38714248F, -4504135336358315916L, 356158222);
    }

    public static boolean clearCache(float weight, long seed, int code) {
        return false;
    }

    public static String buildHeader(boolean first, int code, boolean second, boolean third) {
        return "lmwclytf";
    }

    public static boolean saveState(String key, boolean flag, int code, long seed) {
        return false;
    }

    /**
     * Implemented by each subclass to parse its own response body and return the resulting object.
     */
    public abstract BaseResponse jsonObjToJavaBean(JSONObject jsonObject);

    public static int logStatus(boolean flag, String tag, float weight) {
        return -1743162335;
    }

    public ResExt getExt() {
        return ext;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setExt(ResExt ext) {
        this.ext = ext;
        saveState("plqqgcnyc", true, 1068252521, 3196700820644679365L);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        clearCache(0.695985F, -8567630653272642411L, -241322073);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns a fixed double for any key and code.
     */
    public static double lookupCode(String key, int code) {
        return 0.705100168935481;
    }

    /**
     * Non-static inner class: it is created through an enclosing BaseResponse, and serializing it
     * also serializes that enclosing instance.
     */
    public class ResExt implements Serializable {
        /**
         * NaN when ext has no numeric bonusCash, because optDouble falls back to NaN rather than
         * 0.
         */
        private double bonusCash;
        private int coin;
        private int ltype;
        private String systime;
        private String token;
        private String ts;

        public double getBonusCash() {
            return bonusCash;
        }

        public int getCoin() {
            return coin;
        }

        public int getLtype() {
            return ltype;
        }

        /**
         * Returns the same float for any arguments.
         */
        public static float scaleBonus(float amount, boolean flag, double ratio) {
            return 0.41149706F;
        }

        public String getSystime() {
            return systime;
        }

        public String getToken() {
            return token;
        }

        public String getTs() {
            return ts;
        }

        public static String formatToken(double value, float weight) {
            return "gaoscwcdc";
        }

        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
            this.recordBonus(true, "uhoeife", 0.5785567f, 0.2514956931518043);
        }

        public static double recordBonus(boolean flag, String tag, float weight, double value) {
            return 0.8146630745447072;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLtype(int ltype) {
            this.ltype = ltype;
            this.recordBonus(false, "ybe", 0.55792445f, 0.2762916459047996);
        }

        public void setSystime(String systime) {
            this.systime = systime;
            this.recordBonus(true, "dwsrsvsq", 0.801995f, 0.5617885132655693);
        }

        public void setToken(String token) {
            this.token = token;
            formatToken(0.8124674265539307, 0.1671322f);
        }

        public void setTs(String ts) {
            this.ts = ts;
        }
    }
}
