/*
 * Shows a web page in an activity, set up by a PageConfig that arrives in the launching intent as
 * JSON or as a parcelable and is kept across recreation. onCreate reads the config and start URL,
 * inflates one of two layouts depending on whether a toolbar is configured, wires the WebView
 * clients and two JavaScript bridges, registers local broadcast receivers and message listeners
 * keyed by a hash of the start URL, then loads the URL. Interface callbacks let other code replace
 * the page config, mark the page ready, run named callbacks and show a dialog followed by a
 * delayed video ad; each answer goes back to the page as a javascript: URL. finishAction and
 * onDestroy share the hasFinished flag so listener removal runs once.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import android.annotation.TargetApi;
import android.os.Build;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.adsdk.core.R;
import com.adsdk.core.module.rewardvideo.dialog.PullVideoDialog;
import com.adsdk.core.module.rewardvideo.dialog.PullVideoDialog2;
import com.adsdk.core.module.rewardvideo.popup.BaseOrientationActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdDetailInfo;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdParams;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.SplashConfig;
import sdk.ad.core.data.model.WebPageConfig;
import sdk.ad.core.data.model.PageConfig;
import com.ads.sdk.module.widget.NetworkErrorView;
import com.ads.sdk.module.widget.RefreshWebView;
import app.client.main.module.receiver.web.WebViewCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ui.loading.drawable.LoadingDrawable;

import ad.reward.helper.AdSdkHelper;
import app.webview.module.callback.WebModuleListener;
import app.jsbridge.WebModuleJsBridge;
import app.jsbridge.JsBridge;
import app.device.DeviceUtils;
import app.device.ActionRouter;
import app.device.RequestSigner;
import app.device.UsageAccessHelper;
import app.device.JsonUtils;
import app.device.ToastUtils;
import ad.guide.init.TaskScheduler;
import ad.guide.init.SensorsTracker;
import ad.guide.init.VideoAdJsBridge;
import app.ads.init.AdSdkManager;
import app.ads.callback.WebHost;

/**
 * The activity implements both callback interfaces itself, so the two bridges built with this in
 * onCreate call straight back into it.
 */
public class WebBrowserActivity extends BaseOrientationActivity implements WebModuleListener, WebHost {
    /**
     * Custom WebView that carries its own error panel and can be coupled to the swipe refresh
     * layout; every page action in this class goes through it.
     */
    private RefreshWebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout toolbarRl;
    private ImageView backIv;
    private ImageView closeIv;
    private TextView titleTv;
    private ImageView refreshIv;
    private ImageView loadingIv;

    /**
     * Set once by the first onQfqReady call; from then on every onResume sends onShow() to the
     * page again.
     */
    private boolean pageReady = false;

    /**
     * Bridge exposed to the page as QFQ2019; also handed to the broadcast receiver callbacks in
     * initReceiver.
     */
    private JsBridge event;
    private WebViewCallback.DownloadReceiver downloadReceiver;
    private WebViewCallback.WallpaperReceiver wallpaperReceiver;
    private WebViewCallback.WxShareResultReceiver wxShareResultReceiver;

    /**
     * Runs the delayed tasks: hiding the loading image after 5 seconds and starting a video ad
     * after a dialog.
     */
    private TaskScheduler handler;

    /**
     * Builds a fixed config for a plain page: a back button only, no close or refresh button, no
     * pull to refresh, a fixed status bar colour, and an empty title when the given one is blank.
     */
    public static void startActivity(Activity activity, WebPageConfig config) {
        Intent intent = new Intent();
        WebPageConfig.Builder builder = new WebPageConfig.Builder();
        builder.title(JsonUtils.isBlank(config.getTitle()) ? "" : config.getTitle()).url(config
                .getUrl())
                .orientation(1)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor("#ee4235");
        // Both extras are needed: initModel turns the parcelable into the page config, and
        // onCreate finishes at once if the from-URL extra is blank.
        intent.putExtra("ext_webView_model", builder.build());
        intent.putExtra("ext_webView_from_url", config.getUrl());

        intent.setClass(activity, WebBrowserActivity.class);
        activity.startActivity(intent);
    }

    // js转到java的消息监听id
    private String mNotificationName;

    /**
     * Same object as this, kept for listeners that need a Context.
     */
    private Context context;
    private LoadingDrawable animationDrawable;
    /**
     * Current page config; null when none was supplied, and replaced whenever the page sends a new
     * config through updatePageState(String).
     */
    private PageConfig model;
    /**
     * Last Referer header seen in an intercepted request, reused when the WebView client reloads a
     * navigated URL.
     */
    private String mReffer;
    /**
     * Start URL; it is loaded by loadUrl and its MD5 names the message channels in
     * registerMessageListener.
     */
    private String fromUrl;
    /**
     * Guards finishAction so JavaScript is disabled and listeners are removed only once, and tells
     * onDestroy whether removal still has to happen.
     */
    private boolean hasFinished = false;

    /**
     * The order matters: the model must exist before initContentView picks a layout, and the views
     * must be found by initLayout before updatePageState styles them and before receivers and the
     * URL load use the WebView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        event = new JsBridge(this);
        coEvent=new WebModuleJsBridge(this);
        handler = new TaskScheduler();
        initModel(savedInstanceState);

        // Without a start URL there is nothing to show, so the activity closes before any view is
        // inflated.
        if (DeviceUtils.isBlank(fromUrl)) {
            finish();
            return;
        }

        initEnterAnim();
        initContentView();
        initLayout();
        updatePageState(model);

        // On recreation a null token from AdSdkManager is read as the process having been
        // restarted, and the activity is finished.
        if (savedInstanceState != null) {
            String token = AdSdkManager.getInstance().getToken();
            if (token == null) {
                //app已经被杀,重启到这里立刻finish掉
                finish();
            }
        }

        // 注册广播接收器
        initReceiver();
        // 注册js消息监听
        registerMessageListener();

        loadUrl();
    }

    /**
     * Saved state wins over the intent. From the intent, a JSON string is preferred and the
     * parcelable is only converted when no JSON extra is present.
     */
    private void initModel(@Nullable Bundle savedInstanceState) {
        String model_str = null;
        if (savedInstanceState != null) {
            model_str = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            model_str = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
            if (model_str == null) {
                // This is the path taken for pages opened through the static startActivity, which
                // only puts the parcelable.
                model_str = ActionRouter.toPageConfigJson(getIntent().getParcelableExtra("ext_webView_model"));
            }
        }
        // A blank string leaves model null, which selects the layout without a toolbar and makes
        // updatePageState return early.
        if (!DeviceUtils.isBlank(model_str)) {
            model = new Gson().fromJson(model_str, PageConfig.class);
        }
    }


    // 重建时由initModel读回
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The model is saved as JSON, so on restore initModel reads it back through the JSON key
        // and never through the parcelable.
        outState.putString("ext_webView_pageconfig", model == null ? null : new Gson().toJson(model));
        outState.putString("ext_webView_from_url", fromUrl);
    }

    /**
     * Applies a config to the views in two modes: with a toolbar object it colours the toolbar and
     * status bar and sets title and buttons; without one it uses the status bar settings and
     * places the toolbar below the status bar or notch. Returns at once on null.
     */
    public void updatePageState(PageConfig pageConfig) {
        if (pageConfig == null) {
            return;
        }

        // Any failure, for example Color.parseColor throwing on a malformed colour string, is
        // caught and printed, and the settings after it are left unapplied.
        try {
            //设置title和它的位置
            if (pageConfig.getToolbar() != null) {
                if (DeviceUtils.isBlank(pageConfig.getToolbar().getToolbarBgColor())) {
                    toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    // The colour string must be in a form Color.parseColor accepts, such as a hex
                    // string starting with '#'.
                    toolbarRl.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                }

                if (!DeviceUtils.isBlank(pageConfig.getToolbar().getTitle())) {
                    titleTv.setText(pageConfig.getToolbar().getTitle());
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setVisibility(View.GONE);
                }

                // When no toolbar colour is given, the status bar falls back to the same fixed
                // colour used by startActivity.
                if (DeviceUtils.isBlank(pageConfig.getToolbar().getToolbarBgColor())) {
                    DeviceUtils.setStatusBar(this, false, "#ee4235", false);
                } else {
                    DeviceUtils.setStatusBar(this, false, pageConfig.getToolbar().getToolbarBgColor(), false);
                }

                //设置按钮
                if (pageConfig.getButtonInfo() != null) {
                    // In toolbar mode hidden buttons are INVISIBLE, so they keep their layout
                    // space; the no-toolbar branch below uses GONE instead.
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.INVISIBLE);
                    }
                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.INVISIBLE);
                    }
                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.INVISIBLE);
                    }

                    // In toolbar mode pull to refresh is always off, whatever hasPullToRefresh
                    // says.
                    if (swipeRefreshLayout != null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {

                // toolbar 为空时，设置statusbar
                if (pageConfig.getStatusbar() != null) {
                    // A penetrable status bar lets content draw under it, so the toolbar is pushed
                    // down by the notch height when a notch exists, otherwise by the status bar
                    // height.
                    if (pageConfig.getStatusbar().isPenetrable()) {
                        DeviceUtils.setStatusBar(this, true, null, pageConfig.getStatusbar().isDark());
                        // The cast assumes the toolbar's parent in the layout is a FrameLayout.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) toolbarRl
                                .getLayoutParams();
                        if (AdSdkHelper.hasNotchOn(this)) {
                            lp.topMargin = AdSdkHelper.getNotchHeightOf(this);
                        } else {
                            lp.topMargin = AdSdkHelper.getStatusBarHeightOf(this);
                        }
                        toolbarRl.setLayoutParams(lp);
                    } else {
                        // A blank colour leaves the status bar as it is; the toolbar margin is
                        // still reset to 0 so it sits at the top.
                        if (!DeviceUtils.isBlank(pageConfig.getStatusbar().getStatusbarColor())) {
                            DeviceUtils.setStatusBar(this, false, pageConfig.getStatusbar().getStatusbarColor(), false);
                        }
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) toolbarRl
                                .getLayoutParams();
                        lp.topMargin = 0;
                        toolbarRl.setLayoutParams(lp);
                    }
                }

                //设置按钮
                if (pageConfig.getButtonInfo() != null) {
                    // Unlike the toolbar branch, hidden buttons here are GONE and free their
                    // space.
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.GONE);
                    }
                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.GONE);
                    }
                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.GONE);
                    }

                    if (swipeRefreshLayout != null) {
                        // Only this branch can enable pull to refresh; the page handles the
                        // refresh itself and onPageFinished stops the spinner.
                        if (pageConfig.getButtonInfo().hasPullToRefresh()) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(
                                    new SwipeRefreshLayout.OnRefreshListener() {
                                        @Override
                                        public void onRefresh() {
                                            // Asks the page to refresh through its QFQ object
                                            // instead of reloading the WebView.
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
     * Parses the JSON on the calling thread and replaces model right away, so the back button and
     * key logic use the new config even before the views are updated on the UI thread.
     */
    @Override
    public void updatePageState(final String page_config) {
        if (DeviceUtils.isBlank(page_config)) {
            return;
        }
        model = new Gson().fromJson(page_config, PageConfig.class);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePageState(model);
            }
        });
    }


    /**
     * Disabling JavaScript first stops the page from calling the bridges while the activity is
     * closing; finish() runs on every call, while the cleanup only runs the first time.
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
     * Sets the enter transition for this activity's opening.
     */
    private void initEnterAnim() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    /**
     * 初始化页面布局
     */
    private void initContentView() {
        // Must run after initModel: a config with a toolbar object gets the second layout, and
        // anything else, including a null model, gets the first.
        if (model != null && model.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2_x5);
        } else {
            setContentView(R.layout.qfq_activity_broswer_x5);
        }

    }

    /**
     * Needs setContentView to have run, since every view is looked up by id. Both layouts must
     * contain all of these ids, because each one is used without a null check except the swipe
     * layout inside updatePageState.
     */
    private void initLayout() {
        toolbarRl = (RelativeLayout) findViewById(R.id.toolbar_rl);
        webView = (RefreshWebView) findViewById(R.id.tbsWebview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // Pull to refresh starts disabled; only updatePageState can turn it on.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);

        backIv = (ImageView) findViewById(R.id.back_iv);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        refreshIv = (ImageView) findViewById(R.id.refresh_iv);
        loadingIv = (ImageView) findViewById(R.id.loadingIv);

        // The error panel is found in the activity layout and attached to the WebView so
        // showErrorPage and its reload button can use it.
        webView.errorPanel = (NetworkErrorView) findViewById(R.id.netErrorView);

        // 返回（软件层级）
        backIv.setOnClickListener(backBtnAction());

        // 关闭（软件层级）
        closeIv.setOnClickListener(closeBtnAction());

        // 刷新
        refreshIv.setOnClickListener(rightBtnAction());


        //网络错误 重新加载
        webView.errorPanel.reloadButton.setOnClickListener(netErrorReloadAction());

        // 添加webViewClient
        webView.setWebViewClient(new WebViewClient() {
            // Hides the loading image and ends any pull-to-refresh spinner once the page has
            // loaded.
            @Override
            public void onPageFinished(WebView webView, String s) {
                setLoadingDisplay(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                // A new load hides any error panel left from a previous failure.
                setLoadingDisplay(View.VISIBLE);
                webView.errorPanel.setVisibility(View.GONE);
                super.onPageStarted(view, s, bitmap);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed sub-resources such as images are ignored; only a failed main document
                // replaces the page with the error panel.
                if (request.isForMainFrame()) {
                    webView.showErrorPage(context, error.getErrorCode(), request.getUrl().toString());
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            /**
             * 拦截所有的网络请求
             */
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Records the Referer of each request for use in shouldOverrideUrlLoading, then
                // returns the default response so nothing is actually intercepted.
                String url = request.getUrl().toString();
                Map<String, String> map = request.getRequestHeaders();
                if (map.containsKey("Referer")) {
                    mReffer = map.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            // Every navigation is handled here and true is returned, so the WebView never follows
            // a link by itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                //处理特殊协议
                if (!s.startsWith("http") && !s.startsWith("https")) {
                    // URLs that do not start with http, such as app schemes, are handed to the
                    // system as a VIEW intent.
                    Uri uri = Uri.parse(s);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // When no installed app can handle the URI, a short toast is shown and the
                    // navigation is still consumed.
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        ToastUtils.showShort(WebBrowserActivity.this, "应用未安装");
                    } else {
                        // The target app is started in its own task, resetting that task if
                        // needed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }
                // Both branches load through the same map; when no Referer has been recorded yet
                // the map is empty, so no referer header is sent.
                Map<String, String> headers = new HashMap<>();
                if (!TextUtils.isEmpty(mReffer)) {
                    headers.put("referer", mReffer);
                    webView.loadUrl(s, headers);
                } else {
                    webView.loadUrl(s, headers);
                }
                return true;
            }

            // Older error callback without request details, so it shows the error page for every
            // reported failure.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.showErrorPage(context, errorCode, failingUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }


            // Callback for older WebViews with a single result URI; it is stored until
            // onActivityResult delivers it.
            @Override
            public void openFileChooser(ValueCallback<Uri> vc, String acceptType, String capture) {
                uploadMessage = vc;
                openImageChooserActivity();
            }

            // Returning true means this activity handles the chooser and must call
            // filePathCallback later, which onActivityResultAboveL does.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });

        // 初始化Js事件列表
        initJsEvent();
    }

    /**
     * With a null model the button does nothing. Otherwise it goes back in history when possible;
     * with no history it either hands the back action to the page or closes with the exit
     * animation.
     */
    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model != null) {
                    if (model.getButtonInfo() != null) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            // When the config intercepts back, the page's onBack() decides what
                            // happens and the activity stays open.
                            if (model.getButtonInfo().isHasInterceptBackBtn()) {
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
            }
        };
    }

    /**
     * These three video callbacks only pass the event on to the page through VideoAdJsBridge.
     */
    @Override
    public void onVideoAdClose(String instanceId) {
        VideoAdJsBridge.notifyVideoClose(webView,instanceId);
    }

    @Override
    public void onVideoAdError() {
        VideoAdJsBridge.notifyVideoError(webView);
    }

    @Override
    public void rewardVideoCloseCallback() {
        VideoAdJsBridge.notifyRewardClose(webView);
    }


    /**
     * Closes regardless of history, with the exit animation.
     */
    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAction();
                initExitAnim();
            }
        };
    }

    /**
     * Spins the refresh icon once and reloads the current page.
     */
    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate));
                webView.reload();
            }
        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        };
    }


    /**
     * Showing the image starts the animated drawable, creating it lazily on first use, and
     * schedules an automatic hide after 5 seconds so a stalled load cannot keep it visible; hiding
     * stops the animation. Errors are caught and printed.
     */
    private void setLoadingDisplay(int display) {
        try {
            loadingIv.setVisibility(display);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                if (animationDrawable == null) {
                    animationDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }

                loadingIv.setImageDrawable(animationDrawable);
                animationDrawable.start();

                // Each show schedules its own hide: 5 * 1000 = 5000 ms. The task goes through
                // runOnUiThread because it changes a view.
                handler.scheduleDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                            }
                        });
                    }
                }, 5 * 1000);
            } else {
                animationDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only one of these two callbacks is set per chooser request; each is cleared after its result
     * is delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code shared by openImageChooserActivity and onActivityResult to recognise the
     * chooser result.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Turns the chooser result into the array form the newer callback expects; a cancel, failure
     * or empty intent delivers null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    // Multiple selection arrives as ClipData, giving one URI per item.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI replaces any ClipData result, so a result with both yields an
                // array of one.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered exactly once and then dropped, so a later chooser starts fresh.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Opens the system chooser limited to openable image content; the result comes back through
     * onActivityResult with FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Routes the chooser result to whichever callback is pending, the array one taking precedence,
     * and repeats the app-running check when request code 17 returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // No pending callback means the result is not meant for the page and is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Single-URI result for the older callback: null unless RESULT_OK with an intent.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            // Uses the info stored by the last checkIsAppRunning call.
            checkIsAppRunning(runningInfo);
        }
    }

    /**
     * Reached when onKeyDown does not consume the back key, such as when model or its button info
     * is null; it closes at once without going back in history or playing the exit animation.
     */
    @Override
    public void onBackPressed() {
        finishAction();
    }

    /**
     * Back key order when a config with button info exists: page interception first, then WebView
     * history, then closing with the exit animation. Any other key, or a missing config, falls to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (model != null) {
            if (model.getButtonInfo() != null) {
                if (keyCode == KeyEvent.KEYCODE_BACK && model.getButtonInfo().isHasInterceptBackBtn()) {
                    webView.loadUrl("javascript:onBack()");
                    return true;
                } else {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finishAction();
                        initExitAnim();
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page sees coEvent as QFQ and event as QFQ2019; the javascript: URLs in this class call
     * methods on both names.
     */
    public void initJsEvent() {
        // 初始化QFQ.js事件
        webView.addJavascriptInterface(coEvent, "QFQ");
        // 初始化QFQ2019.js事件
        webView.addJavascriptInterface(event, "QFQ2019");
    }

    /**
     * Only the first call counts: it marks the page ready and sends onShow() on the UI thread, and
     * later showings are handled by onResume.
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

    /**
     * Kept so the result for request code 17 can repeat the check with the same info.
     */
    private AdParams runningInfo;

    /**
     * Stores the info before checking so onActivityResult can re-run the same check later.
     */
    public void checkIsAppRunning(AdParams info) {
        runningInfo = info;
        UsageAccessHelper.checkAppRunning(info, this);
    }

    /**
     * Channel names are derived from the start URL, so two pages with the same URL share names.
     * Results are pushed into the page as JavaScript calls.
     */
    private void registerMessageListener() {
        if (!DeviceUtils.isBlank(fromUrl)) {
            // The MD5 of fromUrl is the base channel name; the background channel adds a fixed
            // prefix to it.
            mNotificationName = RequestSigner.md5(fromUrl);
            SensorsTracker.getInstance().register(mNotificationName, new SensorsTracker.ResultCallback() {
                @Override
                public void onResult(final String result) {
                    // The result and fromUrl are put into single-quoted JavaScript string
                    // arguments without escaping, so a quote in either would break the call.
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick('" + result + "','" + fromUrl + "')");
                }
            });
            SensorsTracker.getInstance().register("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new SensorsTracker.ResultCallback() {
                @Override
                public void onResult(final String result) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    /**
     * Sends the finish notification for this page, then unregisters both channels registered by
     * registerMessageListener when they were set up.
     */
    private void removeListener() {

        SensorsTracker.getInstance().scheduleUpdate("notification_popwindow_finish" + mNotificationName, null);

        if (mNotificationName != null && !DeviceUtils.isBlank(fromUrl)) {
            SensorsTracker.getInstance().unregister(mNotificationName);
            SensorsTracker.getInstance().unregister("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    /**
     * Loads the start URL without extra headers.
     */
    private void loadUrl() {
        webView.loadUrl(fromUrl);
    }

    /**
     * Resumes the WebView and, once the page has reported ready, tells it again that it is
     * showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            if (pageReady) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    /**
     * All three receivers share one WebViewCallback bound to this WebView and bridge, and are
     * registered with the local broadcast manager so onDestroy can unregister them there.
     */
    private void initReceiver() {
        WebViewCallback callback = new WebViewCallback(webView, event);
        downloadReceiver = callback.new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);

        wxShareResultReceiver = callback.new WxShareResultReceiver();
        IntentFilter filterWxShareReceive = new IntentFilter();
        filterWxShareReceive.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareResultReceiver, filterWxShareReceive);

        wallpaperReceiver = callback.new WallpaperReceiver();
        IntentFilter filterwallpaperReceiver = new IntentFilter();
        filterwallpaperReceiver.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(wallpaperReceiver, filterwallpaperReceiver);
    }

    /**
     * Tears down in order: detach and destroy the WebView, unregister the three receivers, then
     * remove listeners only when finishAction has not already done so.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent before destroy() so it is no longer attached
            // to the view tree.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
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


        // Closing by other paths, such as the system destroying the activity, still removes the
        // listeners.
        if (!hasFinished) {
            removeListener();
        }
        super.onDestroy();
    }

    /**
     * Getters for the WebView and swipe layout.
     */
    public WebView getWebView() {
        return webView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Calls a named page function with the status as a string; for method onPay and status 1 the
     * script is javascript:onPay('1'). Loading is posted to the UI thread because the WebView must
     * be used there.
     */
    @Override
    public void callbackAction(String method, int status) {
        final String script = "javascript:" + method + "('" + status + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(script);
            }
        });
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public Fragment getCurrentFragment() {
        return null;
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return this;
    }

    /**
     * Bridge exposed to the page as QFQ; also used to start video ads after a dialog.
     */
    private WebModuleJsBridge coEvent;

    /**
     * Type 1 parses the JSON into a SplashConfig and opens PullVideoDialog; type 2 parses it into
     * AdDetailInfo and opens PullVideoDialog2. Either way the video ad is started after
     * adConfig.time seconds. A blank config or any other type does nothing.
     */
    @Override
    public void pullVideoWithDialog(final int type, final String dialogConfig) {

        if (type == 1) {
            if (!DeviceUtils.isBlank(dialogConfig)) {
                try {
                    // A JSON error or missing field lands in the catch, which reports a video
                    // error to the page.
                    JSONObject jsonObject = new JSONObject(dialogConfig);
                    final SplashConfig splashConfig = new SplashConfig();
                    splashConfig.jsonToObject(jsonObject);

                    if (!DeviceUtils.isBlank(dialogConfig)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", splashConfig);
                        intent.setClass(this, PullVideoDialog.class);
                        startActivity(intent);
                    }

                    // The delay is in seconds: a time of 3 waits 3 * 1000 = 3000 ms before
                    // showVideoAdWithType runs, while the dialog is shown.
                    handler.scheduleDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coEvent.showVideoAdWithType(splashConfig.adConfig.adType, splashConfig.adConfig.adCode, null);
                        }
                    }, splashConfig.adConfig.time * 1000);

                } catch (Exception e) {
                    // A failure before the delayed task is scheduled means no ad runs, and the
                    // page is told through onVideoAdError.
                    e.printStackTrace();
                    onVideoAdError();
                }
            }
        } else if (type == 2) {
            // Same flow as type 1, with the AdDetailInfo model and the second dialog.
            if (!DeviceUtils.isBlank(dialogConfig)) {
                try {
                    JSONObject jsonObject = new JSONObject(dialogConfig);

                    final AdDetailInfo adDetailInfo = new AdDetailInfo();
                    adDetailInfo.jsonToObject(jsonObject);

                    if (!DeviceUtils.isBlank(dialogConfig)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", adDetailInfo);
                        intent.setClass(this, PullVideoDialog2.class);
                        startActivity(intent);
                    }

                    // The ad starts after adConfig.time seconds, for example 5 gives 5000 ms.
                    handler.scheduleDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coEvent.showVideoAdWithType(adDetailInfo.adConfig.adType, adDetailInfo.adConfig.adCode, null);
                        }
                    }, adDetailInfo.adConfig.time * 1000);

                } catch (Exception e) {
                    // Parse failures again reach the page as a video error.
                    e.printStackTrace();
                    onVideoAdError();
                }
            }
        }
    }
}
