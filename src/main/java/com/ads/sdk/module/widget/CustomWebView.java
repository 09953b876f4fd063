/*
 * Configures a WebView for in-app pages. Each constructor wraps the context on vivo devices
 * running Android 5.0/5.1, then applies settings with JavaScript and DOM storage on and mixed
 * content blocked, and sends any page-started download to DownloadHelper. After each scroll, a
 * linked SwipeRefreshLayout is enabled only at the top of the page when swiping was allowed.
 * showErrorPage fills the externally set NetworkErrorView for main-page failures, and onResult,
 * the ResultCallback entry point, loads a URL on the view's thread.
 */
package com.ads.sdk.module.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ads.sdk.R;

import app.device.DownloadHelper;
import app.device.NetworkUtils;
import app.ui.ResultCallback;

public class CustomWebView extends WebView implements ResultCallback {

    /**
     * Null until setSwipeRefreshLayout is called; onScrollChanged does nothing more while it is
     * null.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Must be assigned before showErrorPage reaches either error branch, because it is used there
     * without a null check.
     */
    public NetworkErrorView errorView;
    public boolean swipeEnabled;
    public CustomWebView(Context context, AttributeSet attrs) {
        // wrapContext runs inside the super call because the WebView is built with that context,
        // and getContext later returns the wrapped one.
        super(wrapContext(context), attrs);

        Activity activity = (Activity)getContext();

        initWebSettings();
    }

    public static Context wrapContext(Context context) {
        if (isVivoDevice()) {
            // vivo 手机在 5.0/5.1 系统上使用新的配置 Context 创建 WebView
            int sdkInt = Build.VERSION.SDK_INT;
            // Only API 21 and 22 qualify; other vivo versions and every other manufacturer get the
            // context back unchanged.
            if (sdkInt == Build.VERSION_CODES.LOLLIPOP || sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1) {
                return context.createConfigurationContext(new Configuration());
            }
        }
        return context;
    }

    /**
     * The comparison lower-cases the manufacturer, so VIVO and Vivo both match; null or empty
     * gives false.
     */
    public static boolean isVivoDevice() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {
            if (manufacturer.toLowerCase().equals("vivo")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (swipeRefreshLayout == null) return;
        // Example: with swipeEnabled true, scrolling back to y 0 enables pull-to-refresh and
        // scrolling to y 120 disables it, so a downward pull inside a scrolled page scrolls the
        // page instead of refreshing.
        if (getScrollY() == 0 && swipeEnabled) {
            //滑动到了垂直方向上的顶部
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Sets the initial enabled state directly from swipeEnable, without checking the scroll
     * position; later scrolls recompute it in onScrollChanged. A null layout throws here.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout_, boolean swipeEnable) {
        swipeRefreshLayout = swipeRefreshLayout_;//用于网页滑动刷新
        swipeEnabled = swipeEnable;
        if (!swipeEnable)
            swipeRefreshLayout.setEnabled(false);
        else
            swipeRefreshLayout.setEnabled(true);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);

        Activity activity = (Activity)getContext();

        initWebSettings();
    }


    /**
     * Called from each constructor, so every instance has these settings and the download listener
     * before any page loads.
     */
    public final void initWebSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //不允许在https页面中加载http内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        initDownloadListener();
    }

    /**
     * 为 WebView 添加下载监听
     */
    public final void initDownloadListener() {

        // Only the URL is passed on; user agent, content disposition, MIME type and length are
        // ignored.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                DownloadHelper.downloadFile(getContext(), downloadUrl);
            }
        });
    }

    public void showErrorPage(Context context, int errorCode, String failingUrl) {
        // Failures for any URL other than getOriginalUrl are ignored. TextUtils.equals treats two
        // nulls as equal, so a null failingUrl passes only when the original URL is also null.
        if (!TextUtils.equals(failingUrl, getOriginalUrl())) {
            return;
        }
        // Offline is checked first, so with no network the offline message shows whatever
        // errorCode is. With a network, only authentication, timeout, connect and IO errors show
        // the failure page; other codes leave the view as it was.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            //离线错误
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_error));
            errorView.errorTitle.setText("您的手机网络不太顺畅哦~");

        } else if (errorCode == WebViewClient.ERROR_AUTHENTICATION ||
                errorCode == WebViewClient.ERROR_TIMEOUT ||
                errorCode == WebViewClient.ERROR_CONNECT ||
                errorCode == WebViewClient.ERROR_IO
        ) {
            //网络请求错误
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_404));
            errorView.errorTitle.setText("数据加载失败了~");
        }
    }

    @Override
    public void onResult(final String url) {
        // post queues loadUrl on the view's UI thread, so callers may invoke onResult from any
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });
    }
}
