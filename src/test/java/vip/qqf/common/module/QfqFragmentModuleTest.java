/*
 * Checks, under Robolectric, that a QfqFragmentModule whose createFragment returns a fixed
 * Fragment puts that fragment into the R.id.fragment_container view when selected, hides it when
 * deselected and shows the same instance again when reselected. The module is initialised from a
 * JSON config that holds only a name, and isValid is asserted before any selection.
 */
package vip.qqf.common.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vip.qqf.common.R;
import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqStringUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QfqFragmentModuleTest {

    @Test
    public void selectingShowsTheFragmentInTheContainerAndDeselectingHidesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The page is expected under this id in the activity's content view, so the container must
        // carry it before the module is selected.
        container.setId(R.id.fragment_container);
        activity.setContentView(container);

        Fragment page = new Fragment();
        QfqFragmentModule module = new QfqFragmentModule() {
            @Override
            public Fragment createFragment() {
                return page;
            }
        };
        module.init(activity, QfqStringUtil.fromJson("{\"name\":\"tab\"}", QfqModuleConfig.class));
        assertTrue(module.isValid());

        module.onModuleSelected(activity, true, true);
        // A committed fragment transaction runs later on the main thread, so idling Robolectric's
        // main looper carries it out before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertTrue(page.isAdded());
        assertFalse(page.isHidden());
        assertTrue(module.isShowing());

        module.onModuleSelected(activity, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isHidden());
        assertFalse(module.isShowing());

        // On reselection the page that was hidden, the one createFragment returned, must be
        // visible again in the same container.
        module.onModuleSelected(activity, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isHidden());
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
