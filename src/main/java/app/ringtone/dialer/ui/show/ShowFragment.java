/*
 * Builds a tabbed, paged list of shows, one page per label, from a single "show/index" request.
 * loadData fetches page 1 for the current label and, on success, creates one ShowSubFragment per
 * label; only the label with id 1 receives the fetched shows and the auto-open flag. After that,
 * tab swipes, the tab popup and incoming like events route to the matching ShowSubFragment by
 * pager position. mTabLabel must list labels in the same order as the pager pages, because
 * positions index into it directly.
 */
package app.ringtone.dialer.ui.show;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.show.model.ShowResponse;

import clib.core.common.base_abstract.BaseFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import app.http.HttpRequest;

import dialer.popup.tab.TabPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.callshow.dialer.R;

import org.greenrobot.eventbus.ThreadMode;

import app.checkin.ServerUrls;
import common.base.core.event.AutoOpenDetailEvent;

import messaging.base.core.EventBusHelper;
import messaging.base.core.EventSubscribe;

import adload.engine.core.impl.AdHandleManager;

import vip.qqf.common.utils.QfqFunctionUtil;

public class ShowFragment extends BaseFragment {
    private SmartTabLayout mSmartTabLayout;
    private ViewPager mViewPager;
    private FragmentPagerItemAdapter mAdapter;
    /**
     * Handle prepared before the request in loadData and closed in its onComplete.
     */
    private AdHandleManager.AdHandle mLoading;
    /**
     * Pager position last selected; onMessageEvent uses it to pick the page to update.
     */
    private int mCurrentPos;
    /**
     * Labels in pager order, indexed by page position in onPageSelected; it stays empty until a
     * label with id 1 arrives.
     */
    private List<ShowResponse.Label> mTabLabel = new ArrayList<>();
    /**
     * Shows already fetched by loadData, keyed by label text; a hit here makes onPageSelected skip
     * loading that page.
     */
    private HashMap<String, List<ShowResponse.Show>> mTabMap = new HashMap<>();
    private int mCurrentLabelid = 1;
    /**
     * Static so ShowSubFragment.autoOpenDetail can read it; written by onFragmentVisible.
     */
    public static boolean isParentFragmentVisible;

    private void loadData() {
        mLoading.prepare();
        HttpRequest request = HttpRequest.createGet(ServerUrls.getApiUrl(), "show/index");
        // mCurrentLabelid is still 1 on the first call, so this fetches label 1, page 1.
        request.put("labelid", mCurrentLabelid);
        request.put("pn", 1);
        request.send(new HttpRequest.HttpCallback<ShowResponse>(ShowResponse.class) {
            @Override
            public void onSuccess(ShowResponse responseData) {
                if (responseData == null) {
                    return;
                }
                FragmentPagerItems.Creator creator = FragmentPagerItems.with(getApplicationContext());
                for (ShowResponse.Label item : responseData.label) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("labelid", item.id);
                    // Only the first label's page gets the already loaded shows
                    if (1 == item.id) {
                        bundle.putSerializable("show", (Serializable) responseData.show);
                        bundle.putBoolean("isOpenDetail", responseData.isOpenDetail);
                        // All labels are copied at once when id 1 is met, so mTabLabel only
                        // matches the pages if the response includes a label with id 1.
                        mTabLabel.addAll(responseData.label);
                        creator.add(item.text, ShowSubFragment.class, bundle);
                    } else {
                        creator.add(item.text, ShowSubFragment.class, bundle);
                    }
                    if (item.id == mCurrentLabelid) {
                        mTabMap.put(item.text, responseData.show);
                    }
                }
                // Runs the adapter setup as a posted task on the tab layout's message queue rather
                // than inside the callback.
                mSmartTabLayout.post(() -> setupPager(creator));
            }

            private void setupPager(FragmentPagerItems.Creator pages) {
                // Pages are child fragments, so they live under this fragment's child fragment
                // manager.
                mAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages.create());
                mViewPager.setAdapter(mAdapter);
                mSmartTabLayout.setViewPager(mViewPager);
            }

            @Override
            public void onComplete(boolean success) {
                mLoading.close();
            }
        });
    }

    public static ShowFragment newInstance() {
        Bundle args = new Bundle();
        ShowFragment fragment = new ShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from the tab popup; moves the pager and fetches page 1 only if that page has no items
     * yet.
     */
    private void selectTab(int pos, int labelid) {
        mCurrentLabelid = labelid;
        mViewPager.setCurrentItem(pos);
        // Assumes loadData has already set mAdapter; before that, this dereferences null.
        ShowSubFragment item = (ShowSubFragment) mAdapter.getPage(pos);
        if (item.getShowSubItemCount() == 0) {
            item.loadData(mCurrentLabelid, 1);
        }
    }

    private void showTabPopup() {
        // The popup gets the current label so it can mark it, and reports the chosen position and
        // label id back.
        TabPopup tabPopup = new TabPopup(getActivity(), mTabLabel, mCurrentLabelid, (pos, labelid) -> selectTab(pos, labelid));
        tabPopup.showPopupWindow((View) mSmartTabLayout.getParent());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_dialer_show;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mLoading = AdHandleManager.getInstance().createHandle(getActivity());
        mSmartTabLayout = (SmartTabLayout) findViewById(R.id.viewPagerTab);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        loadData();
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                mCurrentPos = pos;
                ShowResponse.Label item = mTabLabel.get(pos);
                List<ShowResponse.Show> tabData = mTabMap.get(item.text);
                mCurrentLabelid = item.id;
                // Only pages not preloaded by loadData can need a fetch, and only when they are
                // still empty.
                if (tabData == null) {
                    ShowSubFragment page = (ShowSubFragment) mAdapter.getPage(pos);
                    if (page.getShowSubItemCount() == 0) {
                        page.loadData(mCurrentLabelid, 1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        QfqFunctionUtil.setClickEvent(findViewById(R.id.moreIv), this::showTabPopup);

        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFragmentVisible(boolean isParentFragmentVisible) {
        // Runs the base visibility handling first, then stores the flag that ShowSubFragment
        // checks before auto-opening.
        super.onFragmentVisible(isParentFragmentVisible);
        ShowFragment.isParentFragmentVisible = isParentFragmentVisible;
        // Only when label 1 is current and the pager is built, since only that page carries the
        // auto-open flag.
        if (isAdded() && mCurrentLabelid == 1 && mViewPager != null && mAdapter != null) {
            Log.e("iws", "onFragmentVisible send AutoOpenDetailEvent");
            // The 100 ms delay gives the label-1 page time to settle before it receives the event.
            mHandler.postDelayed(() -> EventBusHelper.getInstance().post(new AutoOpenDetailEvent(1)), 100);
        }
    }

    /**
     * A like change on a show, delivered on the main thread, goes to the page at mCurrentPos only.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowResponse.Show event) {
        if (isFragmentDestory() || mAdapter == null) {
            return;
        }
        ShowSubFragment page = (ShowSubFragment) mAdapter.getPage(mCurrentPos);
        if (page != null) {
            page.updateLike(event);
        }
    }
}
