/*
 * Checks that DanMuView places rows given to showDanMu into lanes 40 dp apart inside its height,
 * and that it moves them left by a fixed amount per drawn frame. The test lays the view out at
 * 1080 by 480 and draws once after resetRenderer. It then feeds three rows, idles the main looper
 * so they are handed on, and draws frames onto a bitmap canvas of the same size.
 */
package danmu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.elmetix.enjoybao.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.gallery.item.GalleryItem;
import app.ui.text.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class DanMuViewTest {

    /**
     * Kept in a field so tearDown can release it even when an assertion fails.
     */
    private DanMuView danMuView;

    @After
    public void tearDown() {
        if (danMuView != null) {
            danMuView.release();
        }
    }

    /** A row as ElmeTixFragment builds one for a withdrawal: scrolling right to left. */
    private static GalleryItem row(Activity activity, String text) {
        GalleryItem item = new GalleryItem();
        item.setSize(1);
        // The velocity is 14 sp converted to pixels; the other sizes are dp converted to pixels
        // for the activity's density.
        item.velocity = DensityUtils.spToPx(activity, 14);
        item.mode = Color.WHITE;
        item.background = ContextCompat.getDrawable(activity, R.drawable.bg_danmu_item);
        item.margin = DensityUtils.dpToPx(activity, 20);
        item.state = DensityUtils.dpToPx(activity, 29);
        item.column = DensityUtils.dpToPx(activity, 29);
        item.title = text;
        return item;
    }

    @Test
    public void rowsFedByShowDanMuScrollInLanesAsTheViewDraws() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        danMuView = new DanMuView(activity, null);
        // The layout size matches the bitmap below, so the 480 bound checked on the lanes is both
        // the view's height and the canvas's height.
        activity.setContentView(danMuView, new ViewGroup.LayoutParams(1080, 480));
        shadowOf(Looper.getMainLooper()).idle();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 480, Bitmap.Config.ARGB_8888));

        danMuView.resetRenderer();
        danMuView.draw(canvas);
        List<GalleryItem> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GalleryItem item = row(activity, "  用户" + i + " 提现30元");
            rows.add(item);
            danMuView.showDanMu(item);
        }
        assertTrue(danMuView.isAddDanMu());
        // The dispatcher's poll hands the rows to the renderer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        danMuView.draw(canvas);
        int lane = DensityUtils.dpToPx(activity, 40);
        GalleryItem first = null;
        for (GalleryItem item : rows) {
            assertTrue(item.isSelected());
            // Each row's top must be a whole multiple of the lane height, for example 80 with a 40
            // px lane leaves remainder 0; the next assertion keeps the lane's bottom inside 480.
            assertEquals(0, (int) item.getY() % lane);
            assertTrue(item.getY() + lane <= 480);
            if (item.isPressed() && first == null) {
                first = item;
            }
        }
        assertNotNull(first);
        float x = first.getX();
        assertTrue(x <= 1080);

        for (int frame = 0; frame < 10; frame++) {
            danMuView.draw(canvas);
        }
        // Ten frames must move the row exactly 30 px left, 3 px per frame, for example from 1000
        // to 970, within 0.01.
        assertEquals(x - 30, first.getX(), 0.01);
        assertFalse(first.background.getBounds().isEmpty());
    }
}
