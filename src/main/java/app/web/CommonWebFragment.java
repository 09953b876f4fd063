/*
 * Hosts a web page in a fragment, tunes its WebView after the base class builds the view, and
 * reports when the page is shown or hidden. Visibility comes from onResume, onPause and
 * onHiddenChanged through updateVisible, which drops repeated states, into onFragmentVisible,
 * which calls webOnShow or webOnHide and keeps the shared isVisible flag. updatePageState decides
 * whether pull-to-refresh is attached, and the scroll listener then enables it only while the page
 * sits at the top. initJsEvent adds the JS bridge after the base registration.
 */
package app.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.request.AdRequestConfig;
import app.device2.AccessibilityHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import app.reward.main.manager.SdkInitManager;

import sdk.ad.core.data.model.PageConfig;
import com.ads.sdk.module.widget.RefreshWebView;
import com.adsdk.core.module.webview.fragment.QfqWebViewFragment;

import uf00.u1e58.u1e58.u3e48.web.JsBridge;

@SensorsDataFragmentTitle(title = "QfqCommonWebFragment")
public class CommonWebFragment extends QfqWebViewFragment {

    private static final String TAG = CommonWebFragment.class.getSimpleName();
    // 当前页面是否可见
    public boolean isVisible = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The config can be null, and mixed content is allowed only when a config exists and its
        // isShowCloseButton flag is true.
        AdRequestConfig appConfig = SdkInitManager.getInstance().getAppConfig();
        if (appConfig != null && appConfig.isShowCloseButton()) {
            //允许使用http请求
            getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 不要让系统调整文字大小
        getWebView().getSettings().setTextZoom(100);
        // Runs after super.onCreateView, on the WebView that the base class exposes.
        AccessibilityHelper.disableAccessibility(getWebView());
        return view;
    }

    /**
     * Unlike updateVisible, a direct call has no duplicate check, so it fires webOnShow or
     * webOnHide even when the state is unchanged.
     */
    public void onFragmentVisible(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            webOnShow();
        } else {
            webOnHide();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden == true maps to visible == false.
        updateVisible(!hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment that is still hidden stays invisible, so webOnShow does not fire
        // until onHiddenChanged(false).
        updateVisible(!isHidden());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void updateVisible(boolean visible) {
        // 如果与当前可见状态一致，就跳过
        if (isVisible == visible) {
            return;
        }
        isVisible = visible;
        // isVisible is already set, so onFragmentVisible writes the same value again and only
        // dispatches the show or hide call.
        onFragmentVisible(visible);
    }


    @Override
    public void updatePageState(PageConfig page) {
        super.updatePageState(page);
        // Pull-to-refresh is attached when there is no page config, no button info, or the button
        // info asks for it.
        boolean attachSwipeRefreshLayout = page == null || page.getButtonInfo() == null || page.getButtonInfo().hasPullToRefresh();
        if (getSwipeRefreshLayout() != null && attachSwipeRefreshLayout) {
            // If the page is already scrolled down, the refresh gesture starts disabled; at the
            // top it is left as it is.
            if (getWebView().canScrollVertically(-1)) {
                ((RefreshWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
            }
            // Each call replaces any earlier scroll listener on the WebView.
            getWebView().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onWebScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    // 只有页面滚动到顶部时才启用下拉刷新
    private void onWebScroll(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // canScrollVertically(-1) is true when content can still scroll up, i.e. not at the top;
        // the isEnabled checks switch the layout only when its state must change, not on every
        // scroll event.
        if (getWebView().canScrollVertically(-1)) {
            if (getSwipeRefreshLayout().isEnabled()) {
                ((RefreshWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
            }
        } else if (!getSwipeRefreshLayout().isEnabled()) {
            ((RefreshWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), true);
        }
    }

    @Override
    public void initJsEvent() {
        // The bridge receives both the host activity and this fragment.
        super.initJsEvent();
        // 注册 Js通信桥
        getWebView().addJavascriptInterface(new JsBridge(getActivity(), this), "DRQFQ");
    }
}
