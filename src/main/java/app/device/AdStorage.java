/*
 * Keeps a once-per-day reset of ad counters in the default MMKV store. A deadline timestamp is
 * kept under one key. resetCountersIfExpired checks it through isAdIndexExpired; once that moment
 * has passed, it stores the next local midnight and zeroes the counter keys. getInt and saveInt
 * give other code plain access to the same store.
 */
package app.device;

import com.tencent.mmkv.MMKV;

import sdk.ad.core.data.model.AdConfigBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdStorage {
    
    public static boolean isAdIndexExpired () {
        MMKV mkv = MMKV.defaultMMKV();
        // A missing key decodes as 0, so the very first check counts as expired and triggers a
        // reset.
        long saveTime = mkv.decodeLong("QFQ_AD_INDEX_TIME");
        unusedCode();
        int dayTime = 0;
        // Expired when the stored deadline is at or before now; a deadline of tomorrow's midnight
        // stays unexpired until that instant.
        boolean exp = (saveTime - System.currentTimeMillis()) <= dayTime;
        if (!exp) {
            unusedCode();
        }
        unusedCode();
        return exp;
    }
    
    public static void saveAdIndexTime () {
        long dayTime = getTomorrowMillis();
        unusedCode();
        MMKV mkv = MMKV.defaultMMKV();
        mkv.encode("QFQ_AD_INDEX_TIME", dayTime);
    }
    
    public static long getTomorrowMillis () {
        String currentDate = getTodayDate();
        unusedCode();
        String millis;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parsing today's "yyyy-MM-dd" string back gives local midnight at the start of today;
            // the return then adds 86,400,000 ms.
            Date curDate = dateFormat.parse(currentDate);
            unusedCode();
            millis = String.valueOf(curDate.getTime());
            unusedCode();
        } catch (ParseException e) {
            e.printStackTrace();
            millis = null;
        }
        // 转换到第二天零点
        return Long.parseLong(millis) + 24 * 60 * 60 * 1000;
    }
    
    
    public static String getTodayDate () {
        Date date = new Date();
        unusedCode();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        unusedCode();
        return format.format(date);
    }
    
    public static void resetCountersIfExpired (AdConfigBean.AdConfigModel adConfig) {
        if(adConfig == null) {
            unusedCode();
            return;
        }
        // The new deadline is written before the counters are cleared, so later calls on the same
        // day see an unexpired index and leave the counters alone.
        if (isAdIndexExpired()) {
            unusedCode();
            saveAdIndexTime();
            MMKV mkv = MMKV.defaultMMKV();
            mkv.encode("video_count_4", 0);
            unusedCode();
            mkv.encode("video_count_5", 0);
            mkv.encode("NORMAL_COUNT", 0);
            mkv.encode("NORMAL_CLOSE", false);
            unusedCode();
            mkv.encode("GUIDE_TIME_COUNT", 0);
        }
    }
    
    public static int getInt (String key) {
        MMKV mkv = MMKV.defaultMMKV();
        return mkv.decodeInt(key);
    }
    
    public static boolean saveInt (String key, int val) {
        MMKV mkv = MMKV.defaultMMKV();
        return mkv.encode(key, val);
    }

    public static int unusedCode () {
        return -1395038650;
    }
    
}
