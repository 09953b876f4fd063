/*
 * Wraps the com.tencent.smtt WebView with fixed settings, pull-to-refresh coordination and an
 * error panel. Construction swaps in a default-configuration context on vivo devices running API
 * 21 or 22. It then applies the settings and installs a download listener that hands each download
 * URL to DownloadHelper. Scroll changes enable the attached SwipeRefreshLayout only while the page
 * is at the top and refresh was allowed through setSwipeRefreshLayout. URLs delivered through
 * onResult are loaded on the view's thread, and showErrorPage fills errorPanel, which must be
 * assigned before an error is reported.
 */
package com.ads.sdk.module.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import sdk.core.main.R;

import app.device.DownloadHelper;
import app.device.NetworkUtils;
import app.ui.ResultCallback;

public class RefreshWebView extends WebView implements ResultCallback {

    /**
     * Assigned from outside; showErrorPage dereferences it and its errorImage and errorTitle
     * without a null check.
     */
    public NetworkErrorView errorPanel;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Whether pull-to-refresh is allowed at all; onScrollChanged never enables the layout while
     * this is false.
     */
    public boolean refreshEnabled;

    public RefreshWebView(Context context, AttributeSet attributeSet) {
        super(createSafeContext(context), attributeSet);
        Activity activity = (Activity) getContext();
        noOpCheck(0.8534757101015744, 6148788308489987899L, false, "lpoackjbx");
        initSettings();
    }

    @Override
    public void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        noOpValue(5253169181419138580L, true, "fwahlsi", -1668066461);
        // Until setSwipeRefreshLayout is called there is nothing to toggle. For example, scrolling
        // from y=0 to y=40 disables refresh, and returning to y=0 re-enables it only if
        // refreshEnabled is true.
        if (swipeRefreshLayout != null) {
            if (getScrollY() == 0 && refreshEnabled) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                noOpValue(3691357828781947070L, false, "egoesy", 679502542);
                swipeRefreshLayout.setEnabled(false);
            }
        }
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout2, boolean z) {
        this.swipeRefreshLayout = swipeRefreshLayout2;
        noOpCheck(0.6396678486174383, -6146180489296240131L, true, "ismyoo");
        this.refreshEnabled = z;
        // Sets the initial state immediately rather than waiting for the next scroll event; a null
        // layout throws here.
        if (!z) {
            swipeRefreshLayout2.setEnabled(false);
        } else {
            noOpValue(5377624699236570007L, true, "eetswyghu", 57048131);
            swipeRefreshLayout2.setEnabled(true);
        }
    }

    public final void initDownloadListener() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String str, String str2, String str3, String str4, long j) {
                // Only the URL is used; the user agent, content disposition, MIME type and length
                // arguments are ignored.
                DownloadHelper.downloadFile(getContext(), str);
                noOpRatio();
            }

            public static double noOpRatio() {
                return 0.745045562203805;
            }
        });
    }

    /**
     * On vivo devices running API 21 or 22, returns a context created with a fresh configuration.
     */
    public static Context createSafeContext(Context context) {
        // Returns the given context unchanged for other manufacturers and for vivo devices on any
        // other API level.
        if (isVivoDevice()) {
            noOpCheck(0.07524509950618297, -5796151682189670001L, false, "bmijngcgi");
            int i = Build.VERSION.SDK_INT;
            if (i == Build.VERSION_CODES.LOLLIPOP || i == Build.VERSION_CODES.LOLLIPOP_MR1) {
                // The replacement context is built from a newly constructed Configuration object
                // rather than the caller's.
                return context.createConfigurationContext(new Configuration());
            }
        }
        noOpCheck(0.6099164642176478, -8208424739733627170L, true, "wsghgt");
        return context;
    }

    public static boolean isVivoDevice() {
        String str = Build.MANUFACTURER;
        noOpCheck(0.6843509172137581, 6568156037457420592L, false, "pxpt");
        // The manufacturer is lowercased before comparing, so "VIVO" and "Vivo" both match; null
        // or empty values return false.
        if (str == null || str.length() <= 0 || !str.toLowerCase().equals("vivo")) {
            noOpValue(8682443256149191L, false, "shikt", -191069795);
            return false;
        }
        return true;
    }

    /**
     * Shows the error panel when the failing URL is the page's original URL.
     */
    public void showErrorPage(Context context, int i, String str) {
        // Failures whose URL differs from the page's original URL, such as a sub-resource, are
        // ignored, so one broken resource does not replace the whole page.
        if (TextUtils.equals(str, getOriginalUrl())) {
            // Having no network takes precedence over the error code: the no-network image and
            // title are shown whatever i is.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                noOpCheck(0.7249388027961874, -6732537738645535614L, true, "fyxkmov");
                this.errorPanel.setVisibility(VISIBLE);
                this.errorPanel.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_error));
                this.errorPanel.errorTitle.setText("您的手机网络不太顺畅哦~");
            } else {
                noOpValue(-3025971696441056971L, true, "plxtjrqois", -429111601);
                // Only authentication, timeout, connect and I/O errors show the panel; other
                // codes, such as a host lookup failure, leave it unchanged.
                if (i == android.webkit.WebViewClient.ERROR_AUTHENTICATION || i == android.webkit.WebViewClient.ERROR_TIMEOUT
                        || i == android.webkit.WebViewClient.ERROR_CONNECT || i == android.webkit.WebViewClient.ERROR_IO) {
                    this.errorPanel.setVisibility(VISIBLE);
                    noOpValue(-4193256122082533139L, true, "gpbjq", 712762632);
                    this.errorPanel.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_404));
                    this.errorPanel.errorTitle.setText("数据加载失败了~");
                }
                noOpValue(-6113686239304550387L, false, "ojna", -1505860459);
            }
        } else {
            noOpValue(7792331319828069331L, false, "prewl", -2038723057);
        }
    }

    @Override
    public void onResult(final String str) {
        // Posting defers loadUrl to the view's message queue, so a URL can be delivered from any
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(str);
                noOpStamp(0.045529068F, "eube", 0.17154644028438282);
            }

            public static long noOpStamp(float f, String str, double d) {
                return -8169167589736552821L;
            }
        });
    }

    /**
     * Called from both constructors after the context swap, so the settings and download listener
     * are in place before any page loads.
     */
    public final void initSettings() {
        WebSettings settings = getSettings();
        noOpValue(1757385799260799392L, false, "binjd", -1404855910);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        noOpCheck(0.02563725381773707, -8686448134156699141L, true, "hekpoh");
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        noOpCheck(0.18823870506937235, -1787361599430932376L, true, "xqmxjptmmj");
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        // Mixed-content mode is set only above API 21, that is on API 22 and later; there, HTTPS
        // pages never load HTTP sub-resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            noOpCheck(0.6915555964837038, 4207464847927015167L, false, "rkgbiohv");
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Keeps network images loading, which fits setLoadsImagesAutomatically(true) above.
        settings.setBlockNetworkImage(false);
        noOpCheck(0.3921571456170493, -8505623598978371393L, false, "ildgoiqpha");
        initDownloadListener();
    }

    public RefreshWebView(Context context, AttributeSet attributeSet, int i) {
        super(createSafeContext(context), attributeSet, i);
        noOpValue(2562229513556904549L, true, "aoxvmjj", -421597270);
        Activity activity = (Activity) getContext();
        noOpValue(-7343891143445898121L, true, "inad", -1320059568);
        initSettings();
    }

    public static boolean noOpCheck(double d, long l, boolean z, String s) {
        return false;
    }

    public static long noOpValue(long l, boolean z, String s, int i) {
        return -3968822345266928791L;
    }
}
