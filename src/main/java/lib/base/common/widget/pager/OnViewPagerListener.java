package lib.base.common.widget.pager;

/**
 * Page events of a paging list.
 */
public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** A page has settled on screen; isBottom tells whether it is the last one. */
    void onPageSelected(int position, boolean isBottom);

    /** A page has left the screen; isNext tells whether the list moved on to the next one. */
    void onPageRelease(boolean isNext, int position);
}
