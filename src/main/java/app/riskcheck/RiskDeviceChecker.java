/*
 * Decides whether a device counts as risky, gathers local risk signals, reports them to the server
 * and opens RiskFeedActivity when the device is flagged. requestRiskCheck drives the main flow:
 * after checking the key and the cached flag, it initialises the security SDK.
 * SecurityInitCallback, DelayedInitRetry and CheckThreadTask then run collectDeviceInfo on a
 * worker thread and report the result, and CheckResponseListener may call fetchCheckConfig, whose
 * answer reaches the listener as 0, 1 or 2. checkRiskDeviceLater and reportRiskDevice are separate
 * flows keyed by computeDeviceKey. The flows share state through the MMKV keys check_risk,
 * checkTime, is_risk_device, had_report_risk_device2 and risk_device_key.
 */
package app.riskcheck;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.tencent.mmkv.MMKV;

import sdk.ad.core.data.model.AdConfig;
import sdk.ad.core.data.model.AdConfigBean;
import sdk.ad.core.data.model.DeviceRiskInfo;
import app.client.mobile.core.framework.error.NetworkFailure;
import app.client.main.module.risk.RiskFeedActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceUtils;
import app.device.RequestSigner;
import app.device.SignatureUtil;
import app.device.SimUtil;
import app.network.http.RequestCallbacks;
import app.ads.init.AdSdkManager;
import app.network.http2.ApiService;

public class RiskDeviceChecker implements WallpaperHelper {

    /**
     * Main-thread handler. It runs the delayed server check in checkRiskDeviceLater and the post-init step
     * in SecurityInitCallback.
     */
    public final Handler mainHandler;

    /**
     * Binding the handler to the main looper means posted work runs on the UI thread, whichever
     * thread builds the checker.
     */
    public RiskDeviceChecker() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Any Throwable from EmulatorDetectUtil is swallowed and reported as false, so a detection
     * failure reads as "not an emulator".
     */
    public static boolean isEmulator(Context context){
        try {
            return EmulatorDetectUtil.isEmulator(context);
        }catch (Throwable e){}
        return false;
    }

    /**
     * Sets runInXposed only if XposedHelpers can be loaded and instantiated through the system
     * class loader. It then gathers the filtered keys of the three reflection caches, and stores
     * the list only when it is non-empty, so an empty result leaves xposedInfo unset.
     */
    public static void collectXposedInfo(DeviceRiskInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        try {
            // When the class is absent this line throws, which skips every later step; reaching
            // the next line is itself the detection signal.
            Object xposedHelpersInstance = ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedHelpers").newInstance();
            deviceInfo.setRunInXposed(true);
            List<String> xposedInfo = new ArrayList<>();
            collectCacheKeys(xposedHelpersInstance, "fieldCache", xposedInfo);
            collectCacheKeys(xposedHelpersInstance, "methodCache", xposedInfo);
            collectCacheKeys(xposedHelpersInstance, "constructorCache", xposedInfo);
            if (!xposedInfo.isEmpty()) {
                deviceInfo.setXposedInfo(xposedInfo);
            }

        } catch (Throwable e) {
        }
    }


    /**
     * 根据应用包名 判断是否是系统应用
     */
    public static boolean isSystemApp(Context context, String packageName) {
        // A failed package lookup, such as for a package that isn't installed, returns false, so
        // unknown packages count as non-system.
        try {
            PackageInfo info = context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            // FLAG_SYSTEM is the bit value 1, so the masked result here is either 0 or 1.
            boolean isSysApp = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
            boolean isSysUpdateApp = (info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 1;
            return isSysApp || isSysUpdateApp;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Builds one entry per installed accessibility service of a non-system package. Each entry
     * holds the package, service name, description, app label and whether the service appears in
     * the enabled list. Any exception, including a missing manager, returns null rather than a
     * partial list.
     */
    public static List<DeviceRiskInfo.AccessibilityInfo> getAccessibilityServices(Context context) {
        try {
            AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
            // Only services whose feedback type matches FEEDBACK_GENERIC are returned here, so an
            // enabled service with another feedback type is recorded as enabled=false.
            List<AccessibilityServiceInfo> enabledAccessibilityServiceList =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
            List<AccessibilityServiceInfo> installedAccessibilityServiceList =
                    accessibilityManager.getInstalledAccessibilityServiceList();

            List<DeviceRiskInfo.AccessibilityInfo> list = new ArrayList<>();
            for (AccessibilityServiceInfo serviceInfo : installedAccessibilityServiceList) {
                String id = serviceInfo.getId();
                // Ids have the form package/class; for example, com.example/.MyService splits into
                // com.example and .MyService. An id without a slash gives -1, so substring throws
                // and the whole method returns null.
                int separator = id.indexOf("/");
                String packageName = id.substring(0, separator);
                if (isSystemApp(context, packageName)) {
                    continue;
                }
                DeviceRiskInfo.AccessibilityInfo info = new DeviceRiskInfo.AccessibilityInfo();
                info.setPackageName(packageName);
                info.setServiceName(id.substring(separator + 1));
                info.setDesc(serviceInfo.getDescription());
                info.setAppName(getAppLabel(context, packageName));


                boolean isEnabled = false;
                // Linear match by id: with n installed and m enabled services this makes up to n×m
                // comparisons.
                for (AccessibilityServiceInfo enabledServiceInfo : enabledAccessibilityServiceList) {
                    if (TextUtils.equals(enabledServiceInfo.getId(), serviceInfo.getId())) {
                        isEnabled = true;
                        break;
                    }
                }
                info.setEnabled(isEnabled);
                list.add(info);
            }
            return list;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns null when the package can't be found or any step throws.
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            Context appContext = context.getApplicationContext();
            PackageManager pm = appContext.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable e) {
            return null;
        }
    }


    /**
     * 检测当前进程是否被hook
     */
    public static boolean isHooked() {
        // Throws and catches its own exception only to obtain the current call stack. It then
        // scans the stack for the class and method names below, and the first match returns true.
        try {
            throw new Exception("findhook");
        } catch (Exception e) {
            StackTraceElement[] elements = e.getStackTrace();
            // 判断堆栈个数
            int nZygoteInitCount = 0;
            for (StackTraceElement stackElement : elements) {
                if (stackElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    // A single ZygoteInit frame is allowed; the second occurrence returns true.
                    if (++nZygoteInitCount == 2) {
                        return true;
                    }
                }
                if (stackElement.getClassName().equals("com.saurik.substrate.MS$2") && stackElement.getMethodName().equals("invoked")) {
                    return true;
                }
                if (stackElement.getClassName().equals("de.robv.android.xposed.XposedBridge") && stackElement.getMethodName().equals("main")) {
                    return true;
                }
                //返回true，说明堆栈异常，判断存在hook
                if (stackElement.getClassName().equals("de.robv.android.xposed.XposedBridge") && stackElement.getMethodName().equals("handleHookedMethod")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the named private field of the XposedHelpers instance by reflection and, if it holds a
     * HashMap, appends the map's keys to xposedInfo. Keys that are null, empty, or start
     * (case-insensitively) with one of six library prefixes are skipped; for example,
     * android.widget.TextView is dropped while com.example.Foo is kept. A reflection error, or a
     * key that isn't a String, ends the method, and entries appended before that are kept.
     */
    public static void collectCacheKeys(Object xposedHelpersInstance, String cacheName, List<String> xposedInfo) {
        try {
            Field fieldCache = xposedHelpersInstance.getClass().getDeclaredField(cacheName);
            fieldCache.setAccessible(true);
            Object value = fieldCache.get(xposedHelpersInstance);
            //noinspection unchecked
            Set<String> keys = (value instanceof HashMap) ? ((HashMap) value).keySet() : null;
            if (keys != null && !keys.isEmpty()) {
                for (String key : keys) {
                    if (key == null) {
                        continue;
                    }
                    if (key.length() <= 0) {
                        continue;
                    }
                    if (key.toLowerCase().startsWith("android.support")) {
                        continue;
                    }
                    if (key.toLowerCase().startsWith("javax.")) {
                        continue;
                    }
                    if (key.toLowerCase().startsWith("android.webkit")) {
                        continue;
                    }
                    if (key.toLowerCase().startsWith("java.util")) {
                        continue;
                    }
                    if (key.toLowerCase().startsWith("android.widget")) {
                        continue;
                    }
                    if (key.toLowerCase().startsWith("sun.")) {
                        continue;
                    }
                    xposedInfo.add(key);
                }
            }
        } catch (Throwable e) {
        }
    }


    @Override
    public boolean isRiskDevice() {
        // Has a side effect: when the persisted flag is set, it opens RiskFeedActivity before
        // returning true. Callers that only want the answer therefore still launch the page.
        boolean check_risk = MMKV.defaultMMKV().decodeBool("is_risk_device", false);
        if (check_risk) {
            RiskFeedActivity.open(AdSdkManager.getInstance().getContext(), false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测是否开启usb调试
     */
    public final boolean isAdbEnabled(Context context) {
        try {
            // Any stored value above 0 counts as enabled; a missing value reads as 0 and any error
            // as false.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void checkRiskDeviceLater() {

        // Runs 3 seconds later on the main thread. Nothing happens without a risk indicator in the
        // ad config, or when the risk flag is already set, since isRiskDevice has then opened the
        // page.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The indicator is read inside the delayed task, so an ad config that loads during
                // the 3-second wait is still used.
                AdConfig.RiskIndicator riskIndicator = loadRiskIndicator();
                if (riskIndicator == null) {
                    return;
                }
                boolean isShowClearFeedShell = isRiskDevice();
                if (!isShowClearFeedShell) {
                    final Context context = AdSdkManager.getInstance().getContext();
                    String androidId = DeviceUtils.getAndroidId(context);
                    if (androidId == null) {
                        androidId = "";
                    }
                    String macAddress = DeviceUtils.getMacAddress2(context);
                    if (macAddress == null) {
                        macAddress = "";
                    }
                    String oaid = AdSdkManager.getInstance().getOaid();
                    if (oaid == null) {
                        oaid = "";
                    }
                    String device_key = Build.FINGERPRINT;
                    if (device_key == null) {
                        device_key = "";
                    }
                    // computeDeviceKey returns the saved key whenever one exists, so these
                    // collected values only matter the first time a key is built.
                    device_key = computeDeviceKey(androidId, macAddress, oaid, device_key);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("device_key", device_key);
                        jsonObject.put("exitNow", riskIndicator.isShowExitNow());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //检查是否清零过，请求接口
                    ApiService.getInstance().get(null, "RiskDeviceCheck", jsonObject, new RequestCallbacks.SuccessCallback<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            JSONObject jsonObject = response.optJSONObject("model");
                            if (jsonObject != null) {
                                // A missing model or a false hasRisk leaves both the flag and the
                                // screen unchanged.
                                if (jsonObject.optBoolean("hasRisk")) {
                                    // Persisting the flag makes later isRiskDevice calls open the
                                    // page without asking the server.
                                    MMKV.defaultMMKV().encode("is_risk_device", true);
                                    RiskFeedActivity.open(AdSdkManager.getInstance().getContext(), false);
                                }
                            }
                        }
                    }, new RequestCallbacks.FailureCallback() {
                        // Failures are dropped here, with no flag change and no retry.
                        @Override
                        public void onFailure(NetworkFailure networkFailure) {

                        }
                    });
                }
            }
        }, 3000);
    }



    /**
     * Returns null when the ad config or its template is missing, which makes checkRiskDeviceLater
     * do nothing.
     */
    public final AdConfig.RiskIndicator loadRiskIndicator() {
        final AdConfigBean.AdConfigModel adConfig = AdSdkManager.getInstance().getAdConfig();
        if (adConfig != null) {
            AdConfig template = adConfig.getTemplate();
            if (template != null) {
                return template.getRiskIndicator();
            }
        }
        return null;
    }

    @Override
    public void reportRiskDevice(final boolean autoOpen, final String tag, final String desc) {
        //没有上报过，那就上传数据
        if (!MMKV.defaultMMKV().decodeBool("had_report_risk_device2", false)) {
            Context context = AdSdkManager.getInstance().getContext();
            final JSONObject jsonObject = new JSONObject();
            try {
                String androidId = DeviceUtils.getAndroidId(context);
                if (androidId == null) {
                    androidId = "";
                }

                jsonObject.put("androidid", androidId);
                String oaid = AdSdkManager.getInstance().getOaid();
                if (oaid == null) {
                    oaid = "";
                }
                jsonObject.put("oaid", oaid);
                String macAddress = DeviceUtils.getMacAddress2(context);
                if (macAddress == null) {
                    macAddress = "";
                }
                jsonObject.put("mac", macAddress);
                jsonObject.put("model", Build.MODEL);
                jsonObject.put("manufacturer", Build.MANUFACTURER);
                String device_key = Build.FINGERPRINT;
                jsonObject.put("fingerprint", device_key != null ? device_key : "");
                device_key = computeDeviceKey(androidId, macAddress, oaid, device_key);
                jsonObject.put("device_key", device_key);
                // Android's JSONObject.put removes the mapping for a null value, so a null tag or
                // desc simply leaves that key out.
                jsonObject.put("tag", tag);
                jsonObject.put("desc", desc);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //设备风险上报接口
            ApiService.getInstance().postJson(null, "RiskDeviceCollect", jsonObject, new RequestCallbacks.SuccessCallback<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject_response) {
                    try {
                        // getInt throws when status is missing or not a number, which leads to the
                        // "[2]" track event instead.
                        if (jsonObject_response.getInt("status") == 0) {
                            MMKV.defaultMMKV().encode("had_report_risk_device2", true);
                            if (autoOpen) {
                                RiskFeedActivity.open(AdSdkManager.getInstance().getContext(), false);
                            }
                            return;
                        } else {
                            // A non-zero status records the whole reply through insertTrack and
                            // leaves the flag clear, so autoOpen has no effect.
                            insertTrack("上报接口请求失败[1]:" + String.valueOf(jsonObject_response), tag, desc);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        insertTrack("上报接口请求失败[2]:" + e.getMessage(), tag, desc);
                    }

                }
            }, new RequestCallbacks.FailureCallback() {
                @Override
                public void onFailure(NetworkFailure networkFailure) {
                    insertTrack("上报接口请求失败[3]:" + networkFailure.getMessage(), tag, desc);
                }
            });
        } else {
            // Already reported: no request is made, only the optional page launch.
            if (autoOpen) {
                RiskFeedActivity.open(AdSdkManager.getInstance().getContext(), false);
            }

            return;
        }

    }

    /**
     * Returns the persisted key when one exists, so the arguments only matter the first time.
     * Otherwise, when the OAID is non-empty and differs from the all-zero UUID literal,
     * RequestSigner.md5 runs on the OAID alone. If not, it runs on androidId + device_key +
     * macAddress; for example, androidId a1, fingerprint f and mac m give the input a1fm. Either
     * result is stored under risk_device_key.
     */
    public final String computeDeviceKey(String androidId, String macAddress, String oaid, String device_key) {
        //取持久化的device_key
        String savedKey = MMKV.defaultMMKV().decodeString("risk_device_key");
        if (!TextUtils.isEmpty(savedKey)) {
            return savedKey;
        }
        if ((!TextUtils.isEmpty(oaid)) &&
                (!"00000000-0000-0000-0000-000000000000".equals(oaid))) {
            device_key = RequestSigner.md5(oaid);
            MMKV.defaultMMKV().encode("risk_device_key", device_key);
            return device_key;
        } else {
            device_key = androidId + device_key + macAddress;
            device_key = RequestSigner.md5(device_key);
            MMKV.defaultMMKV().encode("risk_device_key", device_key);
            return device_key;
        }
    }

    @Override
    public void checkRiskAndOpenFeed(final Context context, String appKey) {
        // Opens the page only for result 1 (risk hit); results 0 and 2 are ignored.
        requestRiskCheck(context, appKey, new WallpaperHelper.WallpaperResultListener() {
            @Override
            public void onResult(int resultCode) {
                if (resultCode == 1) {
                    RiskFeedActivity.open(context);
                }
            }
        });
    }

    /**
     * True when an executable su file exists in any of the six listed directories; an exception
     * from the file checks yields false.
     */
    public final boolean isRooted() {
        String[] paths = new String[]{
                "/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/",
        };
        try {
            for (String path : paths) {
                File file = new File(path + "su");
                if (file.exists() && file.canExecute()) {
                    return true;
                }
            }
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * Called from CheckThreadTask on its worker thread. The probes defined in this class catch
     * their own errors and fall back to false or null, so a failing check among them doesn't stop
     * the snapshot.
     */
    public DeviceRiskInfo collectDeviceInfo(Context context) {
        DeviceRiskInfo info = new DeviceRiskInfo();

        info.setMd5(SignatureUtil.getSignatureDigest(context, "MD5"));
        info.setOpt(SimUtil.getSimInfo(context));
        info.setOsVersion(Build.VERSION.SDK_INT);

        info.setHook(isHooked());
        info.setRoot(isRooted());
        info.setCharging(isCharging(context));
        info.setUsbDebug(isAdbEnabled(context));
        info.setWifi(isWifiConnected(context));
        info.setVpn(isVpnActive());
        info.setSimulator(isEmulator(context));
        info.setAccessibility(isAccessibilityEnabled(context));
        info.setAccessibilityServices(getAccessibilityServices(context));
        collectXposedInfo(info);
        return info;
    }

    @Override
    public void requestRiskCheck(Context context, String appKey, final WallpaperHelper.WallpaperResultListener mCallBack) {
        // A null context returns without calling the listener at all, unlike an empty appKey,
        // which reports 0.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            if (mCallBack != null) {
                mCallBack.onResult(0);
            }
            return;
        }
        Context appContext = context.getApplicationContext();
        // A cached hit from an earlier fetchCheckConfig answers 1 at once and skips the SDK init
        // and both requests.
        int code = MMKV.defaultMMKV().decodeBool("check_risk") ? 1 : 0;
        if (code == 1) {
            if (mCallBack != null) {
                mCallBack.onResult(code);
            }
            return;
        }
        SecurityDevice securityDevice = SecurityDevice.getInstance();
        // The SDK init gets appContext, but the original context is what travels on to the check
        // thread and collectDeviceInfo.
        securityDevice.init(appContext, appKey, new SecurityInitCallback(this,context, mCallBack));
    }

    /**
     * Both paths send the same event, so an error while filling the map still sends whatever keys
     * were already set.
     */
    public final void insertTrack(String message, String reason, String desc) {
        JSONObject map = new JSONObject();
        try {
            map.put("message", message);
            map.put("reason", reason);
            map.put("desc", desc);
        } catch (Exception e) {
            ApiService.getInstance().reportSdkEvent("InsertTrackDB", map, null, null);
            return;
        }
        ApiService.getInstance().reportSdkEvent("InsertTrackDB", map, null, null);
    }

    /**
     * Sends the security token. The result is 1 on a risk hit, which also persists "check_risk",
     * and 2 when nothing is hit. It is 0 on network failure, a non-zero status or a missing model.
     * A checkCount of -1 means no cap, and the counter advances only on a reply that has a model.
     */
    public final void fetchCheckConfig(final WallpaperHelper.WallpaperResultListener mCallBack, final int checkCount) {
        // The token is read only after the SDK init callback has fired, since this runs at the end
        // of the chain started in requestRiskCheck.
        SecurityToken deviceToken = SecurityDevice.getInstance().getDeviceToken();
        ApiService.getInstance().reportRiskToken(deviceToken, new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optInt gives 0 for a missing status, so a reply without a status but with a
                // model is treated as success.
                if (response.optInt("status") == 0) {
                    JSONObject result = response.optJSONObject("model");
                    if (result != null) {
                        //只有成功才累计Count
                        if (checkCount > -1) {
                            // Example: with a cap of 3 and a stored count of 2, this writes 3, and
                            // the next CheckResponseListener run stops because 3 >= 3.
                            MMKV.defaultMMKV().encode("checkTime", checkCount + 1);
                        }
                        //命中了，检测风险
                        if (result.optBoolean("isImplement")) {
                            if (mCallBack != null) {
                                // The listener hears 1 before check_risk is written, so code it
                                // runs synchronously can't yet see the flag.
                                mCallBack.onResult(1);
                            }
                            // 表示检测到风险
                            MMKV.defaultMMKV().encode("check_risk", true);
                        } else {
                            // 表示未命中
                            if (mCallBack != null) {
                                mCallBack.onResult(2);
                            }
                        }
                        return;
                    }
                }

                if (mCallBack != null) {
                    mCallBack.onResult(0);
                }
            }
        }, new RequestCallbacks.FailureCallback() {
            @Override
            public void onFailure(NetworkFailure networkFailure) {
                if (mCallBack != null) {
                    mCallBack.onResult(0);
                }
            }
        });
    }

    public final void startCheckThread(Context context, WallpaperHelper.WallpaperResultListener listener) {
        // Each call starts a new thread, so the probes and the network request in CheckThreadTask
        // stay off the caller's thread.
        new Thread(new CheckThreadTask(this, context, listener)).start();
    }


    /**
     * 检测是否在充电
     */
    public final boolean isCharging(Context context) {
        try {
            // Registering a null receiver only returns the sticky battery broadcast. EXTRA_PLUGGED
            // is 0 on battery, so any other value, including the -1 default, counts as charging.
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) != 0;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    /**
     * 检测无障碍功能是否开启
     */
    public final boolean isAccessibilityEnabled(Context context) {
        try {
            AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
            // Reports whether accessibility is on at all, system services included, unlike
            // getAccessibilityServices, which skips system packages.
            return accessibilityManager.isEnabled();
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 检测当前网络是否为WiFi
     */
    public final boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            // With no active network, getActiveNetworkInfo returns null; the resulting exception
            // is caught and reported as false.
            return connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 检测vpn是否开启
     */
    public final boolean isVpnActive() {
        try {
            // Only interfaces named tun0 or ppp0 count, and only while up with at least one
            // address; an error while enumerating gives false.
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            while (niList.hasMoreElements()) {
                NetworkInterface ni = niList.nextElement();
                //将遍历的每一个网络接口的UP状态和InterfaceAddresses的数量算入判断条件
                if (ni.isUp() && 0 != ni.getInterfaceAddresses().size()
                        && ("tun0".equals(ni.getName()) || "ppp0".equals(ni.getName()))) {
                    return true;
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }
}
