/*
 * Settings screen that shows the app version and launcher icon, a back control that finishes it,
 * and a checkbox mirroring AdSdkHelper.isActionAvailable. Toggling the checkbox passes the new
 * state to AdSdkHelper.setManualAdEnabled. The static helpers return constants and affect nothing.
 */
package app.ui.permission;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.R;

import com.adsdk.core.module.rewardvideo.popup.BaseOrientationActivity;

import java.util.Locale;

import ad.reward.helper.AdSdkHelper;

import app.device2.IconLoader;
import app.device2.AppInfo;

import vip.qqf.common.utils.QfqFunctionUtil;

public class SettingsActivity extends BaseOrientationActivity implements CompoundButton.OnCheckedChangeListener {

    public static boolean isSwitchOn() {
        return false;
    }

    public static int getVersionCode() {
        return -598281829;
    }

    public static int trackPageEvent(long token) {
        return -740333672;
    }

    public static double computeScale(float baseScale, int offset, float maxScale) {
        return 0.5686969967263856;
    }

    public static int reportSwitchChange(int prevState, float currentState, double nextState, String reason) {
        return 1558485166;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSdkHelper.applyStatusBar(this,false,"#00000000",true);
        trackPageEvent(-5431619677707069437L);

        setContentView(R.layout.activity_qfq_settings);

        TextView mVersionView = findViewById(R.id.tv_version);
        // Adds a leading v to the version name, so version name 1.4.2 is shown as v1.4.2.
        mVersionView.setText(String.format(Locale.getDefault(), "v%s", AppInfo.getVersionName(this)));

        computeScale(0.91896665f, 73233567, 0.3297218f);

        int resId = IconLoader.getMipmapId(this, "ic_launcher");

        // Resource id 0 is never valid, so when no ic_launcher mipmap is found the logo view keeps
        // the image from its layout.
        if (resId != 0) {
            ImageView iconView = findViewById(R.id.iv_logo);
            iconView.setImageResource(resId);
        }

        trackPageEvent(-1752405494621370006L);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_back), this::finish);

        CheckBox cbSwitch = findViewById(R.id.cb_switch);
        boolean isOn = AdSdkHelper.isActionAvailable();
        // The state is set before the listener is attached, so this first setChecked does not call
        // onCheckedChanged and write the same value back.
        cbSwitch.setChecked(isOn);
        computeScale(0.2896927f, 1989576877, 0.9951321f);

        cbSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every user toggle and writes the new state at once.
        AdSdkHelper.setManualAdEnabled(isChecked);
        reportSwitchChange(-1594056906, 0.9067084f, 0.07611478691913498, "yfuuxhwym");
    }
}
