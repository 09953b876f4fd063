package uf00.u1e58.u1e58.u3e48.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ad.reward.helper.AdSdkHelper;

import app.device2.ActivityLauncher;

import elveren.dpvmuxxf3.lbgc3.MainTabActivity;
import app.web.FullscreenWebActivity;

import com.elmetix.withdraw.ui.web.ModuleWebFragment;

import java.lang.ref.WeakReference;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqStringUtil;

public class JsBridge {

    /**
     * Weak references keep the bridge from holding the Activity or Fragment alive. Once either is
     * collected, calls that need it do nothing or fall through.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;


    /**
     * fragmentRef holds null here, so reloadPage always ends in the lost-data toast.
     */
    public JsBridge(Activity activity) {
        this(activity, null);
    }

    private void reloadActivityPage(Activity activity) {
        if (activity instanceof MainTabActivity) {
            QfqModuleConfig config = ((MainTabActivity) activity).getCurModule().getConfig();
            if (config != null) {
                String url = config.getUrl();
                String ext = QfqStringUtil.toJson(config.getExt());
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(ext)) {
                    Fragment fragment = fragmentRef.get();
                    if (fragment instanceof ModuleWebFragment) {
                        ((ModuleWebFragment) fragment).reloadPage(url, ext);
                        return;
                    }
                }
            }
        }
        // Reached whenever any check fails: not a MainTabActivity, no config, empty url or ext, or
        // no ModuleWebFragment.
        Toast.makeText(activity.getApplicationContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
    }


    /**
     * Opens an internal web page inside the full-screen web activity.
     *
     * @param routeAction target page URL
     * @param serializedData optional page configuration JSON
     */
    @JavascriptInterface
    public void openInnerWeb(String routeAction, String serializedData) {
        openWebActivity(routeAction, serializedData, FullscreenWebActivity.class);
    }

    /**
     * Opens type 0 in the full-screen web activity and hands other types to the module helper.
     *
     * @param moduleOrType numeric module type
     * @param routeAction target page URL
     * @param serializedData optional page configuration JSON
     */
    @JavascriptInterface
    public void openWebModuleWithType(int moduleOrType, String routeAction, String serializedData) {
        // Type 0 stays in-app. Any other value is passed unchanged to
        // AdSdkHelper.openPage.
        if (moduleOrType == 0) {
            openWebActivity(routeAction, serializedData, FullscreenWebActivity.class);
        } else {
            runOnActivity(activity -> AdSdkHelper.openPage(moduleOrType, routeAction, serializedData, activity));
        }
    }

    /**
     * Reloads the current multi-module web page when the hosting activity exposes a tab module.
     */
    @JavascriptInterface
    public void reloadPage() {
        runOnActivity(this::reloadActivityPage);
    }

    /**
     * Switches the active tab in the main modular activity.
     *
     * @param moduleOrType tab type or identifier to activate
     */
    @JavascriptInterface
    public void switchTab(String moduleOrType) {
        runOnActivity(activity -> {
            if (activity instanceof MainTabActivity) {
                ((MainTabActivity) activity).switchTab(moduleOrType);
            }
        });
    }

    /**
     * Executes work on the UI thread only while the backing Activity is still alive.
     *
     * @param action callback to run with the current Activity reference
     */
    public void runOnActivity(ActivityAction action) {
        // The reference is read once on the calling thread. The lambda then holds the Activity
        // strongly until it runs.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // isFinishing is checked again on the UI thread because the activity may begin
            // finishing after the post. A null action is dropped silently.
            if (action != null && !activity.isFinishing()) {
                action.run(activity);
            }
        });
    }

    /**
     * Builds and starts an intent for the given web activity.
     *
     * @param url target page URL
     * @param pageConfig optional page configuration JSON
     * @param targetActivity activity class that hosts the content
     */
    public void openWebActivity(String url, String pageConfig, Class targetActivity) {
        runOnActivity(activity -> {
            Intent intent = new Intent(activity, targetActivity);
            // These extra keys are what the target activity reads. The URL is always put, even
            // when empty. The page config is omitted when empty rather than sent blank.
            intent.putExtra("ext_webView_from_url", url);
            if (!TextUtils.isEmpty(pageConfig)) {
                intent.putExtra("ext_webView_pageconfig", pageConfig);
            }
            // Marks the launch as coming from a page-script call.
            intent.putExtra("fromweb", true);
            ActivityLauncher.startActivity(activity, intent);
        });
    }

    /**
     * Lambda-friendly callback carrying an Activity after null and finishing checks pass.
     */
    public interface ActivityAction {
        /**
         * Runs a WebView callback with a live Activity instance.
         *
         * @param activity currently attached Activity
         */
        void run(@NonNull Activity activity);
    }

    public JsBridge(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }
}
