/*
 * Plays a list of show videos full screen, one vertical snapping page at a time, starting from the
 * list, position, label and page number passed in the intent bundle. The snap layout manager's
 * callbacks drive the adapter's play and release calls and keep mCurrentItemPos in sync, while
 * pause and resume are forwarded to the adapter. Pulling up at the end requests the next page from
 * the show/index endpoint and appends it. A remote config fetched at creation can make the back
 * key send the task to the background instead of closing the screen.
 */
package app.ringtone.dialer.ui.show;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dialer.main.R;
import app.show.model.ShowResponse;
import app.ringtone.dialer.widget.layoutmanager.SnapLayoutManager;

import clib.core.common.base_abstract.BaseActivity;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.http.HttpRequest;

import java.util.List;

import app.checkin.ServerUrls;
import lib.base.common.widget.pager.OnViewPagerListener;

import org.json.JSONObject;

import app.config.AppConfigLoader;

public class ShowDetailActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private SnapLayoutManager mPagerLayoutManager;
    private ShowDetailAdapter mShowAdapter;

    /**
     * Index of the page whose video is playing; read from the bundle, updated on each page
     * selection and released in onDestroy.
     */
    private int mCurrentItemPos;
    private int mCurrentLabelId = 1;
    /**
     * Last page number requested; onLoadMore increments it before each request and onFailure
     * decrements it again.
     */
    private int mCurrentPn = 1;

    // 为 true 时返回键不关闭页面，而是将任务移到后台
    private boolean mDisableBackpress;

    /**
     * Comes only from the intent bundle; when it is null the activity finishes before any view is
     * built.
     */
    private List<ShowResponse.Show> mOriginalDataList;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_dialer_show_detail;
    }

    @Override
    public int getStatusColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean needFixContentTop() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // onKeyDown already consumes the back key when the flag is set, so this branch is a second
        // route to the same behaviour.
        if (!mDisableBackpress) {
            super.onBackPressed();
        } else {
            toHome();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the fade animation applies when the activity opens.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The config callback may run before or after the adapter exists; the adapter constructor
        // and handleShowConfig between them pass the flag on in either order.
        AppConfigLoader.getInstance().requestConfig(this::handleShowConfig);

        Bundle bundle = null;
        if (getIntent() != null) {
            bundle = getIntent().getBundleExtra("BUNDLE_SHOW");
        }
        if (bundle != null) {
            mOriginalDataList = (List<ShowResponse.Show>) bundle.getSerializable("BUNDLE_ORIGINAL_DATA_LIST");
            // getInt returns 0 for an absent key, so a bundle without these keys replaces the
            // defaults of 1 with 0.
            mCurrentItemPos = bundle.getInt("BUNDLE_CURRENT_ITEM_POS");
            mCurrentLabelId = bundle.getInt("BUNDLE_LABEL_ID");
            mCurrentPn = bundle.getInt("BUNDLE_CURRENT_PN");
        }

        if (mOriginalDataList == null) {
            finish();
            return;
        }
        initRecyclerView();
        initRefreshLayout();

        ShowDetailGuideActivity.hasShow(mWeakRefrence.get());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Only the video at the current position is released here; other pages were released as
        // they left the screen.
        releaseVideo(mCurrentItemPos);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mDisableBackpress) {
            toHome();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShowAdapter != null) {
            mShowAdapter.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShowAdapter != null) {
            mShowAdapter.restartVideo();
        }
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mPagerLayoutManager = new SnapLayoutManager(mWeakRefrence.get(), OrientationHelper.VERTICAL);
        // onInitComplete plays the starting item once layout is done, onPageSelected records the
        // new position and then plays it, and onPageRelease frees the page that scrolled away.
        mPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                playVideo(mCurrentItemPos);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                mCurrentItemPos = position;
                playVideo(mCurrentItemPos);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                releaseVideo(position);
            }
        });
        mRecyclerView.setLayoutManager(mPagerLayoutManager);

        mShowAdapter = new ShowDetailAdapter(mOriginalDataList, mPagerLayoutManager, mDisableBackpress);
        mRecyclerView.setAdapter(mShowAdapter);
        // Opens the pager on the item chosen before this screen; onInitComplete then starts its
        // video.
        mRecyclerView.scrollToPosition(mCurrentItemPos);
    }

    private void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
        // Only load-more from the footer is active; pull-to-refresh is off.
        mRefreshLayout.setEnableRefresh(false);

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mWeakRefrence.get()));
        mRefreshLayout.setOnLoadMoreListener((refreshLayout) -> ShowDetailActivity.this.onLoadMore(refreshLayout));
    }

    /**
     * A page above 1 appends to the adapter, while page 1 replaces its list; for example, a bundle
     * page of 1 makes the first pull request 2 and append it.
     */
    private void loadData(int labelId, int pn) {
        HttpRequest request = HttpRequest.createGet(ServerUrls.getApiUrl(), "show/index");
        request.put("labelid", labelId);
        request.put("pn", pn);
        request.send(new HttpRequest.HttpCallback<ShowResponse>(ShowResponse.class) {

            @Override
            public void onSuccess(ShowResponse showResponse) {
                // Responses that arrive after the activity is destroyed are dropped.
                if (showResponse != null && !isDestoryActivity()) {
                    if (pn > 1) {
                        mShowAdapter.addData(showResponse.show);
                    } else {
                        mShowAdapter.setList(showResponse.show);
                    }

                }
            }

            @Override
            public void onComplete(boolean isSuccess) {
                // Whichever indicator is running is stopped, whether or not the request succeeded.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String s) {
                // Undoes the increment so the next pull retries the same page: if page 3 fails the
                // counter returns to 2 and the next pull asks for 3 again.
                --mCurrentPn;
            }
        });

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        ++mCurrentPn;
        loadData(mCurrentLabelId, mCurrentPn);
    }

    private void playVideo(int position) {
        if (mShowAdapter != null) {
            mShowAdapter.playVideo(position);
        }
    }

    private void releaseVideo(int position) {
        if (mShowAdapter != null) {
            mShowAdapter.releaseVideo(position);
        }
    }

    private void toHome() {
        //将任务移到后台，回到桌面
        moveTaskToBack(true);
    }

    private void handleShowConfig(JSONObject obj) {
        if (obj != null) {

            JSONObject showConfig = obj.optJSONObject("dialer_show");
            if (showConfig != null) {
                // optBoolean yields false when the key is missing.
                mDisableBackpress = showConfig.optBoolean("detail_disable_backpress");

                // Only a true value is pushed to an existing adapter; a false value never changes
                // it.
                if (!isDestoryActivity() && mDisableBackpress && mShowAdapter != null) {
                    mShowAdapter.setDisableBackpress(true);
                }
            }
        }

    }
}
