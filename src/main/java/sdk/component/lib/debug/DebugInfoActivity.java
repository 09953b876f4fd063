/*
 * Builds a debug screen that lists SDK and app identifiers and three JSON panels (app info, ad
 * info and a requested config), where tapping copies text to the clipboard. onCreate fills each
 * view, then wires clicks through the two setCopyAction overloads, and both of them end in copy. A
 * hidden control counts rapid taps in two instance fields; on the seventh quick tap it clears the
 * WeChat login cache and sets an MMKV flag. hasExAd and hasDaemon check the build for optional
 * components and return false instead of throwing. open starts the screen from any Context.
 */
package sdk.component.lib.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;

import com.tencent.mmkv.MMKV;

import sdk.component.lib.R;
import sdk.component.lib.debug.widget.model.ValueClickEvent;
import sdk.component.lib.debug.widget.JsonInfoView;
import app.reward.main.manager.SdkInitManager;

import ad.reward.helper.AdSdkHelper;
import ad.reward.helper.ServiceLocator;
import app.ads.init.AdSdkManager;

import app.device2.ToastUtil;
import app.ads.config.AdConfigManager;

import vip.qqf.common.utils.QfqStringUtil;

public class DebugInfoActivity extends AppCompatActivity {

    /**
     * Number of taps in the current rapid series; set to 1 after a slow tap and reset to 0 after
     * triggering.
     */
    private int clickedToogleWechatCount;
    /**
     * Time of the previous tap; it starts at 0, so the first tap always begins a new series.
     */
    private long lastClickedToogleWechatTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_test);


        //一些重要信息，复杂的json信息
        TextView tvAppInfo = findViewById(R.id.tv_app_info);
        // Each value is read once here, so later changes, such as a new token, are not shown while
        // the screen stays open.
        tvAppInfo.setText(new StringBuilder()
                .append("\u5e94\u7528\u4fe1\u606f:").append("\n")
                .append("appId: ").append(AdSdkHelper.getAppIdString()).append("\n")
                .append("packageName: ").append(getPackageName()).append("\n")
                .append("channelId: ").append(SdkInitManager.getInstance().getAppConfig().getPosterUrl()).append("\n")
                .append("memberId: ").append(AdSdkHelper.getModelId()).append("\n")
                .append("token: ").append(AdSdkHelper.getToken()).append("\n")
                .append("sdkVersion: ").append(AdSdkHelper.getVersionName()).append("\n")
                .append("componentVersion: ").append("elveren.dpvmuxxf3.lbgc3").append("-").append("4.6.1-COMPAT").append("\n")
                .append("hasExAd: ").append(hasExAd()).append("\n")
                .append("hasDaemon: ").append(hasDaemon()).append("\n")
                .append("oaid: ").append(AdSdkManager.getInstance().getOaid()).append("\n")
        );
        // Tapping copies the whole multi-line block, not a single value.
        setCopyAction(tvAppInfo);


        //其他一些信息，同类json的展示可以展示在这
        JsonInfoView rvTemplateInfo = findViewById(R.id.rv_template_info);
        rvTemplateInfo.setTextSize(16f);
        // A null or empty JSON string leaves the panel unbound instead of being passed to
        // bindJson.
        String appInfo = QfqStringUtil.toJson(AdSdkManager.getInstance().appInfo);
        if (!TextUtils.isEmpty(appInfo)) {
            rvTemplateInfo.bindJson(appInfo);
        }
        setCopyAction(rvTemplateInfo);

        //广告配置
        JsonInfoView rvAdInfo = findViewById(R.id.rv_ad_info);
        rvAdInfo.setTextSize(16f);
        String adInfoJson = AdSdkHelper.getAdInfo();
        if (!TextUtils.isEmpty(adInfoJson)) {
            rvAdInfo.bindJson(adInfoJson);
        }
        setCopyAction(rvAdInfo);

        JsonInfoView rvFunctionInfo = findViewById(R.id.rv_function_info);
        rvFunctionInfo.setTextSize(16f);
        // The panel is filled only when the callback delivers the config, while the copy handler
        // below is attached right away.
        AdConfigManager.requestConfig(appConfig -> {
            String configJson = QfqStringUtil.toJson(appConfig);
            if (!TextUtils.isEmpty(configJson)) {
                rvFunctionInfo.bindJson(configJson);
            }
        });
        // The JsonInfoView overload matches here, so a tap copies only the clicked value.
        setCopyAction(rvFunctionInfo);

        //取消微信登录缓存
        toogleWechatLogin();
    }

    private void setCopyAction(TextView tvAppInfo) {
        tvAppInfo.setOnClickListener(v -> {
            onCopyClicked(tvAppInfo, v);
        });
    }

    private void toogleWechatLogin() {
        View view = findViewById(R.id.toogle_wechat_tv);
        view.setOnClickListener(v -> {
            onToggleWechatClicked(v);
        });
    }

    // 连续快速点击七次（每次间隔不超过800毫秒）后触发
    private void onToggleWechatClicked(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // The 800 ms gap is measured from the previous tap, not from the start of the series. For
        // example, taps at 0, 500, 1000, 1500, 2000, 2500 and 3000 ms all count and reach 7 at
        // 3000; a tap at 4000 restarts the count at 1.
        if (currentTimeMillis - lastClickedToogleWechatTime > 800) {
            clickedToogleWechatCount = 1;
        } else {
            clickedToogleWechatCount += 1;
            if (clickedToogleWechatCount == 7) {
                // Resetting to 0 means the next quick tap counts as 1, so seven more taps are
                // needed to trigger again.
                clickedToogleWechatCount = 0;
                SdkInitManager.getInstance().clearWechatLoginCache(getApplicationContext());
                // Stored in the default MMKV instance so the flag persists; the toast then asks
                // the user to reopen the app.
                MMKV.defaultMMKV().encode("login_with_wx_once", true);
                ToastUtil.showShort(getApplicationContext(), "\u8bf7\u91cd\u65b0\u6253\u5f00APP");
            }
        }
        // Updated on every tap, including the one that triggers the reset.
        lastClickedToogleWechatTime = System.currentTimeMillis();
    }

    private void onCopyClicked(TextView textView, View v) {
        CharSequence text = textView.getText();
        copy(text);
    }

    private void copyRightText(ValueClickEvent event) {
        CharSequence rightText = event.getRightText();
        copy(rightText);
    }

    /**
     * If the clipboard service is unavailable, nothing is copied and no toast appears. The clip
     * label is null; only the text matters.
     */
    private void copy(CharSequence rightText) {
        Object systemService = getSystemService(Context.CLIPBOARD_SERVICE);
        if (systemService != null) {
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, rightText));
            Toast.makeText(this, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
        }
    }

    private void setCopyAction(JsonInfoView jsonInfoView) {
        jsonInfoView.setOnValueClickListener(value -> {
            copyRightText(value);
        });
    }

    private boolean hasDaemon() {
        try {
            // Presence is detected by loading the class by name; any Exception means it is treated
            // as absent.
            Class.forName("androidx.tool.kit.cp");
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    private boolean hasExAd() {
        try {
            String packageName = getPackageName();
            String initializationProviderName = InitializationProvider.class.getName();
            ComponentName provider = new ComponentName(packageName, initializationProviderName);
            // Reads the meta-data that androidx.startup registers on its InitializationProvider in
            // this app's own package; a missing provider or null metadata ends in the catch and
            // returns false.
            ProviderInfo providerInfo = getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metaData = providerInfo.metaData;
            String startupName = getString(R.string.androidx_startup);
            if (!TextUtils.isEmpty(startupName)) {
                for (String key : metaData.keySet()) {
                    // Startup initializer entries carry the androidx_startup string as their
                    // value, so only those keys are considered.
                    if (startupName.equals(metaData.getString(key, null))) {
                        // For example, a key such as "x.tool.NormalInitializer" whose class loads
                        // and implements Initializer returns true; a matching name whose class is
                        // not an Initializer lets the loop keep searching.
                        if (key.endsWith(".tool.NormalInitializer")) {
                            //exAd
                            Class<?> aClass = Class.forName(key);
                            if (Initializer.class.isAssignableFrom(aClass)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static void open(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DebugInfoActivity.class);
        // This flag lets a non-Activity context, such as the application, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // 忽略参数，固定返回常量
    public static int constantInt(int first, int second) {
        return -1697045747;
    }

    // 忽略参数，固定返回常量
    public static long constantLong(boolean flag) {
        return -2027707738543132771L;
    }
}
