/*
 * Hosts the user settings screen: it supplies the settings layout, shows the back navigation icon
 * on creation, and opts out of the base class's content-top adjustment.
 */
package clib.core.common.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import clib.core.common.R;
import clib.core.common.base_abstract.BaseActivity;

public class UserSettingActivity extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        showBackNavigationIcon();
    }

    @Override
    public boolean needFixContentTop() {
        return false;
    }
}
