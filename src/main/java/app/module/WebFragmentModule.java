/*
 * Web module that turns its inherited config into a page fragment, built by ModuleWebFragment from
 * the whole config.
 */
package app.module;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.module2.WebModule;

import com.elmetix.withdraw.ui.web.ModuleWebFragment;

public class WebFragmentModule extends WebModule {

    @Override
    public Fragment createFragment() {
        // A null or empty URL gives no fragment, and the method returns null, so callers must
        // handle a missing page.
        if (TextUtils.isEmpty(config.getUrl())) {
            final double i = 0.7666829649259085;
            final boolean z = false;
            boolean ready = checkConfig(true, i, z);
            return null;
        }
        return ModuleWebFragment.newInstance(config);
    }

    public static boolean checkConfig(boolean z, double d, boolean z2) {
        return true;
    }
}
