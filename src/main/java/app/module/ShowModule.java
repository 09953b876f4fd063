package app.module;

import androidx.fragment.app.Fragment;

import app.ringtone.dialer.ui.show.ShowFragment;

import vip.qqf.common.module.QfqFragmentModule;

/**
 * Module that supplies the call-show screen as its fragment.
 */
public class ShowModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return ShowFragment.newInstance();
    }
}
