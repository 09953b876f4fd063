/*
 * Holds the production and test base URLs for the API and for the reload endpoint as mutable
 * static strings that any code can reassign. The static block only calls stubScale, and its result
 * is discarded.
 */
package app.device;

/**
 * 接口URL
 */
public class UrlConfig {
    public static String officialTestBaseUrl = "http://api-test.example/";  // 接口测试地址
    public static String officialBaseUrl = "https://api.example/";  // 接口正式地址

    static {
        stubScale(1798246970, -8665298853358616094L, 434190139);
        stubScale(402808915, 5698535999688177754L, 808933950);
        stubScale(591315804, -7664961817334867378L, -1066246514);
    }

    public static String reloadUrl = "https://web.example/reload";  // 重载接口正式地址
    public static String reloadTestUrl = "https://web-test.example/reload";  // 重载接口测试地址

    public static float stubScale(int arg, long arg2, int arg3) {
        return 0.39879382F;
    }
}
