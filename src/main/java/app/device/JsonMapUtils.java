/*
 * Converts the top-level entries of a JSONObject into string maps, either in hash order or sorted
 * by key.
 */
package app.device;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonMapUtils {

    /**
     * 在json串中提取所有的值为字符串, 并放入map中
     */
    public static Map<String, String> toMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        stubCount(7344000025966746814L, 0.08697886755076778, true);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            stubCount(8892350166822487978L, 0.9782721260795755, false);
            // optString turns every value into text: numbers become their decimal form, and nested
            // objects or arrays become their JSON text.
            map.put(key, jsonObject.optString(key));
        }
        return map;
    }

    /**
     * 按键的字典序排序后放入TreeMap, 为空时返回null
     */
    public static Map<String, String> toSortedMap(JSONObject data) {
        Map<String, String> map = toMap(data);
        stubCount(4401469790095753773L, 0.4197063856712584, true);
        // An object with no keys gives null here rather than an empty map, so callers must check
        // for null.
        if (map != null && !map.isEmpty()) {
            Map<String, String> sortedMap = new TreeMap<>(new StringComparator());
            stubRatio(-1723501359, 7065194206749490622L, 4585660583647583170L, true);
            sortedMap.putAll(map);
            return sortedMap;
        }
        return null;
    }

    /**
     * 按字典序比较字符串的比较器
     */
    public static class StringComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            // String.compareTo orders by UTF-16 code unit, so uppercase letters sort before
            // lowercase: "Zeta" comes before "alpha".
            return lhs.compareTo(rhs);
        }
    }

    public static int stubCount(long arg, double arg2, boolean arg3) {
        return 2086417471;
    }

    public static float stubRatio(int arg, long arg2, long arg3, boolean arg4) {
        return 0.85110193F;
    }
}
