/*
 * Tab module backed by one lazily created fragment. init stores the config, and onModuleSelected
 * records the showing flag and forwards to attachFragment. attachFragment creates and adds the
 * fragment the first time it is needed, and after that only toggles its visibility. The config and
 * fragment fields are the state shared across calls.
 */
package vip.qqf.common.module;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.R;
import vip.qqf.common.dto.QfqModuleConfig;

/**
 * A module whose page is a fragment, held in R.id.fragment_container of the hosting
 * FragmentActivity: added once, then shown while the module is selected and hidden otherwise.
 */
public abstract class QfqFragmentModule implements IQfqModule {
    public QfqModuleConfig config;
    public Fragment fragment;
    public boolean showing;

    /**
     * May return null, and then the module shows nothing.
     */
    public abstract Fragment createFragment();

    @Override
    public void init(Context context, QfqModuleConfig config) {
        this.config = config;
    }

    @Override
    public boolean isValid() {
        return config != null && !TextUtils.isEmpty(config.getName());
    }

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }

    @Override
    public void attachFragment(Context context, boolean hidden) {
        // Only a FragmentActivity context yields a manager; any other context makes the call a
        // silent no-op.
        FragmentManager manager = getFragmentManager(context);
        if (manager == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is added only once; later calls reuse the same instance, so its state
        // survives tab switches.
        if (fragment == null) {
            fragment = createFragment();
            if (fragment == null) {
                return;
            }
            transaction.add(R.id.fragment_container, fragment);
        }
        if (hidden) {
            transaction.hide(fragment);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the cost of the change being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onModuleSelected(Context context, boolean selected, boolean userTrigger) {
        showing = selected;
        // Deselecting a module whose fragment was never created does nothing, so unselected tabs
        // never build pages. For example, selected=false with a null fragment skips
        // attachFragment, while selected=true with a null fragment creates the page and shows it.
        if (selected || fragment != null) {
            attachFragment(context, !selected);
        }
    }

    @Override
    public void statistics(boolean click) {
        QfqStatistics.create("bottomTab")
                .params("tab_name", config == null ? "" : config.getName())
                .params("tab_click", click)
                .send();
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    public FragmentManager getFragmentManager(Context context) {
        if (context instanceof FragmentActivity) {
            return ((FragmentActivity) context).getSupportFragmentManager();
        }
        return null;
    }
}
