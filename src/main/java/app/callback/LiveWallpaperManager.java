/*
 * Holds one shared instance with the wallpaper DrawListener, an Intent list and a stop callback,
 * and opens either the system live-wallpaper picker or an in-app wallpaper page.
 * launchLiveWallpaperPicker pauses the listener, tries picker intents in turn, reports the outcome
 * through SensorsTracker and resumes the listener if none starts. openWallpaperPage hands a
 * BooleanCallback to WallpaperActivity unless this app's wallpaper is already active.
 */
package app.callback;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import sdk.ad.core.data.model.ReportBuilder;
import vendor.ad.sdk.main.wallpaper.LiveWallpaperService;
import vendor.ad.sdk.main.wallpaper.WallpaperActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ad.reward.helper.SensorsTracker;

public class LiveWallpaperManager {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile LiveWallpaperManager instance;
    public DrawListener wallpaperListener;
    /**
     * Created empty in the constructor and exposed only through getIntents.
     */
    public List<Intent> intents;
    public ActionCallback stopCallback;

    public ActionCallback getStopCallback() {
        return stopCallback;
    }

    public LiveWallpaperManager() {
        intents = new ArrayList<>();
    }

    public static LiveWallpaperManager getInstance() {
        if (instance == null) {
            synchronized (LiveWallpaperManager.class) {
                if (instance == null) {
                    instance = new LiveWallpaperManager();
                }
            }
        }
        return instance;
    }


    public DrawListener getWallpaperListener() {
        return wallpaperListener;
    }

    public void setWallpaperListener(DrawListener audioPlayWallpaperListener) {
        this.wallpaperListener = audioPlayWallpaperListener;
    }

    public List<Intent> getIntents() {
        return intents;
    }

    /**
     * Any exception from the launch, such as no matching activity, becomes false so the caller can
     * try the next intent.
     */
    private boolean startActivityForResult(Activity activity, Intent intent, int reqCode) {
        try {
            activity.startActivityForResult(intent, reqCode);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isCurrentWallpaper(Context context) {
        if (context == null) {
            return false;
        }
        // getWallpaperInfo is null for a static wallpaper, which counts as not current.
        WallpaperInfo mInfo = WallpaperManager.getInstance(context).getWallpaperInfo();
        if (mInfo != null) {
            return mInfo.getPackageName().equals(context.getPackageName());
        } else {
            return false;
        }
    }

    public final void reportWallState(String state) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("wall_state", state);
            SensorsTracker.trackEvent("wallPaper", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开直播壁纸设置页面
     */
    public void launchLiveWallpaperPicker(Activity activity, int reqCode) {
        // The enter event is reported before any attempt, whether or not the picker opens.
        ReportBuilder.create().className("QFQStat").methodName("wallpaperEnter").returnValue("1").report();
        if (wallpaperListener != null) {
            // Resumed below only if all three launch attempts fail.
            wallpaperListener.onPause();
        }

        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, LiveWallpaperService.class));
        // First try: the stock picker component, addressed directly.
        intent.setComponent(new ComponentName(
                "com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperChange"));
        if (startActivityForResult(activity, intent, reqCode)) {
            reportWallState("打开成功");
            return;
        }
        // Second try: the same action, resolved by any app that handles it.
        intent.setComponent(null);
        if (startActivityForResult(activity, intent, reqCode)) {
            reportWallState("打开成功");
            return;
        }
        // Last try: the generic live-wallpaper chooser, still carrying the component extra.
        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        if (startActivityForResult(activity, intent, reqCode)) {
            reportWallState("打开成功");
            return;
        }
        DrawListener listener = getWallpaperListener();
        // The failure state is reported only when a listener is set.
        if (listener != null) {
            listener.onResume();
            reportWallState("打开失败");
        }
    }

    public void openWallpaperPage(Context context, BooleanCallback callback) {
        if (context == null) {
            return;
        }


        // Both early returns leave the callback uninvoked.
        if (isCurrentWallpaper(context)) {
            return;
        }
        Intent intent = new Intent(context, WallpaperActivity.class);
        // NEW_TASK lets a non-Activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Stored statically before launch, so a later call replaces an earlier callback.
        WallpaperActivity.mCallback = callback;
        context.startActivity(intent);
    }
}
