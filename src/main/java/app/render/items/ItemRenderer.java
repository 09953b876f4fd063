/*
 * Draws one gallery item on a Canvas within its slot row. draw first lets onUpdate move a visible
 * item, then drawAll paints the background box, icon, circle, thumbnail, subtitle and title in
 * that order, so later pieces sit on top. Horizontal positions add item fields left to right from
 * getX(), and each piece is centred vertically on half the slot height. The static paint and
 * bounds are shared by every instance.
 */
package app.render.items;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.gallery.item.GalleryItem;
import app.gallery.scene.ItemPlacer;
import app.ui.text.TextPaintHolder;

public class ItemRenderer extends BaseRenderer {
    /**
     * Every instance shares it, so each text or shape method sets the size, colour and style it
     * needs before drawing.
     */
    public static TextPaint paint = TextPaintHolder.getPaint();
    public static RectF bounds = new RectF();
    public boolean enabled;
    public boolean disabled;

    public void drawCircle(GalleryItem item, Canvas canvas, final ItemPlacer it) {
        // The centre sits half a column past the icon's left edge, and the radius is half of
        // state, the icon height drawIcon uses.
        float x = item.getX() + item.priority + item.column / 2;
        float y = it.slot / 2 + item.getY();

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(((int) x), ((int) y), item.state / 2, paint);
    }

    public void drawLabelBox(GalleryItem item, Canvas canvas, final ItemPlacer it) {
        // Text size is set to the one drawTitle uses, so the box matches the title drawn over
        // it. The layout width is the text's desired width, rounded up so the text stays on
        // one line.
        paint.setTextSize(item.velocity);
        StaticLayout subtitle = new StaticLayout(item.title, paint, (int) Math.ceil(StaticLayout.getDesiredWidth(item.title, paint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        // Box height is the text height plus row and zIndex, minus sortKey and elevation. y
        // centres it in the slot: with a slot of 120 and h of 60, the top sits 30 below getY().
        int h = subtitle.getHeight() + item.row + item.zIndex - item.sortKey - item.elevation;
        float y = (it.slot - h) / 2 + item.getY();
        // The box starts spacing before the title's left offset and extends past the text width by
        // index, radius, cellWidth, spacing and margin.
        float x = item.getX() + item.priority + item.column - item.spacing;
        int width = (int) (x + item.index + item.radius + item.cellWidth + item.spacing + subtitle.getWidth() + item.margin);

        Rect rect = new Rect((int) x, (int) y, width, (int) (y + h));
        item.background.setBounds(rect);
        item.background.draw(canvas);
    }

    public void draw(Canvas canvas, GalleryItem item, final ItemPlacer it) {
        // An alpha below 1 truncates to 0 and disables the item, but there is no return here, so
        // onUpdate and drawing still run for this call.
        if ((int) item.getAlpha() == 0) {
            item.setEnabled(false);
        }

        // Movement happens before drawing and only for visible items.
        this.tickIfActive(item, it);

        if (this.disabled) {
            return;
        }

        // After setEnabled(true) on this renderer, items whose getPriority() is 50 are moved but
        // not drawn.
        if (item.getPriority() == 50 && this.enabled) {
            return;
        }

        this.drawAll(canvas, item, it);
    }

    public void drawAll(Canvas canvas, GalleryItem item, ItemPlacer it) {
        if (item.background != null) {
            this.drawLabelBox(item, canvas, it);
        }

        if (item.icon != null) {
            this.drawIcon(item, canvas, it);
        }

        if (item.ready) {
            this.drawCircle(item, canvas, it);
        }

        if (item.thumbnail != null) {
            this.drawThumbnail(item, canvas, it);
        }

        if (!TextUtils.isEmpty(item.subtitle)) {
            this.drawSubtitle(item, canvas, it);
        }

        if (!TextUtils.isEmpty(item.title)) {
            this.drawTitle(item, canvas, it);
        }
    }

    public void drawTitle(GalleryItem item, Canvas canvas, final ItemPlacer it) {
        if (TextUtils.isEmpty(item.title)) {
            return;
        }

        paint.setTextSize(item.velocity);
        paint.setColor(item.mode);
        paint.setStyle(Paint.Style.FILL);

        // The layout is as wide as the text's desired width, which keeps the title on one line. x
        // lies past the icon, index, thumbnail and cellWidth, and y centres the layout height on
        // the slot middle.
        StaticLayout subtitle = new StaticLayout(item.title, paint, (int) Math.ceil(StaticLayout.getDesiredWidth(item.title, paint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        float x = item.getX() + item.priority + item.column + item.index + item.radius + item.cellWidth;
        float y = (int) item.getY() + it.slot / 2 - subtitle.getHeight() / 2;

        // save and restore keep the translate from shifting anything drawn later with this canvas.
        canvas.save();
        canvas.translate((int) x, y);
        subtitle.draw(canvas);
        canvas.restore();
    }

    public void drawIcon(GalleryItem item, Canvas canvas, final ItemPlacer t) {
        // The icon is column wide and state tall, centred on the slot's middle.
        float y = (int) item.getY() + t.slot / 2 - item.state / 2;
        float x = item.getX() + item.priority;

        bounds.set((int) x, y, (int) (x + item.column), item.state + y);

        canvas.drawBitmap(item.icon, null, bounds, paint);
    }

    public void drawThumbnail(GalleryItem item, Canvas canvas, final ItemPlacer it) {
        // The thumbnail is radius wide and flag tall, placed after the icon column and index.
        float y = it.slot / 2 + (int) item.getY() - item.flag / 2;
        float x = item.getX() + item.priority + item.column + item.index;

        bounds.set((int) x, y, (int) (x + item.radius), item.flag + y);

        canvas.drawBitmap(item.thumbnail, null, bounds, paint);
    }

    public void drawSubtitle(GalleryItem item, Canvas canvas, final ItemPlacer t) {
        if (TextUtils.isEmpty(item.subtitle)) {
            return;
        }

        paint.setTextSize(item.scale);
        paint.setColor(item.enabledFlag);
        paint.setStyle(Paint.Style.FILL);

        float x = item.getX() + item.priority + item.column + item.index + item.radius / 2;
        // Subtracting half of ascent plus descent puts the text's vertical middle on the slot
        // centre. For example, an ascent of -30 and a descent of 10 put the baseline 10 below the
        // centre.
        float y = (int) item.getY() + t.slot / 2 - paint.ascent() / 2 - paint.descent() / 2;

        canvas.drawText(item.subtitle.toString(), (int) x, y, paint);
    }

    /**
     * Does nothing here; subclasses override it to move the item each time draw runs.
     */
    public void onUpdate(GalleryItem gi, ItemPlacer it) {
    }

    /**
     * Because it is final, subclasses cannot skip the visibility check.
     */
    public final void tickIfActive(GalleryItem gi, ItemPlacer it) {
        if (!gi.isVisible()) return;
        onUpdate(gi, it);
    }

    public void setEnabled(boolean mode) {
        this.enabled = mode;
    }
}
