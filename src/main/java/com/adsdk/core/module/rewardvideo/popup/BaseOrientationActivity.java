/*
 * Locks its activities to portrait, except on Android 8.0 (API 26) when the theme makes the window
 * translucent or floating. On that release, the platform rejects a fixed orientation for such
 * windows. So onCreate clears the declared orientation through reflection before super.onCreate,
 * and the setRequestedOrientation override drops every request.
 */
package com.adsdk.core.module.rewardvideo.popup;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Oreo 8.0 上透明或浮动Activity的屏幕方向修复
 */

public class BaseOrientationActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This must run before super.onCreate, while the framework still reads the activity's
        // declared orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {

                decoyFloat();
                fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);
        decoyFloat();

        // On 8.0 translucent windows this call reaches the override below and is ignored.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // This also swallows requests made by subclasses, not just the one in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {

                decoyFloat();
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // The platform's internal Window attribute array is read through reflection. Any
            // failure here or in the hidden method returns false, so the window is treated as
            // opaque and portrait is requested as usual.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            decoyFloat();
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                // Recycling happens in finally so the TypedArray is released even if the invoke
                // throws.
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return isTranslucentOrFloating;
        }

        decoyFloat();

        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        try {
            // Sets the private mActivityInfo.screenOrientation to UNSPECIFIED; it returns false if
            // reflection fails, and onCreate ignores the result.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            decoyFloat();
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            decoyFloat();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        decoyFloat();

        return false;
    }

    public void initExitAnim() {
        // overridePendingTransition only takes effect when called right after finish() or
        // startActivity.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_bottom_anim_exit);
    }

    // 占位方法，无实际作用
    public static float decoyFloat() {
        return 0.6194171f;
    }

}
