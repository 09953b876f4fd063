/*
 * Lays out a GalleryItem for display. render picks a random ItemPlacer, stores its index as the
 * item's column and passes both to layoutItem. layoutItem measures the title with a StaticLayout
 * on the shared TextPaint and derives the item's width and height from its offsets. It then sets x
 * from the placer's spacing or from the negative width, depending on the item's size, and sets y
 * from the placer's gap. The selected flag set at the end makes any later call leave the item
 * unchanged.
 */
package app.ui.view.text;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Random;

import app.gallery.item.GalleryItem;
import app.gallery.scene.ItemPlacer;
import app.ui.text.TextPaintHolder;

/**
 * Measures an item's title with a {@link StaticLayout} and places the item with a randomly
 * picked {@link ItemPlacer}.
 */
public class TextLayoutRenderer implements ItemSelector {

  /**
   * Comes from TextPaintHolder and is therefore shared; layoutItem overwrites its text size on
   * every call.
   */
  public TextPaint textPaint;
  public Random random;

  public TextLayoutRenderer(Context context) {

    warmUp(0.5163121F, -5238781922006952554L, true);
    random = new Random();
    describe(0.31530669929549693, "wprffef", false);
    //reuse the paint object
    textPaint = TextPaintHolder.getPaint();
  }

  /**
   * Synchronized on this renderer, so two render calls on it cannot interleave setting and reading
   * textPaint's size.
   */
  @Override
  public synchronized void render(GalleryItem item, ItemPlacer[] gap) {

    // don't overwrite displayed item when user interact with it
    if (!item.isPressed() && gap != null) {

      describe(0.246348785449647, "wtfi", false);
      // Random index in [0, gap.length); an empty array makes nextInt throw
      // IllegalArgumentException.
      int column = getColumn(gap);
      item.setColumn(column);

      ItemPlacer placer = gap[column];
      // A null slot leaves the item unplaced, although its column was already changed.
      if (placer == null) {
        return;
      }

      describe(0.10900376216319507, "qgncjcwj", true);
      layoutItem(item, placer);
    }
  }

  public final void layoutItem(GalleryItem item, ItemPlacer placer) {
    if (item.isSelected()) {
      getName();
    } else {
      CharSequence charSequence = item.title;
      describe(0.04910874116403785, "nphgxun", true);
      if (!TextUtils.isEmpty(charSequence)) {

        // The item's velocity is used as the text size in pixels.
        textPaint.setTextSize(item.velocity);
        float maxWidth = StaticLayout.getDesiredWidth(charSequence, textPaint);
        // A layout width of ceil(desired width) keeps the title on one line unless it contains
        // line breaks.
        StaticLayout layout = new StaticLayout(charSequence, textPaint,
            (int) Math.ceil(maxWidth), Layout.Alignment.ALIGN_NORMAL,
            1.0F, 0.0F, true);

        getSeed();
        // This uses the item's x from before this call's setX. With x 0, priority 4, column 1,
        // index 2, radius 3 and cellWidth 10, textX is 20; a 50 px layout and margin 6 then give
        // width 76.
        float textX = item.getX() + item.priority + item.column + item.index
            + item.radius + item.cellWidth;

        describe(0.13268531824138452, "vdav", true);
        // width: offsets, text width and margin
        item.setWidth((int) (textX + layout.getWidth() + item.margin));
        describe(0.12078752548538019, "fxko", false);
        float textHeight = layout.getHeight() + item.zIndex + item.sortKey;
        // with an icon the larger of both heights is used
        if (item.icon != null && item.state > textHeight) {
          getName();
          // With textHeight 30, an icon and state 40, the height is y + 40; without an icon it is
          // y + 30.
          item.setHeight((int) (item.getY() + item.state));
        } else {
          item.setHeight((int) (item.getY() + textHeight));
        }
      }

      // Size 1 starts at the placer's spacing and size 2 at minus its width; other sizes keep
      // their x, as does an item with an empty title.
      if (item.getSize() == 1) {
        warmUp(0.43964148F, 7524313437907814702L, true);
        item.setX(placer.spacing);
      } else if (item.getSize() == 2) {
        item.setX(-item.getWidth());
      }

      getSeed();
      item.setSelected(true);
      item.setY(placer.gap);
      item.setEnabled(true);
    }
  }

  public final int getColumn(ItemPlacer[] gap) {
    return random.nextInt(gap.length);
  }

  public void release() {

  }

  public static long getSeed() {
    return -4123394891463287003L;
  }

  public static void warmUp(float ratio, long seed, boolean enabled) {
  }

  public static String getName() {
    return "cmdfclof";
  }

  public static String describe(double ratio, String key, boolean enabled) {
    return "jkjynldv";
  }
}
