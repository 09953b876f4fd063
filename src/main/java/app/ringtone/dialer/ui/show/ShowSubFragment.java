/*
 * Shows one label's shows in a two-column grid with pull-to-refresh and paged loading through
 * "show/index". The parent passes the label id, an optional first page of shows and an auto-open
 * flag in the arguments. loadData replaces the list for page 1 and appends for later pages,
 * rolling the page counter back when a later page fails. If the auto-open flag is set, the first
 * item is clicked once: either when the view is created or when an AutoOpenDetailEvent for this
 * label arrives, and only while this page and its parent are both visible.
 */
package app.ringtone.dialer.ui.show;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.HttpRequest;

import app.show.model.ShowResponse;

import clib.core.common.base_abstract.BaseFragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.callshow.dialer.R;

import org.greenrobot.eventbus.ThreadMode;

import common.base.core.event.AutoOpenDetailEvent;
import app.checkin.ServerUrls;

import messaging.base.core.EventBusHelper;
import messaging.base.core.EventSubscribe;

import vip.qqf.common.utils.QfqDensityUtil;

import java.util.List;

public class ShowSubFragment extends BaseFragment {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ShowAdapter mShowSubViewAdapter;
    /**
     * Set from the "isOpenDetail" argument; only the label-1 page can receive true.
     */
    private boolean isOpenDetail;
    /**
     * Becomes true at the first auto-open so the item is never clicked a second time.
     */
    private boolean hasOpenDetail;

    /**
     * Page number of the last request made by refresh or load more; 1 means a fresh list.
     */
    private int mCurrentPn = 1;
    private int mCurrentLabelid = 1;

    @Override
    public boolean needFixContentTop() {
        return false;
    }

    // Opens the first item's detail once, when the fragment and its parent are visible
    private synchronized void autoOpenDetail() {
        if (ShowFragment.isParentFragmentVisible && isVisible && isAdded() && isOpenDetail && !hasOpenDetail) {
            if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                hasOpenDetail = true;
                // Posted so the click runs after the RecyclerView has had a chance to lay out its
                // first item.
                mRecyclerView.post(this::clickFirstItem);
            }
        }
    }

    private void initRecycleView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        mRecyclerView.addItemDecoration(new MarginDecoration(getApplicationContext()));
        // Only the label-1 page gets a "show" list; on other pages the cast value is whatever
        // getSerializable returns for a missing key.
        mShowSubViewAdapter = new ShowAdapter((List<ShowResponse.Show>) getArguments().getSerializable("show"));
        mRecyclerView.setAdapter(mShowSubViewAdapter);
    }

    public class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {
            // 4 dp converted to pixels for the current screen density.
            margin = QfqDensityUtil.dip2px(context, 4);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent == null) return;
            // Items in the left column also get a right margin
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.set(0, margin, margin, 0);
            } else {
                outRect.set(0, margin, 0, 0);
            }
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void clickFirstItem() {
        if (mRecyclerView.getAdapter().getItemCount() > 0) {
            // Returns null if position 0 has no bound view yet, in which case nothing is clicked.
            BaseViewHolder viewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(0);
            View view = null;
            if (viewHolder != null) {
                view = viewHolder.itemView;
            }
            if (view != null) {
                view.performClick();
            }
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increments, so after page 1 this requests page 2; onFailure undoes the increment.
        loadData(mCurrentLabelid, ++mCurrentPn);
        mShowSubViewAdapter.setLabelidAndPn(mCurrentLabelid, mCurrentPn);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resets the counter and requests page 1, which replaces the whole list.
        loadData(mCurrentLabelid, mCurrentPn = 1);
        mShowSubViewAdapter.setLabelidAndPn(mCurrentLabelid, mCurrentPn);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_dialer_show_sub;
    }

    public int getShowSubItemCount() {
        // Reports 0 before onCreateView builds the adapter, which makes the parent trigger a
        // fetch.
        return mShowSubViewAdapter == null ? 0 : mShowSubViewAdapter.getItemCount();
    }

    /**
     * Also called by the parent with page 1; it records the label but leaves mCurrentPn unchanged.
     */
    public void loadData(int labelid, int pn) {
        mCurrentLabelid = labelid;
        mShowSubViewAdapter.setLabelidAndPn(labelid, pn);
        HttpRequest request = HttpRequest.createGet(ServerUrls.getApiUrl(), "show/index");
        request.put("labelid", labelid);
        request.put("pn", pn);
        request.send(new HttpRequest.HttpCallback<ShowResponse>(ShowResponse.class) {
            @Override
            public void onSuccess(ShowResponse responseData) {
                if (responseData == null || isFragmentDestory()) {
                    return;
                }
                // Later pages are appended; page 1 replaces the list, both for refresh and for the
                // first fetch.
                if (pn > 1) {
                    mShowSubViewAdapter.addData(responseData.show);
                } else {
                    mShowSubViewAdapter.setList(responseData.show);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (pn > 1) {
                    // A failed page 3 returns the counter to 2, so the next load more asks for
                    // page 3 again.
                    mCurrentPn--;
                }
            }

            @Override
            public void onComplete(boolean success) {
                // Ends whichever indicator is running, whether the request succeeded or failed.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        isOpenDetail = getArguments().getBoolean("isOpenDetail", false);
        initRecycleView();
        initRefreshLayout();
        // Guards against registering twice if the view is created again for the same instance.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
        // Covers the case where the page is created while both this fragment and its parent are
        // already visible.
        autoOpenDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoOpenDetailEvent autoOpenDetailEvent) {
        Log.e("iws", "onFragmentVisible get AutoOpenDetailEvent: " + getArguments().getInt("labelid", -1));
        // The parent always sends label 1, so only the page whose "labelid" argument is 1 reacts;
        // a missing argument reads as -1 and never matches.
        if (autoOpenDetailEvent != null && autoOpenDetailEvent.labelid == getArguments().getInt("labelid", -1)) {
            Log.e("iws", "onFragmentVisible get AutoOpenDetailEvent2: " + getArguments().getInt("labelid", -1));
            autoOpenDetail();
        }
    }

    public void updateLike(ShowResponse.Show event) {
        if (mShowSubViewAdapter == null || isFragmentDestory()) {
            return;
        }
        int index = 0;
        // Stops at the first show with the event's id and refreshes only that row; if no id
        // matches, nothing changes.
        for (ShowResponse.Show item : mShowSubViewAdapter.getData()) {
            if (item.id == event.id) {
                item.setStar(event.getStar().islike, event.getStar().count);
                mShowSubViewAdapter.notifyItemChanged(index);
                break;
            }
            index++;
        }
    }
}
