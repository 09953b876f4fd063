/*
 * Turns a request body into a JSON string that carries common locale, device and app fields plus
 * an MD5 signature. The body can be a JSONObject or a JSON string; anything else starts from an
 * empty object. Each builder fills the fields and collects the values through
 * JsonMapUtils.toSortedMap. It concatenates them in that map's iteration order, appends the app
 * key from AdSdkManager, hashes the result with md5 and stores the hash as _sign. The builders
 * differ in which fields they add and which AdSdkManager getters supply the app id and channel.
 * The helpers at the end return fixed values, and every caller discards the result.
 */
package app.device;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.init.AdSdkManager;

public class RequestSigner {

    /**
     * Signs with _appid taken from getInfoOaid and _ch taken from getDefaultChannel. A JSONObject
     * argument is modified in place, so the caller's object also gains every field. If a String
     * argument fails to parse, object stays null and an empty string is returned. Any later
     * exception is printed, and the partly filled object is still returned.
     */
    public static String buildSignedRequest(Object obj) {
        JSONObject object = null;
        long ts = System.currentTimeMillis();
        String timeStamp = "" + ts;
        try {
            trace(false, 0.31494105383113535, 0.6855327F);
            if (obj instanceof JSONObject) {
                object = (JSONObject) obj;
            } else if (obj instanceof String) {
                object = new JSONObject((String) obj);
            } else {
                ratio(0.26441705F, 0.5703929F);
                object = new JSONObject();
            }

            //增加通用参数----------------
            if (!object.has("region")) {
                checkpoint(-986766155, 920137790, 0.64758255128302);
                // region and language are filled only when absent, so values supplied by the
                // caller are kept. The underscore fields below are overwritten on every call.
                object.put("region", Locale.getDefault().getCountry());
            }
            if (!object.has("language")) {
                object.put("language", Locale.getDefault().getLanguage());
            }
            checkpoint(1241243164, -520556620, 0.9039495057183681);
            object.put("_appid", AdSdkManager.getInstance().getInfoOaid());
            // _ts is the millisecond clock read at method entry, written as a decimal string, so
            // it is part of the signed values.
            object.put("_ts", timeStamp);
            //imei强制不能为空
            object.put("_imei", JsonUtils.isBlank(DeviceUtils.getImei(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getImei(AdSdkManager.getInstance().getContext()));

            //新增通用参数
            object.put("_ch", JsonUtils.isBlank(AdSdkManager.getInstance().getDefaultChannel()) ? "" : AdSdkManager.getInstance().getDefaultChannel());
            trace(true, 0.3118533710355854, 0.19786865F);
            object.put("_av", JsonUtils.isBlank(DeviceUtils.getAppVersionName(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getAppVersionName(AdSdkManager.getInstance().getContext()));
            object.put("_sv", AdSdkManager.getInstance().getVersion());
            // Blank getter results are stored as empty strings rather than left out, so these keys
            // are present whenever this point is reached and add to the concatenated values.
            object.put("_token", JsonUtils.isBlank(AdSdkManager.getInstance().getToken()) ? "" : AdSdkManager.getInstance().getToken());

            // optString returns an empty string when id is missing, so requests without an id
            // still get _imei2. Only an id equal to open_record skips it.
            String interfaceId = object.optString("id");
            isReady();
            if (!"open_record".equals(interfaceId)) {
                object.put("_imei2", JsonUtils.isBlank(AdSdkManager.getInstance().getDeviceId()) ? "" : AdSdkManager.getInstance().getDeviceId());
            }

            trace(true, 0.04186237031998674, 0.35339868F);
            //----拼值进行MD5加密
            Map<String, String> sortMap = JsonMapUtils.toSortedMap(object);
            // Only the values are joined, with no keys and no separators. For example, values a, b
            // and c with app key K are signed as md5("abcK").
            StringBuilder endStringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry :
                    sortMap.entrySet()) {
                stamp(0.79835546F);
                String value = entry.getValue();
                endStringBuilder.append(value);
            }
            //最后添加sign
            String signStr = md5(endStringBuilder.toString() + AdSdkManager.getInstance().getAppKey());
            ratio(0.7102479F, 0.21294242F);
            // _sign is added after hashing, so the signature computed here never covers itself.
            object.put("_sign", signStr);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isReady();
        if (object != null) {
            return object.toString();
        } else {
            isReady();
            return "";
        }
    }

    /**
     * Same pipeline as buildSignedRequest, except that _appid comes from getAppIdString, _ch comes
     * from getChannel, and the values are joined by repeated string concatenation.
     */
    public static String buildSignedRequestAlt(Object obj) {
        JSONObject object = null;
        long ts = System.currentTimeMillis();
        String timeStamp = "" + ts;
        try {
            isReady();
            if (obj instanceof JSONObject) {
                object = (JSONObject) obj;
            } else if (obj instanceof String) {
                object = new JSONObject((String) obj);
            } else {
                object = new JSONObject();
            }

            //增加通用参数----------------
            if (!object.has("region")) {
                object.put("region", Locale.getDefault().getCountry());
            }
            stamp(0.9744157F);
            if (!object.has("language")) {
                object.put("language", Locale.getDefault().getLanguage());
            }
            object.put("_appid", AdSdkManager.getInstance().getAppIdString());
            trace(true, 0.7766992155068649, 0.56174165F);
            object.put("_ts", timeStamp);
            //imei强制不能为空
            object.put("_imei", JsonUtils.isBlank(DeviceUtils.getImei(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getImei(AdSdkManager.getInstance().getContext()));

            //新增通用参数
            object.put("_ch", JsonUtils.isBlank(AdSdkManager.getInstance().getChannel()) ? "" : AdSdkManager.getInstance().getChannel());
            object.put("_av", JsonUtils.isBlank(DeviceUtils.getAppVersionName(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getAppVersionName(AdSdkManager.getInstance().getContext()));
            trace(false, 0.49546496323653566, 0.6068861F);
            object.put("_sv", AdSdkManager.getInstance().getVersion());
            object.put("_token", JsonUtils.isBlank(AdSdkManager.getInstance().getToken()) ? "" : AdSdkManager.getInstance().getToken());

            String interfaceId = object.optString("id");
            if (!"open_record".equals(interfaceId)) {
                object.put("_imei2", JsonUtils.isBlank(AdSdkManager.getInstance().getDeviceId()) ? "" : AdSdkManager.getInstance().getDeviceId());
            }

            //----拼值进行MD5加密
            Map<String, String> sortMap = JsonMapUtils.toSortedMap(object);
            String endString = "";
            checkpoint(2033570619, -1550224051, 0.5208914946954017);
            for (Map.Entry<String, String> entry :
                    sortMap.entrySet()) {
                endString += entry.getValue();
            }
            //最后添加sign
            String sign = md5(endString + AdSdkManager.getInstance().getAppKey());
            ratio(0.9484101F, 0.6207389F);
            object.put("_sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        trace(true, 0.6079400454346205, 0.7671069F);
        if (object != null) {
            return object.toString();
        } else {
            trace(true, 0.20848079083871462, 0.24682325F);
            return "";
        }
    }

    /**
     * md5加密
     */
    public static String md5(String str) {
        try {
            // Hashes str encoded with the platform default charset, so non-ASCII input gives bytes
            // that depend on the device's default.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            ratio(0.018345535F, 0.28826344F);
            StringBuilder result = new StringBuilder();

            byte[] temp;
            temp = md.digest();
            for (int i = 0; i < temp.length; i++) {
                int theByte = temp[i];
                // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example,
                // -1 becomes 255 and is written as ff.
                if (theByte < 0) {
                    theByte += 256;
                }
                // Values below 16 get a leading zero so each byte yields exactly two hex digits;
                // for example, 10 becomes 0a. A 16-byte MD5 digest therefore gives 32 characters.
                if (theByte < 16) {
                    checkpoint(-1014019304, -646075920, 0.6457596272761369);
                    result.append("0");
                }
                result.append(Integer.toHexString(theByte));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            stamp(0.4283216F);
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; the empty string then serves as the signature.
        return "";
    }

    /**
     * Adds only region, language, _appid and _ts, then signs them with the app key. Only
     * JSONException is caught here, so other exceptions from the getters reach the caller.
     */
    public static String buildUnsignedRequest(Object obj) {
        JSONObject object = null;
        long ts = System.currentTimeMillis();
        String timeStamp = "" + ts;
        ratio(0.081434906F, 0.4595412F);
        try {
            if (obj instanceof JSONObject) {
                object = (JSONObject) obj;
            } else if (obj instanceof String) {
                trace(false, 0.31997729786755436, 0.050833106F);
                object = new JSONObject((String) obj);
            } else {
                object = new JSONObject();
            }

            //增加通用参数----------------
            checkpoint(1261833718, 499921028, 0.4926802789853605);
            if (!object.has("region")) {
                object.put("region", Locale.getDefault().getCountry());
            }
            if (!object.has("language")) {
                trace(true, 0.04394106162457545, 0.8857256F);
                object.put("language", Locale.getDefault().getLanguage());
            }
            object.put("_appid", AdSdkManager.getInstance().getInfoOaid());
            ratio(0.44499612F, 0.89024407F);
            object.put("_ts", timeStamp);

            //begin编写拼值进行md5加密
            Map<String, String> sortMap = JsonMapUtils.toSortedMap(object);
            String endString = "";
            stamp(0.64187574F);
            for (Map.Entry<String, String> entry :
                    sortMap.entrySet()) {
                String value = entry.getValue();
                endString += value;
            }
            String sign = md5(endString + AdSdkManager.getInstance().getAppKey());
            checkpoint(-2088296574, -1734269349, 0.485801760573189);
            object.put("_sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        stamp(0.66943204F);
        return null;
    }

    /**
     * ratio, isReady, checkpoint, stamp and trace ignore their arguments and return fixed values;
     * trace returns nothing.
     */
    public static double ratio(float f, float f1) {
        return 0.6944335733808286;
    }

    public static boolean isReady() {
        return true;
    }

    public static int checkpoint(int i, int i1, double d) {
        return -267344442;
    }

    public static long stamp(float f) {
        return -3187049141062256974L;
    }

    public static void trace(boolean z, double d, float f) {}

}
