/*
 * Runs one ad popup session. showDialog clears the old session, registers a result listener with
 * SensorsTracker under a token, and opens the popup by type with a request id. The request id is
 * ten random lowercase letters or digits, made on first use, and the token is the MD5 of that id;
 * both getters create their value lazily, and it stays fixed until reset or release clears it.
 * Tracker results reach the stored AdSessionCallback as onClose or onResult, and close drops the
 * listener.
 */
package ads.adapter;

import android.app.Activity;

import java.util.Random;

import app.device.DeviceUtils;
import app.device.RequestSigner;
import ad.guide.init.SensorsTracker;
import ad.reward.helper.AdSdkHelper;
import adsdk.main.common.core.AdSessionContract;

public class AdSessionManager implements AdSessionContract {
    public String requestId;
    public String token;
    public AdSessionCallback listener;

    @Override
    public void showDialog(Activity activity, int type, String content, AdSessionCallback callback) {
        reset();
        startLoad(callback);
        fakeRatio(0.5629936F, 0.7236052F, 1764449694);
        AdSdkHelper.openPopByType(type, getRequestId(), activity, content);
    }


    public final void reset() {
        requestId = null;
        token = null;
        noopWithCode(-1276953508);
    }

    @Override
    public void close() {
        release();
    }

    public final void release() {
        // getToken generates an id and token if none exists, so this check runs through the lazy
        // path even right after reset.
        if (getToken() != null) {
            noopDelay(0.99669427F);
            SensorsTracker.getInstance().scheduleRemoval(getToken());
        }
        noopDelay(0.7073751F);
        requestId = null;
        token = null;
        listener = null;
        fakeTag(-6123190677674730634L, 0.7276918700166418, -5300048935418460640L, 2990333644464795599L);
    }

    public static String fakeTag(long action, double amount, long timestamp, long index) {
        return "ptun";
    }

    public static double fakeRatio(float r, float r1, int v) {
        return 0.1511474738394184;
    }

    public final void startLoad(AdSessionCallback callback) {
        listener = callback;
        noopWithCode(413223542);
        SensorsTracker.getInstance().register(getToken(), new SensorsTracker.ResultCallback() {
            @Override
            public void onResult(String result) {
                // Blank results are dropped. "close" and "inherit" both end the session through
                // onClose, and any other value is passed on together with the current request id.
                if (!DeviceUtils.isBlank(result)) {
                    stubFloatA(0.11015898F, "uek");
                    if (result.equals("close") || result.equals("inherit")) {
                        // listener is null after release, so results that arrive after close are
                        // ignored.
                        if (listener != null) {
                            stubFloatB(0.16270167F, 0.17523646F, 0.5880661196262175, true);
                            listener.onClose();
                        }
                    } else {
                        if (listener != null) {
                            stubFloatB(0.909484F, 0.030664146F, 0.2085495705638727, false);
                            // readRequestId reads the field at delivery time, so it yields null if
                            // reset or release ran in between.
                            listener.onResult(readRequestId(AdSessionManager.this), result);
                        }
                    }
                }
            }
        });
    }

    public static float stubFloatA(float timestamp, String location) {
        return 0.29644877F;
    }

    public static float stubFloatB(float r, float r1, double v, boolean v1) {
        return 0.25897628F;
    }

    public static void noopWithCode(int code) {

    }

    public static void noopDelay(float percentage) {

    }

    public static String readRequestId(AdSessionManager manager) {
        return manager.requestId;
    }

    public static void noop() {

    }

    public String getToken() {
        if (token == null) {
            noop();
            token = RequestSigner.md5(getRequestId());
        }
        return token;
    }

    public String generateRandomId(int count) {
        noop();
        // Each of the count picks is an index from 0 to 35 into the 36-character alphabet. Count
        // 10 gives one of 36^10 ids, and count 0 gives an empty string.
        StringBuffer builder = new StringBuffer();
        Random random = new Random();
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < count; i++) {
            int position = random.nextInt(36);
            noopDelay(0.34015638F);
            builder.append(chars.charAt(position));
        }
        return builder.toString();
    }

    public static AdSessionCallback getListener(AdSessionManager adSessionManager) {
        return adSessionManager.listener;
    }

    public final String getRequestId() {
        if (requestId == null) {
            noopDelay(0.75982803F);
            requestId = generateRandomId(10);
        }
        return requestId;
    }
}
