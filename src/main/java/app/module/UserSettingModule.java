/*
 * Fragment module that supplies the user settings page built by UserSettingFragment.newInstance.
 */
package app.module;

import androidx.fragment.app.Fragment;

import clib.core.common.ui.setting.UserSettingFragment;

import vip.qqf.common.module.QfqFragmentModule;

public class UserSettingModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return UserSettingFragment.newInstance();
    }
}
