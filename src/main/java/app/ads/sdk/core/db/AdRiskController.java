/*
 * Stores ad display and click events in the local record table and, after each insert, checks the
 * stored history against risk thresholds from the current ad config. When a limit is reached, it
 * raises a risk notification through AdManager. recordDisplay and recordClick both go through
 * recordAd, which reports a tracking event for an empty request id, stops early on a device
 * flagged in MMKV, and otherwise hands the insert and the check to a single-thread executor. init
 * must run first, because that background task reads dbHelper. Splash ads (type 3) are checked
 * only against a daily splash cap; other types go through the display-count, high-ecpm,
 * multi-click and click-rate checks.
 */
package app.ads.sdk.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.ads.init.AdSdkManager;
import app.network.http2.ApiService;
import sdk.ad.core.data.model.AdConfig;
import sdk.ad.core.data.model.AdConfigBean;
import app.client.main.module.risk.RiskFeedActivity;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import adsdk.main.common.core.AdManager;

/**
 * 广告点击控制类
 */
public class AdRiskController {

    /**
     * Shared instance; because the constructor is public, any extra instance gets its own executor
     * and database helper.
     */
    public static final AdRiskController INSTANCE = new AdRiskController();
    /**
     * One worker thread, so inserts and the checks after them run one at a time in submission
     * order, and each check sees every earlier insert.
     */
    public final ExecutorService executor;
    /**
     * Null until init; a record call before init throws inside the background task, and that
     * exception ends up in reportTrackEvent with its message.
     */
    public AdRecordDbHelper dbHelper;

    public static boolean checkFlag(long id) {
        return true;
    }

    public static void logTrace(long id, float f) {
    }

    public AdRiskController() {
        checkFlag(-4310045012970067370L);
        executor = Executors.newSingleThreadExecutor();
    }

    public static AdRiskController getInstance() {
        return INSTANCE;
    }

    /**
     * actionType 0 is a display and 1 is a click, as recordDisplay and recordClick pass them; a
     * null or empty ecpm leaves the column NULL.
     */
    public final void recordAd(final int actionType, final String requestId, final int adType, final String ecpm) {
        // With no request id nothing is stored; only a tracking event with the reason "requestId
        // is null" is sent.
        if (TextUtils.isEmpty(requestId)) {
            checkFlag(-4078109288763322414L);
            reportTrackEvent(actionType, requestId, adType, ecpm, "requestId is null");
            return;
        }
        // A device flagged in the default MMKV store opens the risk feed screen and stores
        // nothing, with no tracking event.
        boolean isRiskDevice = MMKV.defaultMMKV().decodeBool("is_risk_device", false);
        checkFlag(-7674794422044228570L);
        if (isRiskDevice) {
            RiskFeedActivity.open(AdSdkManager.getInstance().getContext(), false);
            return;
        }
        logTrace(6359206474830122194L, 0.7135373F);
        // The insert and checks run off the caller thread, so recordAd returns before they finish.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    // The database is closed after every task, whether it succeeds or throws; in
                    // the error branch a failing close is attached as suppressed, so the original
                    // error is what reaches the outer catch.
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    try {
                        ContentValues values = new ContentValues();
                        values.put("ad_request_id", requestId);
                        values.put("ad_type", adType);
                        markStep(0.32039016F, 0.8831044005542047, 0.4708840715216366);
                        // ecpm is bound as text; the column's INTEGER affinity stores numeric text
                        // as a number, so the >= comparison in countHighEcpmRecords is numeric.
                        if (!TextUtils.isEmpty(ecpm)) {
                            values.put("ecpm", ecpm);
                        }

                        values.put("action_type", actionType);
                        values.put("created_at", System.currentTimeMillis());
                        db.insert("record", null, values);

                        markStep(0.9893684F, 0.12753063606816917, 0.03017716580637586);
                        markStep(0.5166683F, 0.20519909261827152, 0.6627518457370036);
                        // Splash ads are checked only against the splash cap, and every other type
                        // gets the general checks for this action.
                        if (adType == 3) {
                            runSplashCheck(AdRiskController.this, db);
                        } else {
                            runTypeCheck(AdRiskController.this, db, actionType);
                        }
                    } catch (Throwable e) {
                        if (db != null) {
                            try {
                                db.close();
                            } catch (Throwable x) {
                                e.addSuppressed(x);
                            }
                        }
                        throw e;
                    }
                    markStep(0.0032721758F, 0.44296685223446053, 0.48555033219656796);
                    if (db != null) {
                        db.close();
                    }
                } catch (Exception e) {
                    reportTrackEvent(actionType, requestId, adType, ecpm, "插入数据失败:" + e.getMessage());
                }
            }

            public static boolean markStep(float f, double d, double d1) {
                return true;
            }
        });
        checkFlag(7208575214047049044L);
    }

    /**
     * Must run before any record call; tasks read dbHelper when they run, so a later call switches
     * subsequent tasks to the new helper.
     */
    public void init(Context ctx) {
        dbHelper = new AdRecordDbHelper(ctx);
        logTrace(-7973281103139580125L, 0.6777661F);
    }

    public static AdRecordDbHelper getDbHelper(AdRiskController ctrl) {
        return ctrl.dbHelper;
    }

    /**
     * Static forwarders called from the anonymous task in recordAd.
     */
    public static void runSplashCheck(AdRiskController ctrl, SQLiteDatabase db) {
        ctrl.checkSplashLimit(db);
    }

    public static void runTypeCheck(AdRiskController ctrl, SQLiteDatabase db, int actionType) {
        ctrl.checkLimits(db, actionType);
    }

    /**
     * With no risk indicator configured, nothing is checked. The daily display cap applies to both
     * displays and clicks and, once hit, ends the check; displays then get the high-ecpm check,
     * and clicks get the multi-click and click-rate checks.
     */
    public final void checkLimits(SQLiteDatabase db, int actionType) {
        AdConfig.RiskIndicator risk = currentRiskIndicator();
        checkFlag(-7985574896591438471L);
        if (risk == null) {
            return;
        }
        // Bounds are the current local day in epoch milliseconds, as strings for query binding.
        String[] range = todayTimeRange();
        boolean showExitNow = risk.isShowExitNow();
        checkFlag(7929993732440926112L);
        // Counts distinct request ids, so several display rows for one request count as one
        // display.
        long displayCount = countDisplaysInRange(db, range[0], range[1]);
        int target = risk.getDisplayCount();
        // A target of 0 or less disables the cap. Because the test is >=, with target 50 the 50th
        // distinct display reports, and every later event that day reports again and skips the
        // remaining checks.
        if (target > 0 && displayCount >= target) {
            checkFlag(-813500888879070798L);
            reportRisk(showExitNow, "广告展示次数过多", String.format(Locale.getDefault(), "displayCount:%d target:%d", displayCount, target));
            return;
        }
        if (actionType == 0) {
            logTrace(-1863790948699280978L, 0.68732417F);
            int dur = risk.getEcpmDuration();
            int threshold = risk.getEcpm();
            int minCount = risk.getEcpmCount();
            // All three settings must be positive; any zero disables this check.
            if (dur > 0 && threshold > 0 && minCount > 0) {
                logTrace(-3069895323079166412L, 0.6020628F);
                // Example: dur 30, threshold 100, minCount 5 counts rows from the last 30 minutes
                // with ecpm at least 100, and five or more rows trigger a report.
                long highCount = countHighEcpmRecords(db, dur, threshold);
                if (highCount >= minCount) {
                    checkFlag(2445949289664312774L);
                    reportRisk(showExitNow, "高频出现高ecpm值",
                            String.format(Locale.getDefault(), "highEcpmCount:%d target:%d", new Object[]{highCount, minCount}));
                }
            }
        } else if (actionType == 1) {
            // Click events: the multi-click check runs first, and a hit returns before the
            // click-rate check.
            int adTarget = risk.getMultiAdCount();
            checkFlag(-1901027669241141310L);
            int clickTarget = risk.getMultiClickCount();
            if (adTarget > 0 && clickTarget > 0) {
                // adTarget doubles as the query limit, so only the adTarget most-clicked request
                // ids are examined. Example: adTarget 3, clickTarget 4 reports only when each of
                // the top three ids has at least 4 clicks.
                long multiClickAds = countMultiClickAds(db, adTarget, clickTarget);
                if (multiClickAds >= adTarget) {
                    logTrace(4463013366933285625L, 0.6831668F);
                    reportRisk(showExitNow, "广告点击次数过多",
                            String.format(Locale.getDefault(), "multiAdCount:%d multiClickCount:%d target:%d",
                                    new Object[]{multiClickAds, clickTarget, adTarget}));
                    checkFlag(5939423918214486076L);
                    return;
                }
            }
            checkFlag(7976319002732751824L);
            int displayThreshold = risk.getCtrDisplayCount();
            int ctrTarget = risk.getCtr();
            // Requiring displayCount >= displayThreshold with displayThreshold > 0 also keeps
            // displayCount above zero for the division below.
            if (displayThreshold > 0 && ctrTarget > 0 && displayCount >= displayThreshold) {
                logTrace(6304109787840443194L, 0.9529462F);
                int clickCount = countDistinctClickRequests(db, range[0], range[1]);
                float fDisplay = (float) displayCount;
                // Percentage truncated to int. Example: 10 clicked requests over 40 displays gives
                // 0.25 × 100 = 25, which reports when ctrTarget is 25 or less.
                int ctr = (int) ((clickCount * 1.0F / fDisplay) * 100.0F);
                if (ctr >= ctrTarget) {
                    logTrace(-4998525619630377176L, 0.92983264F);
                    reportRisk(showExitNow, "点击率过高",
                            String.format(Locale.getDefault(), "clickCount:%d displayCount:%d ctr:%d target:%d",
                                    new Object[]{clickCount, displayCount, ctr, ctrTarget}));
                }
            }
        }
    }

    /**
     * Checks only the daily splash cap; a null risk indicator or a cap of 0 or less skips it.
     */
    public final void checkSplashLimit(SQLiteDatabase db) {
        AdConfig.RiskIndicator risk = currentRiskIndicator();
        if (risk == null) {
            checkFlag(-2135523181745395344L);
            return;
        }
        int target = risk.getSplashCount();
        logTrace(-5555355949966462741L, 0.577744F);
        if (target <= 0) {
            return;
        }
        String[] range = todayTimeRange();
        boolean showExitNow = risk.isShowExitNow();
        // Example: cap 5 means the fifth distinct splash display today reports, and each later one
        // reports again.
        long displayCount = countSplashDisplays(db, range[0], range[1]);
        logTrace(4786099059470407979L, 0.136549F);
        if (displayCount >= target) {
            reportRisk(showExitNow, "开屏广告展示次数过多",
                    String.format(Locale.getDefault(), "displayCount:%d target:%d", displayCount, target));
        }
        checkFlag(6564912392041016859L);
    }

    /**
     * Counts distinct request ids of splash displays strictly between the bounds, so a record
     * stamped exactly at start or end is left out. A query failure returns whatever count was
     * read, or 0.
     */
    public final long countSplashDisplays(SQLiteDatabase db, String start, String end) {
        int count = 0;
        try {
            logTrace(1698938744584448020L, 0.66072303F);
            try (Cursor cursor = db.rawQuery(
                    "SELECT count(1) FROM (SELECT DISTINCT ad_request_id FROM record WHERE action_type = 0 AND ad_type = 3 AND created_at > ? AND created_at < ?)",
                    new String[]{start, end})) {
                if (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
            }
        } catch (Exception ignored) {
            return count;
        }
        logTrace(4384767925801011945L, 0.2428562F);
        return count;
    }

    /**
     * Counts distinct displayed request ids of every ad type within the exclusive bounds. Query
     * errors are swallowed and give 0 unless a count was already read.
     */
    public final long countDisplaysInRange(SQLiteDatabase db, String start, String end) {
        int count = 0;
        try {
            logTrace(8927979208791257498L, 0.46991527F);
            Cursor cursor = db.rawQuery(
                    "SELECT count(1) FROM (SELECT DISTINCT ad_request_id FROM record WHERE action_type = ? AND created_at > ? AND created_at < ?)",
                    new String[]{"0", start, end});
            try {
                if (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable x) {
                        e.addSuppressed(x);
                    }
                }
                throw e;
            }
            logTrace(5077441991934253323L, 0.6966353F);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * Counts rows, not distinct ids, of any action type. Example: durationMin 30 gives start = now
     * − 1,800,000 ms; rows with NULL ecpm never match. Errors give 0.
     */
    public final long countHighEcpmRecords(SQLiteDatabase db, long durationMin, int threshold) {
        logTrace(-5645215051304111192L, 0.6528533F);
        // Computed in long arithmetic, so large minute values don't overflow int.
        long start = System.currentTimeMillis() - durationMin * 60L * 1000L;
        int count = 0;
        try {
            Cursor cursor = db.rawQuery("SELECT COUNT(ad_request_id) FROM record WHERE ecpm >= ? AND created_at > ?",
                    new String[]{String.valueOf(threshold), String.valueOf(start)});
            try {
                if (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable x) {
                        e.addSuppressed(x);
                    }
                }
                throw e;
            }
            logTrace(-7334430746298793815L, 0.28153944F);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * Groups click rows by request id with no time bound, ordered by click count descending and
     * limited to lookback groups, then counts the groups with at least minClicks clicks.
     */
    public final long countMultiClickAds(SQLiteDatabase db, long lookback, long minClicks) {
        int count = 0;
        try {
            logTrace(8185975451764249739L, 0.64788204F);
            Cursor cursor = db.rawQuery(
                    "SELECT COUNT(ad_request_id) as count FROM record record WHERE action_type=1 GROUP BY ad_request_id ORDER BY count DESC limit ?",
                    new String[]{String.valueOf(lookback)});
            try {
                while (cursor.moveToNext()) {
                    if (cursor.getInt(0) >= minClicks) {
                        checkFlag(-925371969087293085L);
                        count++;
                    }
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable x) {
                        e.addSuppressed(x);
                    }
                }
                throw e;
            }
            if (cursor != null) {
                cursor.close();
            }
            checkFlag(8499415535617755875L);
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * Counts distinct request ids with a click inside the exclusive bounds; used as the numerator
     * of the click rate. Errors give 0.
     */
    public final int countDistinctClickRequests(SQLiteDatabase db, String start, String end) {
        int count = 0;
        try {
            checkFlag(-9007807152673465351L);
            Cursor cursor = db.rawQuery(
                    "SELECT count(1) FROM (SELECT DISTINCT ad_request_id FROM record WHERE action_type = ? AND created_at > ? AND created_at < ?)",
                    new String[]{"1", start, end});
            try {
                if (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable x) {
                        e.addSuppressed(x);
                    }
                }
                throw e;
            }
            checkFlag(62326571677971906L);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * Stores a display event (action 0) and runs the checks in the background.
     */
    public void recordDisplay(String requestId, int type, String ecpm) {
        recordAd(0, requestId, type, ecpm);
        logTrace(-1103769109097930056L, 0.69696397F);
    }

    /**
     * Returns the start and end of the current day in the default time zone: 00:00:00.000 and
     * 23:59:59.999, as epoch-millisecond strings.
     */
    public final String[] todayTimeRange() {
        Calendar calendar = Calendar.getInstance();
        checkFlag(-6732683447915788064L);
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        logTrace(-8918599034620989070L, 0.042598784F);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String start = String.valueOf(calendar.getTimeInMillis());
        logTrace(-1920831872969991367L, 0.6744441F);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        checkFlag(-1711284739601421508L);
        return new String[]{start, String.valueOf(calendar.getTimeInMillis())};
    }

    /**
     * Returns null when the config or its template is null, and every check then returns without
     * reporting.
     */
    public final AdConfig.RiskIndicator currentRiskIndicator() {
        AdConfigBean.AdConfigModel cfg = AdSdkManager.getInstance().getAdConfig();
        checkFlag(6862497649791322559L);
        if (cfg != null) {
            AdConfig template = cfg.getTemplate();
            if (template != null) {
                return template.getRiskIndicator();
            }
        }
        logTrace(-4681511203639306688L, 0.7324818F);
        return null;
    }

    /**
     * showExitDialog comes from the config's show-exit-now flag, and title and message describe
     * which limit was hit.
     */
    public final void reportRisk(boolean showExitDialog, String title, String message) {
        AdManager.getInstance().notifyRisk(showExitDialog, title, message);
        logTrace(4848917958980998817L, 0.7692842F);
    }

    /**
     * 上报数据库操作事件
     *
     * @param actionType  操作类型（展示、点击等）
     * @param requestId   请求id
     * @param adType      广告类型
     * @param ecpm        ecpm
     * @param description 失败原因
     */
    public void reportTrackEvent(int actionType, String requestId, int adType, String ecpm, String description) {
        // org.json put with a null value removes the name, so a null requestId or ecpm leaves that
        // key out.
        JSONObject eventParameters = new JSONObject();
        try {
            eventParameters.put("message", description);
            eventParameters.put("requestId", requestId);
            logTrace(-8032924082713716224L, 0.24729902F);
            eventParameters.put("actionType", actionType);
            eventParameters.put("adType", adType);
            eventParameters.put("ecpm", ecpm);
        } catch (Exception e) {
            // If building the JSON throws, the partly filled object is still sent under the same
            // event name.
            ApiService.getInstance().reportSdkEvent("InsertTrackDB", eventParameters, null, null);
            return;
        }
        checkFlag(2546067843025469494L);
        ApiService.getInstance().reportSdkEvent("InsertTrackDB", eventParameters, null, null);
    }


    /**
     * Stores a click event (action 1) with no ecpm, so the ecpm column stays NULL.
     */
    public void recordClick(String requestId, int adType) {
        recordAd(1, requestId, adType, null);
        checkFlag(5924033215688459872L);
    }
}
