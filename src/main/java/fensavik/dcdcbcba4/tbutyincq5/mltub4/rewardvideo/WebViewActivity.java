/*
 * Hosts a web page in an activity, set up by a page configuration that arrives as JSON or as a
 * parcelable in the launching intent, or from saved state. onCreate reads that configuration,
 * chooses a layout, wires the web view's clients and two JavaScript bridges, styles the toolbar
 * and status bar, registers local broadcast receivers and named result callbacks, and then loads
 * the start URL. The page calls back through bridge methods such as updatePageState,
 * pullVideoWithDialog and onQfqReady, which replace the configuration or run script in the page on
 * the UI thread. Back, close and key handling all lead to finishAction, whose hasFinished flag
 * makes listener removal run once; onDestroy covers the case where it never ran.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import com.adsdk.core.R;
import com.adsdk.core.module.rewardvideo.dialog.PullVideoDialog2;
import com.adsdk.core.module.rewardvideo.dialog.PullVideoDialog;
import com.adsdk.core.module.rewardvideo.popup.BaseOrientationActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdDetailInfo;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdParams;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.SplashConfig;
import sdk.ad.core.data.model.WebPageConfig;
import sdk.ad.core.data.model.PageConfig;
import com.ads.sdk.module.widget.CustomWebView;
import com.ads.sdk.module.widget.NetworkErrorView;
import app.client.main.module.receiver.web.WebViewCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ui.loading.drawable.LoadingDrawable;

import ad.reward.helper.AdSdkHelper;
import app.webview.module.callback.WebModuleListener;
import app.jsbridge.JsBridge;
import app.jsbridge.WebModuleJsBridge;
import app.device.DeviceUtils;
import app.device.ActionRouter;
import app.device.RequestSigner;
import app.device.UsageAccessHelper;
import app.device.JsonUtils;
import app.device.ToastUtils;
import app.ads.callback.WebHost;
import ad.guide.init.VideoAdJsBridge;
import app.ads.init.AdSdkManager;

public class WebViewActivity extends BaseOrientationActivity implements WebModuleListener, WebHost {
    /**
     * Toolbar container whose background and top margin updatePageState changes; that method casts
     * its layout params to FrameLayout.LayoutParams.
     */
    private RelativeLayout toolbarRl;
    private CustomWebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Exposed to page script as QFQ2019 and also handed to the WebViewCallback that backs the
     * broadcast receivers, so both paths share this one bridge.
     */
    private JsBridge event;
    /**
     * Exposed to page script as QFQ; the delayed tasks in pullVideoWithDialog call
     * showVideoAdWithType on it.
     */
    private WebModuleJsBridge coEvent;
    private ImageView loadingIv;
    private ImageView backIv;
    private ImageView closeIv;
    private TextView titleTv;
    private ImageView refreshIv;

    /**
     * Current page configuration. It stays null when no usable JSON was passed, and then the back
     * button does nothing. updatePageState(String) replaces it whole.
     */
    private PageConfig model;
    /**
     * Start URL. If it is blank, onCreate finishes at once. It is also the source of
     * mNotificationName and is passed back to the page in dialog-button callbacks.
     */
    private String fromUrl;

    /**
     * Last Referer header seen by shouldInterceptRequest, which WebView calls on a background
     * thread. It is replayed as a "referer" header when shouldOverrideUrlLoading takes over a
     * navigation.
     */
    private String mReffer;
    private Context context;
    private WebViewCallback.DownloadReceiver downloadReceiver;

    private WebViewCallback.WxShareResultReceiver wxShareResultReceiver;
    private LoadingDrawable animationDrawable;

    /**
     * Single-URI upload callback stored by the openFileChooser variants; onActivityResult uses it
     * only when no array callback is pending.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code linking the chooser opened by openImageChooserActivity to onActivityResult;
     * request code 17 there triggers the app-running check instead.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Runs delayed work: hiding the loading indicator after 5000 ms, and showing a video ad after
     * the configured delay in pullVideoWithDialog.
     */
    private ad.guide.init.TaskScheduler handler;
    private WebViewCallback.WallpaperReceiver wallpaperReceiver;
    /**
     * Key for the callbacks registered in registerMessageListener, made from fromUrl by
     * RequestSigner.md5; it stays null until that method runs.
     */
    private String mNotificationName;

    /**
     * Kept by checkIsAppRunning so that a result with request code 17 can repeat the check with
     * the same parameters.
     */
    private AdParams runningInfo;
    /**
     * Set only by onQfqReady; onResume calls the page's onShow() only after this is true.
     */
    private boolean pageReady = false;
    /**
     * Makes finishAction disable script and remove listeners only once; onDestroy checks it to
     * remove listeners when the activity closed some other way.
     */
    private boolean hasFinished = false;

    /**
     * Must run after initModel because it reads model; a null model or a model without a toolbar
     * gets the layout without a toolbar.
     */
    private void initContentView() {
        // 有toolbar配置时使用带toolbar的布局
        if (model != null && model.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2);
        } else {
            setContentView(R.layout.qfq_activity_broswer);
        }
    }

    private void initEnterAnim() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    /**
     * Looks up views by id in whichever layout initContentView set, so both layouts need these
     * ids. It then attaches click handlers, installs the web and chrome clients, and finally
     * registers the bridges, so event and coEvent must already exist.
     */
    private void initLayout() {
        toolbarRl = (RelativeLayout) findViewById(R.id.toolbar_rl);

        webView = (CustomWebView) findViewById(R.id.tbsWebview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts off; only the toolbar-less branch of updatePageState turns it on,
        // and only when the configuration asks for it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);

        backIv = (ImageView) findViewById(R.id.back_iv);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        refreshIv = (ImageView) findViewById(R.id.refresh_iv);

        loadingIv = (ImageView) findViewById(R.id.loadingIv);
        // The error view is assigned onto the web view so that showErrorPage can display it; its
        // reload button is wired just below.
        webView.errorView = (NetworkErrorView) findViewById(R.id.netErrorView);

        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        refreshIv.setOnClickListener(rightBtnAction());

        webView.errorView.reloadButton.setOnClickListener(netErrorReloadAction());

        /**
         * 设置webView的事件监听
         */
        webView.setWebViewClient(new WebViewClient() {

            /**
             * 网页加载完成
             */
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Hides the loading indicator and stops any pull-to-refresh spinner each time a
                // load completes; this is the only place the spinner is cleared.
                setLoadingDisplay(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(webView, s);
            }

            /**
             * 网页开始加载
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                // A new load hides any error page left by an earlier failure before the new
                // content arrives.
                setLoadingDisplay(View.VISIBLE);
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, bitmap);
            }

            /**
             * 网络错误的回调
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document swaps in the error page; failed
                // sub-resources such as images or scripts are ignored here.
                if (request.isForMainFrame()) {
                    webView.showErrorPage(context, error.getErrorCode(), request.getUrl().toString());
                }
            }

            /**
             * 网络错误的回调
             */
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            /**
             * 网络错误的回调
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older overload reports only main-document failures, so it shows the error
                // page without a frame check.
                webView.showErrorPage(context, errorCode, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Schemes other than http(s) are handed to an external app through an ACTION_VIEW
                // intent; for example, a tel: link opens a dialer if one is installed.
                if (!url.startsWith("http")
                        && !url.startsWith("https")) {    //没有使用http或者https开头
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));//匹配所有可跳转的APP
                    // When no activity resolves the URI a toast is shown. Either way the method
                    // returns true, so WebView never tries to load the scheme itself.
                    if (intent.resolveActivity(getPackageManager()) == null) { //判断是否安装可跳转的APP
                        ToastUtils.showShort(WebViewActivity.this, "应用未安装");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                } else {
                    // Every http(s) navigation is taken over and reloaded with loadUrl so the last
                    // captured referer can be attached; with none captured, the header map is sent
                    // empty.
                    Map<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(mReffer)) {
                        extraHeaders.put("referer", mReffer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only records the Referer header and never supplies a response; returning super's
                // result lets WebView load the request normally.
                String url = request.getUrl().toString();
                Map<String, String> requests = request.getRequestHeaders();
                if (requests.containsKey("Referer")) {
                    mReffer = requests.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Every certificate error cancels the load; no case lets it proceed.
                sslErrorHandler.cancel();
            }
        });

        /**
         * 设置openFileChooser方法
         */
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            // Not marked @Override because these openFileChooser signatures are not part of the
            // public WebChromeClient API; each overload stores the single-URI callback and opens
            // the same chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true claims the request, so the callback must later be completed,
                // which onActivityResultAboveL does even with null on cancel; otherwise the page
                // could not open another chooser.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });

        // Bridges are added before onCreate's loadUrl, so script on the first page already sees
        // QFQ and QFQ2019.
        initJsEvent();
    }

    /**
     * Saved state wins over the intent, so a recreated activity keeps the configuration as last
     * updated by the page. From the intent, the JSON extra is preferred; the parcelable extra used
     * by startActivity is converted to JSON as a fallback. Blank JSON leaves model null.
     */
    private void initModel(@Nullable Bundle savedInstanceState) {
        String modelJson = null;
        if (savedInstanceState != null) {
            modelJson = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            modelJson = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
            if (modelJson == null) {
                modelJson = ActionRouter.toPageConfigJson(getIntent().getParcelableExtra("ext_webView_model"));
            }

        }

        if (!DeviceUtils.isBlank(modelJson)) {
            model = new Gson().fromJson(modelJson, PageConfig.class);
        }
    }

    // 重建时由initModel读回
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The model is stored as JSON so that changes pushed by the page through updatePageState
        // survive recreation; a null model stores null under the key.
        super.onSaveInstanceState(outState);
        outState.putString("ext_webView_pageconfig", model == null ? null : new Gson().toJson(model));
        outState.putString("ext_webView_from_url", fromUrl);
    }

    /**
     * All three receivers are inner instances of one WebViewCallback bound to the web view and the
     * QFQ2019 bridge, so broadcasts are forwarded into the page. It needs webView, so it runs
     * after initLayout. LocalBroadcastManager delivers only in-process broadcasts with these exact
     * actions, and onDestroy unregisters them.
     */
    private void initReceiver() {
        WebViewCallback webViewCallback = new WebViewCallback(webView, event);

        downloadReceiver = webViewCallback.new DownloadReceiver();
        IntentFilter downFilter = new IntentFilter();
        downFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, downFilter);

        wxShareResultReceiver = webViewCallback.new WxShareResultReceiver();
        IntentFilter wxShareFilter = new IntentFilter();
        wxShareFilter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareResultReceiver, wxShareFilter);

        wallpaperReceiver = webViewCallback.new WallpaperReceiver();
        IntentFilter wallpaperFilter = new IntentFilter();
        wallpaperFilter.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(wallpaperReceiver, wallpaperFilter);
    }

    private void loadUrl() {
        webView.loadUrl(fromUrl);
    }

    /**
     * 右边按钮的事件处理
     */
    private View.OnClickListener rightBtnAction() {
        // The rotation is only visual; reload re-requests the current page, and onPageStarted then
        // shows the loading indicator again.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(animation);
                webView.reload();
            }
        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading the failed page lets onPageStarted hide the error view.
                webView.reload();
            }
        };
    }

    /**
     * 左边按钮的事件处理
     */
    private View.OnClickListener backBtnAction() {
        // Web history is used first. At the root, a page that sets the intercept flag gets its
        // onBack() called and the activity stays open; otherwise the activity closes. Without
        // button info the same happens, minus the intercept check.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model == null) return;
                if (model.getButtonInfo() != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        if (model.getButtonInfo().isHasInterceptBackBtn()) {
                            // Depends on the page defining a global onBack function; if it does
                            // not, the call does nothing and the activity stays open.
                            webView.loadUrl("javascript:onBack()");
                        } else {
                            finishAction();
                            initExitAnim();
                        }
                    }
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finishAction();
                        initExitAnim();
                    }
                }
            }
        };
    }

    /**
     * 关闭按钮的事件处理
     */
    private View.OnClickListener closeBtnAction() {
        // Closes at once whatever the web history holds, through the same single-run cleanup as
        // the back path.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAction();
                initExitAnim();
            }
        };
    }

    /**
     * Sets the visibility first, then branches on the resulting state. Showing creates the
     * drawable once, restarts it, and schedules a hide 5000 ms later, sent back to the UI thread
     * with runOnUiThread. Each show schedules its own hide, so the indicator can disappear 5 s
     * after any start even while a later load continues. Exceptions are logged and ignored.
     */
    private void setLoadingDisplay(int state) {
        try {
            loadingIv.setVisibility(state);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                if (animationDrawable == null) {
                    animationDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingIv.setImageDrawable(animationDrawable);
                animationDrawable.start();

                // 5秒后隐藏加载动画
                handler.scheduleDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WebViewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                            }
                        });
                    }
                }, 5000);
            } else {
                animationDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the title (blank becomes empty) and the URL come from the argument; the other chrome
     * settings are fixed. The result goes in as the parcelable extra read by initModel's fallback,
     * and the URL goes separately because onCreate finishes when fromUrl is blank.
     */
    public static void startActivity(Activity activity, WebPageConfig webPageConfig) {
        final Intent intent = new Intent();
        WebPageConfig.Builder builder = new WebPageConfig.Builder();
        builder.title(JsonUtils.isBlank(webPageConfig.getTitle()) ? "" : webPageConfig.getTitle())
                .url(webPageConfig.getUrl())
                .orientation(1)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor("#ee4235");
        intent.putExtra("ext_webView_model", builder.build());
        intent.putExtra("ext_webView_from_url", webPageConfig.getUrl());
        intent.setClass(activity, WebViewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Wraps the result in quotes as a string argument: methodName "cb" with result 1 gives
     * "javascript:cb('1')". loadUrl must run on the UI thread, and this can be called from other
     * threads.
     */
    @Override
    public void callbackAction(String methodName, final int result) {
        final String js = "javascript:" + methodName + "('" + result + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(js);
            }
        });
    }

    /**
     * Stores the parameters before checking, so the request-code-17 branch of onActivityResult can
     * run the same check again.
     */
    public void checkIsAppRunning(AdParams runningInfo) {
        this.runningInfo = runningInfo;
        UsageAccessHelper.checkAppRunning(runningInfo, this);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return this;
    }

    /**
     * The page is hosted directly in this activity, so there is no fragment to report.
     */
    @Override
    public Fragment getCurrentFragment() {
        return null;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * The interfaces take effect for pages loaded after this call; both bridges must already be
     * built, as onCreate does before initLayout.
     */
    public void initJsEvent() {
        webView.addJavascriptInterface(coEvent, "QFQ");
        webView.addJavascriptInterface(event, "QFQ2019");
    }

    /**
     * For chooser results it returns early when no callback is pending. The array callback takes
     * priority over the single one. A cancel or a missing intent gives null, which still completes
     * the callback so the page can ask again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 上传文件
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Used only on the single-URI path; the array path reads the intent again in
            // onActivityResultAboveL.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            checkIsAppRunning(runningInfo);
        }
    }

    /**
     * Parses on the calling thread and replaces the field, then styles on the UI thread. The
     * runnable reads the field when it runs, so if a later update arrives first, its configuration
     * is applied. Blank input is ignored.
     */
    @Override
    public void updatePageState(String jsonInfo) {
        if (!DeviceUtils.isBlank(jsonInfo)) {
            model = new Gson().fromJson(jsonInfo, PageConfig.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updatePageState(model);
                }
            });
        }
    }

    /**
     * Flag 1 parses a SplashConfig for PullVideoDialog and flag 2 parses an AdDetailInfo for
     * PullVideoDialog2; other flags do nothing. Each case then schedules a video ad after
     * adConfig.time seconds, for example time 3 gives 3000 ms. A failure while parsing, starting
     * the dialog or scheduling reports a video error to the page; failures inside the delayed task
     * happen later and are not caught here.
     */
    @Override
    public void pullVideoWithDialog(int flag, final String jsonInfo) {
        if (flag == 1) {
            if (!DeviceUtils.isBlank(jsonInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonInfo);
                    final SplashConfig splashConfig = new SplashConfig();
                    splashConfig.jsonToObject(jsonObject);

                    if (!DeviceUtils.isBlank(jsonInfo)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", splashConfig);
                        intent.setClass(this, PullVideoDialog.class);
                        startActivity(intent);
                    }

                    handler.scheduleDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coEvent.showVideoAdWithType(splashConfig.adConfig.adType, splashConfig.adConfig.adCode, null);
                        }
                    }, splashConfig.adConfig.time * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                    onVideoAdError();
                }
            }
        } else if (flag == 2) {
            if (!DeviceUtils.isBlank(jsonInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonInfo);
                    final AdDetailInfo detailInfo = new AdDetailInfo();
                    detailInfo.jsonToObject(jsonObject);

                    if (!DeviceUtils.isBlank(jsonInfo)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", detailInfo);
                        intent.setClass(this, PullVideoDialog2.class);
                        startActivity(intent);
                    }

                    handler.scheduleDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coEvent.showVideoAdWithType(detailInfo.adConfig.adType, detailInfo.adConfig.adCode, null);
                        }
                    }, detailInfo.adConfig.time * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                    onVideoAdError();
                }
            }
        }
    }

    /**
     * A multi-select fills the array from ClipData in order; a non-null data string then replaces
     * it with a one-element array. For example, three picked files with no data string yield three
     * URIs. Anything but RESULT_OK yields null. The callback is cleared afterwards so the next
     * request can be stored.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Accepts any MIME type despite the chooser title; CATEGORY_OPENABLE limits results to content
     * that can be opened as a stream. All four chooser entry points share this, with
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    /**
     * The branch follows the same toolbar test initContentView used for the layout. With a
     * toolbar, hidden buttons become INVISIBLE so the title keeps its place, and pull-to-refresh
     * stays off. Without one, hidden buttons become GONE, and the status-bar settings and
     * pull-to-refresh apply. Any exception is logged and skips the remaining steps.
     */
    public void updatePageState(final PageConfig model) {
        if (model == null) return;
        try {
            if (model.getToolbar() != null) {
                if (DeviceUtils.isBlank(model.getToolbar().getToolbarBgColor())) {
                    toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    // Color.parseColor accepts forms such as "#RRGGBB" and throws
                    // IllegalArgumentException on others; the catch below then leaves the title,
                    // status bar and buttons unstyled.
                    toolbarRl.setBackgroundColor(Color.parseColor(model.getToolbar().getToolbarBgColor()));
                }

                if (!DeviceUtils.isBlank(model.getToolbar().getTitle())) {
                    titleTv.setText(model.getToolbar().getTitle());
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setVisibility(View.GONE);
                }

                // The status bar follows the toolbar color, with the same fallback test as the
                // background above.
                if (DeviceUtils.isBlank(model.getToolbar().getToolbarBgColor())) {
                    DeviceUtils.setStatusBar(this, false, "#ee4235", false);
                } else {
                    DeviceUtils.setStatusBar(this, false, model.getToolbar().getToolbarBgColor(), false);
                }


                if (model.getButtonInfo() != null) {
                    if (model.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.INVISIBLE);
                    }

                    if (model.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.INVISIBLE);
                    }

                    if (model.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.INVISIBLE);
                    }

                    if (swipeRefreshLayout != null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {
                if (model.getStatusbar() != null) {
                    if (model.getStatusbar().isPenetrable()) {
                        // A see-through status bar lets content draw beneath it, so the toolbar is
                        // pushed down by the notch height when a notch is present, otherwise by
                        // the status bar height.
                        DeviceUtils.setStatusBar(this, true, null, model.getStatusbar().isDark());

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                        if (AdSdkHelper.hasNotchOn(this)) {
                            layoutParams.topMargin = AdSdkHelper.getNotchHeightOf(this);
                        } else {
                            layoutParams.topMargin = AdSdkHelper.getStatusBarHeightOf(this);
                        }
                        toolbarRl.setLayoutParams(layoutParams);
                    } else {
                        // A non-see-through status bar keeps its current color unless one is
                        // given, and the toolbar margin is reset to 0 to undo any earlier
                        // push-down.
                        if (!DeviceUtils.isBlank(model.getStatusbar().getStatusbarColor()))
                            DeviceUtils.setStatusBar(this, false, model.getStatusbar().getStatusbarColor(), false);

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                        layoutParams.topMargin = 0;
                        toolbarRl.setLayoutParams(layoutParams);
                    }
                }

                if (model.getButtonInfo() != null) {
                    if (model.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.GONE);
                    }

                    if (model.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.GONE);
                    }

                    if (model.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.GONE);
                    }

                    if (swipeRefreshLayout != null) {
                        // 是否有下拉刷新
                        if (model.getButtonInfo().hasPullToRefresh()) {
                            // Refreshing is handed to page script rather than reloaded natively;
                            // the spinner is cleared by onPageFinished.
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                                }
                            });
                        } else {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These three video callbacks only forward the event into the page through VideoAdJsBridge.
     */
    @Override
    public void rewardVideoCloseCallback() {
        VideoAdJsBridge.notifyRewardClose(webView);
    }

    @Override
    public void onVideoAdError() {
        VideoAdJsBridge.notifyVideoError(webView);
    }

    @Override
    public void onVideoAdClose(String flag) {
        VideoAdJsBridge.notifyVideoClose(webView, flag);
    }


    /**
     * activity生命周期
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the bridges and scheduler are built before initLayout, which registers
        // the bridges; initModel runs before the layout choice; and a blank URL finishes before
        // any view exists, so onDestroy then finds webView null.
        super.onCreate(savedInstanceState);

        // 初始化各种属性
        context = this;

        event = new JsBridge(this);
        coEvent = new WebModuleJsBridge(this);
        handler = new ad.guide.init.TaskScheduler();

        // 获取传递传来的数据
        initModel(savedInstanceState);

        // 如果url相关的信息未空则结束activity
        if (DeviceUtils.isBlank(fromUrl)) {
            finish();
            return;
        }

        // 进入的动画
        initEnterAnim();

        // 初始化内容视图
        initContentView();

        // 初始化布局
        initLayout();

        // 设置样式
        updatePageState(model);


        // finish() only schedules closing, so the receivers and listeners below are still
        // registered in this call and are released in onDestroy.
        if (savedInstanceState != null) {
            if (AdSdkManager.getInstance().getToken() == null) {
                finish();
            }
        }

        // 初始化广播
        initReceiver();

        // 设置消息的监听
        registerMessageListener();

        // 加载URL
        loadUrl();
    }

    @Override
    public void onResume() {
        // The first onShow() comes from onQfqReady; after that it is sent on every resume, and
        // never before the page has reported ready.
        super.onResume();
        if (webView != null) {
            webView.onResume();
            if (pageReady) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    @Override
    public void onDestroy() {
        // 如果webView正常，将webView销毁
        if (webView != null) {
            // The web view is detached from its parent and script is turned off before destroy, so
            // no bridge calls arrive during teardown. Receivers are unregistered only if
            // initReceiver created them.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }

        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareResultReceiver);
        }
        if (wallpaperReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wallpaperReceiver);
        }

        if (!hasFinished) {
            // 取消消息的监听
            removeListener();
        }

        super.onDestroy();
    }

    /**
     * 拦截back事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only applies when button info exists. With the intercept flag, every back key goes to
        // the page's onBack() before history is checked; otherwise history is used, then the
        // activity closes. Other keys, and all keys without button info, fall through to default
        // handling.
        if (model != null && model.getButtonInfo() != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && model.getButtonInfo().isHasInterceptBackBtn()) {
                webView.loadUrl("javascript:onBack()");
                return true;
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finishAction();
                    initExitAnim();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * android系统返回事件
     */
    @Override
    public void onBackPressed() {
        // Does not call super: the activity closes through finishAction whatever the web history
        // holds.
        finishAction();
    }


    /**
     * Can be called more than once: script is disabled and listeners removed only on the first
     * call, but finish() runs every time.
     */
    private void finishAction() {
        if (!hasFinished) {
            hasFinished = true;
            webView.getSettings().setJavaScriptEnabled(false);
            removeListener();
        }
        finish();
    }

    /**
     * 注册js监听事件
     */
    private void registerMessageListener() {
        // For example, a result "ok" makes the page run QFQ.onDialogButtonClick('ok', fromUrl).
        // Both keys are made from the URL digest, and removeListener rebuilds them the same way.
        if (!DeviceUtils.isBlank(fromUrl)) {
            mNotificationName = RequestSigner.md5(fromUrl);
            // 弹窗按钮点击的回调
            ad.guide.init.SensorsTracker.getInstance().register(mNotificationName, new ad.guide.init.SensorsTracker.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick('" + result + "','" + fromUrl + "')");
                }
            });

            // 监听切入后台的事件
            ad.guide.init.SensorsTracker.getInstance().register("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new ad.guide.init.SensorsTracker.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    /**
     * 移除注册的事件
     */
    private void removeListener() {
        // 关闭弹层
        ad.guide.init.SensorsTracker.getInstance().scheduleUpdate("notification_popwindow_finish" + mNotificationName, null);
        // A popup-finish event keyed by the notification name has already been posted above.
        // Unregistering happens only when registerMessageListener could have registered, meaning a
        // name exists and the URL is not blank.
        if (mNotificationName != null && !DeviceUtils.isBlank(fromUrl)) {
            ad.guide.init.SensorsTracker.getInstance().unregister(mNotificationName);
            ad.guide.init.SensorsTracker.getInstance().unregister("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    /**
     * Only the first ready signal calls onShow() on the UI thread; later calls do nothing. Setting
     * pageReady lets onResume repeat onShow afterwards.
     */
    @Override
    public void onQfqReady() {
        if (!pageReady) {
            pageReady = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onShow()");
                }
            });
        }
    }

}
