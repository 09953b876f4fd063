/*
 * mStatus alone drives onDraw. loadSuccess and loadFailure set it and redraw at once, while
 * setStatus only stores it until the next redraw. The stroke width is fixed at 4dp when the view
 * is built.
 */
package app.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading overlay's indicator: a ring, open while loading, closed green on success and red
 * on failure.
 */
public class StatusLoadingView extends View {

    public enum Status {
        Loading, LoadSuccess, LoadFail
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private Status mStatus = Status.Loading;

    public StatusLoadingView(Context context) {
        this(context, null);
    }

    public StatusLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // 4dp in pixels: on a density of 3 this is 12px.
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * No invalidate here, so the new status shows only when the view is next drawn.
     */
    public void setStatus(Status status) {
        mStatus = status;
    }

    public void loadSuccess() {
        mStatus = Status.LoadSuccess;
        invalidate();
    }

    public void loadFailure() {
        mStatus = Status.LoadFail;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc's path, so insetting by a full stroke width keeps it
        // inside the view. A 100px view with a 12px stroke gets bounds from 12 to 88.
        float inset = mPaint.getStrokeWidth();
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        switch (mStatus) {
            case LoadSuccess:
                mPaint.setColor(Color.GREEN);
                canvas.drawArc(mBounds, 0, 360, false, mPaint);
                break;
            case LoadFail:
                mPaint.setColor(Color.RED);
                canvas.drawArc(mBounds, 0, 360, false, mPaint);
                break;
            default:
                mPaint.setColor(Color.WHITE);
                // While loading, a 270 degree arc starts at the top and runs clockwise, leaving a
                // quarter of the ring open.
                canvas.drawArc(mBounds, -90, 270, false, mPaint);
                break;
        }
    }
}
