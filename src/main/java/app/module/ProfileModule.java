/*
 * Fragment module whose page is the fragment returned by ElmeTixFragment.getInstance.
 */
package app.module;

import androidx.fragment.app.Fragment;

import app.video.answer.ui.home.videoshow.ElmeTixFragment;

import vip.qqf.common.module.QfqFragmentModule;

public class ProfileModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return ElmeTixFragment.getInstance();
    }
}
