/*
 * PagerSnapHelper is tied to the list while it is attached to a window, so each fling settles on
 * one page. A child-attach listener reports the first page (onInitComplete) and each page that
 * leaves (onPageRelease). onScrollStateChanged reports the settled page once scrolling goes idle.
 * The direction given to onPageRelease comes from mDrift, which only vertical scrolling updates
 * and which starts at 0.
 */
package app.ringtone.dialer.widget.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import lib.base.common.widget.pager.OnViewPagerListener;

/**
 * A linear list that settles one full page at a time and tells its listener which page is shown
 * and which left the screen.
 */
public class SnapLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /** Sign of the last scroll: positive when moving on to the next page. */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires whenever an attach leaves exactly one child, as happens when the first page is
            // laid out.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mOnViewPagerListener != null) {
                // True when the last vertical scroll moved forward or none has happened yet; the
                // position is the detached page's.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public SnapLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attached here and removed in onDetachedFromWindow, so the snap helper and child listener
        // live exactly as long as the list is attached.
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        // Passing null makes the snap helper drop its own listeners from the list.
        mSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only at idle, after the snap has finished, so one settled page is reported once per
        // scroll.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            int position = findSnapPosition();
            if (position >= 0) {
                // The second argument marks the last page: with 5 items, position 4 gives true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign of dy is used later; it is stored before the scroll is done.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * The position of the page the list has settled on, or -1 when no page is laid out.
     */
    public int findSnapPosition() {
        // The snap helper picks the child whose centre is nearest the list's centre.
        View snapView = mSnapHelper.findSnapView(this);
        return snapView == null ? RecyclerView.NO_POSITION : getPosition(snapView);
    }
}
