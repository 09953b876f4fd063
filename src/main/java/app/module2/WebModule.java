/*
 * Bottom-tab module that shows a configured URL in a web fragment and, when the action is 1, opens
 * it as a web view page on selection. createFragment packs the URL and the ext map, as JSON, into
 * the fragment arguments, first adding an isDark flag to the statusbar entry when it is missing.
 * init runs the base setup and then replaces a preloading value of -1 with 1.
 */
package app.module2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.web.CommonWebFragment;

import java.util.Map;

import app.device2.HelpPageLauncher;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.QfqFragmentModule;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * Web模块实现类
 */
public class WebModule extends QfqFragmentModule {
    
    @Override
    public Fragment createFragment() {
        // An empty or null URL yields no fragment.
        String url = config.getUrl();
        placeholderScore(1951374177, "kru");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        
        Fragment fragment = new CommonWebFragment();
        placeholderScore(-165376370, "vkuwvcwv");
        Bundle args = new Bundle();
        args.putString("ext_webView_from_url", url);
        
        Map<String, Object> extParams = config.getExt();
        if (extParams != null && extParams.size() > 0) {
            // 页面配置只在statusbar中读取isDark
            Object statusbar = extParams.get("statusbar");
            // Only a statusbar value that is a Map is changed. An isDark value already present is
            // kept; otherwise config.isDarkTheme() is written into that map before ext is
            // serialized below.
            if (statusbar instanceof Map && !((Map) statusbar).containsKey("isDark")) {
                isSkipped("xmmvwd");
                ((Map<String, Object>) statusbar).put("isDark", config.isDarkTheme());
            }
        }
        
        String extJson = QfqStringUtil.toJson(config.getExt());
        if (!TextUtils.isEmpty(extJson)) {
            isSkipped("ihl");
            args.putString("ext_webView_pageconfig", extJson);
        }
        
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void init(Context context, QfqModuleConfig config) {
        super.init(context, config);
        // Runs after super.init, so the check sees the value that the base class left in the
        // config.
        if (config.getSupportPreloading() == -1) {
            isSkipped("jctrhffkun");
            config.setSupportPreloading(1);
        }
    }
    
    @Override
    public void onModuleSelected(Context context, boolean selected, boolean userTrigger) {
        super.onModuleSelected(context, selected, userTrigger);
        placeholderScore(-500035876, "iktywvp");
        
        // Runs on every call, whether selected is true or false, as long as the action is 1 and
        // the context is an Activity.
        if (config.getAction() == 1 && context instanceof Activity) {
            String extJson = QfqStringUtil.toJson(config.getExt());
            HelpPageLauncher.openWebView((Activity) context, 0, config.getUrl(), extJson);
        }
        placeholderScore(-420232654, "vhwmcpfj");
    }

    /**
     * Returns a fixed number and ignores its arguments; isSkipped likewise always returns false,
     * so neither helper affects the fragment or the arguments.
     */
    public static double placeholderScore(int offset, String placeholderLabel) {
        return 0.152699417418372;
    }

    static public boolean isSkipped(String marker){
        return false;
    }
}
