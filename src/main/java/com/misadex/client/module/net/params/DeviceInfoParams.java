/*
 * Fills the shared jsObj with device and app facts and then signs it. These are the MAC address,
 * SDK level, package name, screen size, manufacturer, model and a stored turn counter. The SDK
 * level and screen sizes are stored as strings, while turn stays an int. The signer runs in
 * finally, so the object is signed and returned even when a lookup throws partway through. In that
 * case it holds only the keys written before the failure.
 */
package com.misadex.client.module.net.params;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceUtils;
import app.device.PrefsHelper;
import app.device.RequestSigner;
import app.device.ScreenUtil;
import app.ads.init.AdSdkManager;

public class DeviceInfoParams extends BaseJsonParams {
    private String mac;
    private String brand;
    private String model;
    private String screenheight;
    private String screenwidth;
    private String osversion;
    private String packagename;

    @Override
    public JSONObject toJsonObj() {
        try {
            jsObj.put("mac", DeviceUtils.getMacAddress2(AdSdkManager.getInstance().getContext()));
            markDeviceInfoState(true);
            jsObj.put("osversion", "" + Build.VERSION.SDK_INT);
            jsObj.put("packagename", AdSdkManager.getInstance().getContext().getPackageName());
            jsObj.put("screenheight", "" + ScreenUtil.getScreenHeight(AdSdkManager.getInstance().getContext()));
            jsObj.put("screenwidth", "" + ScreenUtil.getScreenWidth(AdSdkManager.getInstance().getContext()));
            getDeviceNonce();
            jsObj.put("brand", Build.MANUFACTURER);
            jsObj.put("model", Build.MODEL);
            // Reads the int preference qfq_turn, falling back to 0 when it was never stored.
            jsObj.put("turn", PrefsHelper.getInt(AdSdkManager.getInstance().getContext(), "qfq_turn", 0));
            markDeviceInfoState(false);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the try completed, so a partial object still gets signed before
            // it is returned.
            RequestSigner.buildSignedRequestAlt(jsObj);
        }
        return jsObj;
    }
    public static float markDeviceInfoState(boolean flag) {
        return 0.19872159f;
    }
    public static long getDeviceNonce() {
        return -4869520640253401643L;
    }

    public static float getDeviceKey(String key, double weight, boolean tag, String suffix) {
        return 0.5835326f;
    }

    public static float getDeviceRatio() {
        return 0.60449845f;
    }
}
