/*
 * Collects static helpers for device and app facts: status bar styling, hardware and network
 * identifiers, carrier and network type, package and manifest lookups, APK installation and a
 * locally persisted client ID. Many methods catch their own failures and return null, an empty
 * string or "unknown" instead of throwing. The ID chain is the main flow. getUniqueId checks
 * preferences, then a file, and only then calls buildVipId, which uses checkBlacklist to choose
 * between an MD5 of the SDK's OAID and getTimeStamp plus randomSuffix. A separate per-vid ID cache
 * lives in the default MMKV instance under keys prefixed "vipc".
 */
package app.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.core.os.BuildCompat;

import com.tencent.mmkv.MMKV;

import sdk.ad.core.data.model.AdModuleInfo;
import app.activityresult.ActivityResultCallback;
import app.activityresult.ActivityResultHelper;
import app.ads.callback.CodeCallback;
import app.ads.init.AdSdkManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * 设备信息工具类，在最上层引用，所有都可以引用
 */
public class DeviceUtils {

    /**
     * 处理状态栏
     * @param activity          当前窗体
     * @param isTransparent     是否透明
     * @param decorViewBgcolor  状态栏颜色
     * @param dark              状态栏图标显示
     */
    public static void setStatusBar(Activity activity, boolean isTransparent, String decorViewBgcolor, boolean dark) {
        if (activity == null) {
            return;
        }
        // When isTransparent is true the colour string is ignored. Below Lollipop nothing is
        // changed at all.
        if (isTransparent) {
            //使状态栏透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // dark adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark status bar icons
                // over light content. Both branches let the layout extend under the status bar.
                if (dark) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, or
                // setStatusBarColor below has no effect.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            //设置状态栏颜色
            if (!isBlank(decorViewBgcolor)) {
                // A null or empty colour skips the call. Color.parseColor throws
                // IllegalArgumentException for an unparsable string, and nothing here catches it.
                StatusBarUtil.setStatusBarColor(activity, Color.parseColor(decorViewBgcolor), 0);
            }
        }
    }

    /**
     * 获取 imei
     *
     * @return Imei 字符串
     */
    public static final String getImei(Context context) {
        // Returns an empty string on Android Q and above, or without phone-state permission,
        // before TelephonyManager is touched. A null device ID or any exception also gives an
        // empty string.
        if (isAndroidQPlus()) return "";
        if (!PermissionUtil.hasPhoneStatePermission(context)) return "";
        String result = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            result = deviceId == null ? "" : deviceId;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取时间戳
     * @return yyMMddHHmmss
     */
    public static String getTimeStamp() {
        // Uses the default time zone and always yields 12 digits: two each for year, month, day,
        // hour (0-23), minute and second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 判断包是否安装
     * @param packageName 包名
     * @return 已安装为 true
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo info = null;
        try {
            // Any failure, such as NameNotFoundException for an absent package, is caught and
            // leaves info null, so the result is false.
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info != null;
    }

    /**
     * 判断是否为 vivo 系统
     *
     * @return 厂商为 vivo 或存在 vivo 系统属性时为 true
     */
    public static boolean isVivoRom() {
        // A manufacturer match short-circuits. Otherwise the result depends on the property
        // lookup, and getSystemProperty already turns failures into an empty string, which counts
        // as no match.
        String str = "ro.vivo.os.build.display.id";
        boolean ret = false;
        try {
            if (!"vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
                String pst = getSystemProperty(str);
                ret = !isBlank(pst);
            } else {
                ret = true;
            }
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }


    /**
     * Copy text to clipboard
     *
     * @param text text to be copied
     */
    public static void copyToClipboard(Activity activity, String text) {
        // From Honeycomb on, the text is wrapped in ClipData with a null label; the older branch
        // uses the plain-text setter instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            String label = null;
            android.content.ClipData clipData = ClipData.newPlainText(label, text);
            clipboardManager.setPrimaryClip(clipData);
        } else {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(text);
        }
    }


    /**
     * 获取 sdk 版本
     *
     * @return sdk 版本
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * 安装apk文件
     *
     * @param context 上下文对象
     * @param path    文件绝对路径
     */
    static public boolean installApk(final Context context, final String path, final CodeCallback callback) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);

        // Checked before anything is launched. An empty, missing or non-regular file reports -1 to
        // the callback and returns false.
        if (file.length() <= 0 || !file.exists() || !file.isFile())  {
            if (callback != null) {
                callback.onCode(-1);
            }
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
        } else {
            Uri uriForFile = FileProvider.getUriForFile(context, DeviceUtils.getMetaData(context, context.getPackageName() + ".INSTALL_PROVIDER"), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        }
        // Without a callback the intent runs in a new task with no follow-up. Here false means
        // only that startActivity threw.
        if (callback == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e){
                return false;
            }
        } else {
            // With a callback, context must be an Activity or the cast throws ClassCastException.
            // The launch is posted to the UI thread, so true is returned before the installer
            // opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActivityResultHelper.startActivityForResult((Activity) context, intent, new ActivityResultCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // The result code is ignored. The APK is parsed again to get its
                            // package name, and installation is checked directly, reporting 1 or
                            // 0. If the archive cannot be parsed, no code is reported.
                            PackageInfo pi = getApkPackageInfo(context, path);
                            if (pi != null) {
                                String apkPackageName = pi.packageName;
                                callback.onCode(isPackageInstalled(context, apkPackageName) ? 1 : 0);
                            }
                        }
                    });
                }
            });
        }
        return true;
    }


    /**
     * Returns false when oaid equals any entry decrypted from the bundled asset. Otherwise it
     * returns true only if oaid contains a character other than '-' or '0'. For example
     * "0000-0000", "" and null give false, while "a1-00" gives true. buildVipId reads true as
     * "OAID usable".
     */
    public static boolean checkBlacklist(Context context, String oaid) {
        InputStream is = null;
        try {

            is = context.getAssets().open("wl.dat");
            // Lines are joined without separators, so the JSON in the asset must not rely on line
            // breaks.
            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            StringBuilder content = new StringBuilder();
            String line = null;

            while ((line = br.readLine()) != null) {
                content.append(line);
            }

            // The parsed list is iterated as Strings. Each entry is turned back into bytes with
            // ISO8859-1, which maps each char 0-255 to one byte, before RSA decryption.
            List<String> pns = JsonUtils.fromJson(content.toString(), List.class);
            if (pns != null) {
                for (String pn : pns) {
                    // 解析内容
                    byte[] bytes = pn.getBytes("ISO8859-1");
                    String cn = RsaDecryptor.decryptWithPrivateKey(bytes, "YOUR_RSA_PRIVATE_KEY");
                    if (!TextUtils.isEmpty(cn) && TextUtils.equals(oaid, cn)) {
                        return false;
                    }
                }
            }

        } catch (Exception e){
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }


        // Also reached when the asset is missing or any parse or decrypt step throws, since every
        // exception above is swallowed and the list check is skipped.
        if (!TextUtils.isEmpty(oaid)) {
            char[] cs = oaid.toCharArray();
            for (char c : cs) {
                if (c != '-' && c != '0') {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 构建 识别号 - 设置给客户端
     */
    public static String buildVipId(Context context) {

        // With a usable OAID the ID is "vip" plus the 16 characters at positions 8 to 23 of its
        // MD5 string, 19 characters in all. The same OAID always yields the same ID.
        String Oaid = AdSdkManager.getInstance().getOaid();

        // Otherwise the ID is "vip", a 12-digit timestamp and 8 random characters, 23 characters
        // in all, so two calls can differ.
        if (checkBlacklist(context, Oaid)) {
            return "vip" + RequestSigner.md5(Oaid).substring(8, 24);
        }

        // 生成一个 12 位的时间串
        String date = getTimeStamp();

        // 生成 8 位随机字符串
        String rand8 = randomSuffix();

        // 串联起来
        return "vip" + date + rand8;
    }

    /**
     * 获取 卡运营商
     *
     * @return 运营商名称，无法识别时为 unknown
     */
    public static String getOperatorName(Context context) {
        // Only a non-empty SIM operator code is examined. It is matched against three fixed code
        // groups, each returning one carrier name. No SIM, or a code outside the groups, gives
        // "unknown".
        if (hasSimCard(context.getApplicationContext())) {

            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String operatorStr = telephonyManager.getSimOperator();
            if ("46001".equals(operatorStr) || "46006".equals(operatorStr) || "46009".equals(operatorStr)) {
                return "中国联通";
            } else if ("46000".equals(operatorStr) || "46002".equals(operatorStr) || "46004".equals(operatorStr)
                    || "46007".equals(operatorStr)) {
                return "中国移动";
            } else if ("46003".equals(operatorStr) || "46005".equals(operatorStr) || "46011".equals(operatorStr)) {
                return "中国电信";
            }
        }
        return "unknown";
    }

    /**
     * 获取本地唯一识别号，没有则生成并保存
     */
    public static String getUniqueId(Context context) {

        // 获取本地存储
        String vip = PrefsHelper.getString(context, "QfqUnique", null);

        // 如果本地存在则返回
        if (!isBlank(vip)) {
            return vip;
        }

        // Lookup order is the preferences key "QfqUnique", then the file "system.dat", then a new
        // ID. Without storage permission the file is skipped and the new ID is kept only in
        // preferences.
        try {
            // 没有存储权限的状态下
            if (!PermissionUtil.hasStoragePermission(context)) {
                vip = buildVipId(context);
                PrefsHelper.putString(context, "QfqUnique", vip);
                return vip;
            }
            

            // 持久化文件
            DownloadFileStore store = new DownloadFileStore(context);
            // 读取文件
            vip = store.readDownloadFile("system.dat");
            // A blank file value creates a new ID and writes it to both stores. An existing value
            // is copied into preferences so later calls return early.
            if (isBlank(vip)) {
                // 构建识别号 并赋值
                vip = buildVipId(context);
                // 保存在本地
                PrefsHelper.putString(context, "QfqUnique", vip);
                // 写入文件
                store.writeDownloadFile("system.dat", vip);
            } else {
                // 保存在本地
                PrefsHelper.putString(context, "QfqUnique", vip);
            }
        }catch (Exception e){}

        // Exceptions from the permission check, buildVipId or the file store are swallowed. The
        // result can then be null, or an ID that was not saved.
        return vip;
    }


    /**
     * 字符串是否为空判断
     * @return null 或者 长度为 0 则 true
     */
    public static boolean isBlank(String s) {
        // Only null and "" count as blank; whitespace such as "  " does not.
        if (s == null || s.equals("")) return true;
        return false;
    }


    /**
     * Maps five known raw channel names to short codes. Unknown or empty names fall back to adId
     * lowercased with the English locale. Examples: ("pangle", any) gives "csj", ("other", "GDT")
     * gives "gdt", and ("other", null) or (null, null) give null.
     */
    public static String normalizeChannel(String rawAdChennel, String adId) {

        String value = null;

        // The emptiness check also keeps a null string out of the switch, where it would throw
        // NullPointerException.
        if (!TextUtils.isEmpty(rawAdChennel)) {
            switch (rawAdChennel) {
                case "gdt":
                    value = "gdt";
                    break;
                case "baidu":
                    value = "bd";
                    break;
                case "pangle":
                    value = "csj";
                    break;
                case "ks":
                    value = "ks";
                    break;
                case "mintegral":
                    value = "mt";
                    break;
            }
        }

        // 无法识别时退回到第二个参数的小写形式
        if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(adId)) {
            String id = adId.toLowerCase(Locale.ENGLISH);
            return TextUtils.isEmpty(id) ? rawAdChennel : id;
        }

        return value;
    }

    /**
     * 生成 8 位随机字符串（0-9、a-f）
     */
    public static String randomSuffix() {

        String str = "";

        // Each of the 8 characters first picks a branch with equal chance. ASCII 48 plus 0-9 gives
        // '0' to '9', and ASCII 97 plus 0-5 gives 'a' to 'f'. Each digit therefore has a 1/20
        // chance and each letter 1/12.
        for (int i = 0; i < 8; i++) {
            // j is only ever 0 or 1, so the zero initial value of c is always replaced.
            int j = (int) (Math.random() * 2);
            char c = 0;
            switch (j) {
                case 0:
                    c = (char) (48 + Math.random() * 10);
                    break;
                case 1:
                    c = (char) (97 + Math.random() * 6);
                    break;
            }
            str += c;
        }
        return str;
    }


    /**
     * 从系统文件读取手机mac地址<br>
     * 读取失败返回 null
     */
    public static String getMacFromFiles() {
        try {
            String[] srcArr = {"/sys/class/net/wlan0/address",
                    "/sys/class/net/eth0/address",
                    "/sys/devices/virtual/net/wlan0/address"};
            // Tries the three sysfs paths in order and returns the first line of the first
            // readable one. An empty file makes readFirstLine return null, so the next path is
            // tried.
            for (int i = 0; i < 3; i++) {
                try {
                    String macStr;
                    if (null != (macStr = readFirstLine(srcArr[i]))) {
                        return macStr;
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns the first line without its terminator, or null when the file is missing, unreadable
     * or empty. Exceptions are swallowed, and the readers are closed in finally.
     */
    public static String readFirstLine(String macPath) {
        String line = null;

        FileReader fileReader = null;
        BufferedReader localBufferedReader = null;

        try {
            fileReader = new FileReader(macPath);
            localBufferedReader = new BufferedReader(new FileReader(macPath), 1024);
            line = localBufferedReader.readLine();
        } catch (Exception e) {
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception e) {
                }
            }
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (Exception e) {
                }
            }
        }
        return line;
    }


    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String getMobileNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        // Maps the radio network type to a generation label. Any type not listed, including
        // NETWORK_TYPE_UNKNOWN, gives "unknown".
        switch (telephonyManager.getNetworkType()) {

            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "unknown";
        }
    }


    /**
     * 判断文件是否存在且非空
     * @param path 文件路径
     */
    public static boolean isValidFile(String path) {
        // Same test installApk uses: a non-empty path naming an existing regular file whose length
        // is above zero.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.length() <= 0 || !file.exists() || !file.isFile()) {
            return false;
        }
        return true;
    }

    /**
     * 移除缓存的客户端ID
     */
    public static void removeVipId(String vid) {
        // Cached IDs are keyed "vipc" plus vid in the default MMKV instance, which getCachedVipId
        // and cacheVipId share. A blank vid is ignored.
        if (!isBlank(vid)) {
            // MMKV must have been initialized before defaultMMKV is used.
            MMKV.defaultMMKV().removeValueForKey("vipc" + vid);
        }
    }

    /**
     * 得到配置信息
     *
     * @param propName 系统属性名
     * @return 属性值，失败时为空串
     */
    public static String getSystemProperty(String propName) {
        String line;
        try {
            // Reflects on the hidden static SystemProperties.get(String, String) with "" as the
            // default. Because the method is static, the Class object passed as receiver is
            // ignored. Any reflection failure also gives "".
            Class su = Class.forName("android.os.SystemProperties");
            Method tmp = su.getMethod("get", new Class[] { String.class,
                    String.class });
            line = (String) tmp.invoke(su, new Object[] { propName, "" });
        } catch (Exception ex) {
            line = "";
        }
        return line;
    }


    /**
     * 根据vid返回 vip
     */
    public static String getCachedVipId(String vid) {
        // Null for a blank vid or when no value is stored under the key.
        if (!isBlank(vid)) {
            return MMKV.defaultMMKV().decodeString("vipc" + vid);
        }
        return null;
    }


    /**
     * 获取 Meta 的值
     *
     * @param metaKey meta-data 名称
     */
    public static String getMetaData(Context context, String metaKey) {
        String metaValue = null;
        // A null context or empty key returns null. The stored value is converted to text by
        // concatenation, so numeric meta-data such as 42 comes back as "42".
        if (context == null || TextUtils.isEmpty(metaKey)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        metaValue = "" + applicationInfo.metaData.get(metaKey);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught here; other exceptions propagate.
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * 本地缓存ID
     */
    public static void cacheVipId(String vid, String vip) {
        // A blank vid stores nothing.
        if (!isBlank(vid)) {
            MMKV.defaultMMKV().encode("vipc" + vid, vip);
        }
    }

    /**
     * 获取mac地址
     *
     * @param context 上下文参数
     * @return mac地址
     */
    public static String getWifiMacAddress(Context context) {
        // An empty string is returned only when WifiManager is unavailable; otherwise the value is
        // whatever the connection info reports.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            return info.getMacAddress();
        } else {
            return "";
        }
    }

    /**
     * 初始化android id   @return return null if  error
     *
     * @param context 上下文
     * @return android id string
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            // Any exception is printed and leaves the result null.
            androidId = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * 获取 apk 文件的包信息
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static PackageInfo getApkPackageInfo(Context context, String apkFile) {
        PackageInfo packageInfo = null;
        try {
            // 获取apk包的信息
            packageInfo = context.getPackageManager().getPackageArchiveInfo(apkFile, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
        }
        return packageInfo;
    }

    /**
     * 广告模型是否带有广告位 ID
     */
    public static boolean hasAdId(AdModuleInfo adModel) {
        if (adModel != null && !DeviceUtils.isBlank(adModel.getAdId())) {
            return true;
        }
        return false;
    }

    /**
     * sim卡是否存在
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        // A SIM counts as present when its operator code is non-empty.
        String operator = telephonyManager.getSimOperator();
        if (!TextUtils.isEmpty(operator)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 广告配置中是否开启了 adTurn
     */
    public static boolean isAdTurnEnabled() {
        // False while the SDK has no config. Any non-zero adTurn value counts as enabled.
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            if (AdSdkManager.getInstance().getAdConfig().getAdTurn() != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取应用名称（AndroidManifest.xml 中的 label）
     */
    public static String getAppName(Context context) {
        String appName = null;
        int labelRes = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the label is a literal string. getString(0) then throws, and the
            // catch leaves the result null.
            labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }


    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        // Stays "unknown" when no network is connected, for connection types other than Wi-Fi or
        // mobile, and on any exception. Mobile connections are refined by getMobileNetworkType.
        String netType = "unknown";
        try {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connManager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                int netType2 = network.getType();
                if (netType2 == ConnectivityManager.TYPE_WIFI)
                    netType = "wifi";
                else if (netType2 == ConnectivityManager.TYPE_MOBILE)
                    netType = getMobileNetworkType(context);
            }
        } catch (Exception e) {
        }
        return netType;
    }

    /**
     * 获取 mac地址 二
     *
     * @param context the context
     * @return mac地址2
     */
    public static String getMacAddress2(Context context) {
        String macAddress = "";
        if (context != null) {
            // Before M, the WifiManager value is used directly. On M exactly, interfaces are tried
            // and then the sysfs files. Later versions fall back from interfaces to WifiManager. A
            // null context gives "".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                macAddress = getWifiMacAddress(context);
            } else {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    macAddress = getMacFromInterfaces();
                    if (TextUtils.isEmpty(macAddress)) {
                        macAddress = getMacFromFiles();
                    }
                } else {
                    macAddress = getMacFromInterfaces();
                    if (TextUtils.isEmpty(macAddress)) {
                        macAddress = getWifiMacAddress(context);
                    }
                }
            }
        }
        return macAddress;
    }

    public static String getMacFromInterfaces() {
        String macAddressString = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                // Stops at the first interface named wlan0 or eth0. If it has no hardware address,
                // null is returned without checking for the other name.
                if ("wlan0".equals(networkInterface.getName()) || "eth0".equals(networkInterface.getName())) {
                    byte[] byteMac = networkInterface.getHardwareAddress();
                    if (byteMac == null || byteMac.length == 0) {
                        return null;
                    }
                    // Each byte becomes two upper-case hex digits plus a colon. The trailing colon
                    // is then removed and the text lowercased: bytes 0x0A and 0x1B give "0A:1B:",
                    // then "0a:1b".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < byteMac.length; i++) {
                        stringBuilder.append(String.format("%02X:", byteMac[i]));
                    }
                    int len = stringBuilder.length();
                    if (len > 0) {
                        stringBuilder.deleteCharAt(len - 1);
                    }
                    macAddressString = stringBuilder.toString().toLowerCase(Locale.getDefault());
                    break;
                }
            }
        } catch (Exception e) {
        }
        return macAddressString;
    }

    /**
     * Maps four numeric source codes to short platform codes, all of which normalizeChannel can
     * also produce. Any other code gives null.
     */
    public static String getAdPlatform(int source) {
        switch (source) {
            case 6:
                return "mt";
            case 8:
                return "gdt";
            case 15:
                return "csj";
            case 28:
                return "ks";
            default:
                return null;
        }
    }

    /**
     * 判断是否是 android Q 以上
     */
    public static boolean isAndroidQPlus() {
        // True when SDK_INT is above P, with BuildCompat.isAtLeastQ checked as an alternative.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.P || BuildCompat.isAtLeastQ())) {
            return true;
        } else {
            return false;
        }
    }


    // 获取版本名称
    public static String getAppVersionName(Context context) {
        // Null for a null context or when the package is not found.
        if (context == null) {
            return null;
        }
        String versionName = null;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
