/*
 * Robolectric smoke test showing that the application starts from the manifest and that the tab
 * item layout inflates with its icon view.
 */
package app;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appStartsFromManifestAndItsLayoutInflates() {
        Application app = RuntimeEnvironment.getApplication();
        // Passing a parent with attachToRoot false lets the layout params resolve without adding
        // the view to that parent.
        View pager = LayoutInflater.from(app).inflate(R.layout.qfq_item_tab, new FrameLayout(app), false);
        assertNotNull(pager.findViewById(R.id.iv_icon));
    }
}
