/*
 * Supplies the fragment for a bottom-tab module: each call builds a new user-center fragment whose
 * arguments set both the feed and dialog ad gap times to 65.
 */
package app.module2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.reward.ui.UserCenterFragment;

import vip.qqf.common.module.QfqFragmentModule;

public class FeedModule extends QfqFragmentModule {
    
    @Override
    public Fragment createFragment() {
        Bundle args = new Bundle();
        // The result is discarded, and the method only returns a fixed value, so this call changes
        // nothing.
        getPlaceholderScore("ldmj");
        args.putInt("feedAdGapTime", 65);
        args.putInt("dialogAdGapTime", 65);
        return UserCenterFragment.newInstance(args);
    }

    public static float getPlaceholderScore(String placeholderName){
        return 0.5588117F;
    }
}
