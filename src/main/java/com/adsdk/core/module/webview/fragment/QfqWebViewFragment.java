/*
 * Hosts a web page in a fragment and links it to native code through two JavaScript interfaces,
 * three local broadcast receivers and two named message callbacks. onCreate decodes the page
 * config and address. onCreateView then builds the bridges and the scheduler, wires the views and
 * web clients, applies the config to the toolbar, registers receivers and callbacks, and loads the
 * page once the current user is known or fetching it has failed. The page reports readiness
 * through onQfqReady, which gates the onShow calls and the web view's resume and pause.
 * File-chooser and app-running results return through onActivityResult, and onDestroy removes the
 * receivers and callbacks.
 */
package com.adsdk.core.module.webview.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import com.adsdk.core.R;
import com.adsdk.core.module.rewardvideo.dialog.PullVideoDialog2;
import com.adsdk.core.module.rewardvideo.dialog.PullVideoDialog;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdDetailInfo;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdParams;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.SplashConfig;
import sdk.ad.core.data.model.UserProfile;
import sdk.ad.core.data.model.PageConfig;
import com.ads.sdk.module.widget.NetworkErrorView;
import com.ads.sdk.module.widget.RefreshWebView;
import app.client.main.module.receiver.web.WebViewCallback;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ui.loading.drawable.LoadingDrawable;

import adsdk.main.common.core.UserService;
import adsdk.main.common.core.AdManager;
import app.ads.init.AdSdkManager;
import ad.reward.helper.AdSdkHelper;
import app.webview.module.callback.WebModuleListener;
import app.jsbridge.WebModuleJsBridge;
import app.jsbridge.JsBridge;
import app.device.DeviceUtils;
import app.device.RequestSigner;
import app.device.UsageAccessHelper;
import app.device.ToastUtils;
import app.device.UrlConfig;
import ad.guide.init.VideoAdJsBridge;
import ad.guide.init.TaskScheduler;
import ad.guide.init.SensorsTracker;
import app.ads.callback.WebHost;

/**
 * webView容器
 */

@SensorsDataFragmentTitle(title = "QfqWebViewFragment")
public class QfqWebViewFragment extends Fragment implements WebModuleListener, WebHost {


    /**
     * MMKV key under which the last page address is stored; getDefaultUrl reads it back when no
     * page config is present.
     */
    private static final String FROM_URL = "FROM_URL";

    /**
     * Host activity, set in onAttach by casting the context, so the fragment can only be attached
     * to an Activity.
     */
    private Activity context;
    /**
     * Page config decoded from JSON; null means none was supplied, and loadPage then falls back to
     * getDefaultUrl instead of fromUrl.
     */
    private PageConfig model;
    /**
     * Address loaded when a config is present; its MD5 also names the message callbacks in
     * registerMessageListener.
     */
    private String fromUrl;

    private RelativeLayout toolbarRl;
    private RefreshWebView webView;
    private ImageView backIv;
    private ImageView closeIv;
    private TextView titleTv;
    private ImageView refreshIv;

    private JsBridge event;  //前端页面直接调取的安卓的接口
    /**
     * Exposed to the page as "QFQ"; it must exist before initLayout runs, because initJsEvent adds
     * it to the web view there.
     */
    private WebModuleJsBridge coEvent;

    private ImageView loadingIv;
    private LoadingDrawable animationDrawable;
    /**
     * Runs delayed work: hiding the loading spinner after 5 s and starting video ads after the
     * dialog delay in pullVideoWithDialog.
     */
    private TaskScheduler handler;

    private SwipeRefreshLayout swipeRefreshLayout;

    // 标识当前页面是否可用
    private boolean pageReady = false;

    // 标识当前页面调用onShow的次数
    private int onShowCount = 0;

    /**
     * Last Referer header seen on an intercepted request; overridden navigations resend it as
     * "referer".
     */
    private String mReffer;
    /**
     * Makes loadPage run once; reloadPage clears it so a new address can load.
     */
    private boolean hasLoadPage;

    public QfqWebViewFragment() {
    }

    private WebViewCallback.DownloadReceiver downloadReceiver;
    private WebViewCallback.WxShareResultReceiver wxShareResultReceiver;
    private WebViewCallback.WallpaperReceiver wallpaperReceiver;

    /**
     * Pending chooser callback for the older single-file API; it is cleared after a value is
     * delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending chooser callback for the multi-file API; onActivityResultAboveL delivers to it and
     * clears it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that onActivityResult uses to recognise the image chooser result.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Ad parameters from the last checkIsAppRunning call, kept so the check can run again when
     * request code 0x11 returns.
     */
    private AdParams runningInfo;


    /**
     * Inflates without a parent, so the fragment manager attaches the returned root itself.
     */
    private View initContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.qfq_fragment_broswer, null);
        return view;
    }

    /**
     * Finds the views, wires the buttons, picks which WebViewClient to install, adds a
     * file-chooser chrome client and registers the JS interfaces, so event and coEvent must
     * already be built.
     */
    private void initLayout(View view) {

        toolbarRl = view.findViewById(R.id.toolbar_rl);

        webView = view.findViewById(R.id.tbsWebview);
        backIv = view.findViewById(R.id.back_iv);
        closeIv = view.findViewById(R.id.close_iv);
        titleTv = view.findViewById(R.id.title_tv);
        refreshIv = view.findViewById(R.id.refresh_iv);
        loadingIv = view.findViewById(R.id.loadingIv);

        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts off; updatePageState turns it on only when the config asks for
        // it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false); // 禁止下拉刷新


        // register error panel and add reload button
        webView.errorPanel = (NetworkErrorView) view.findViewById(R.id.netErrorView);
        webView.errorPanel.reloadButton = (Button) view.findViewById(R.id.reloadPageBtn);
        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        refreshIv.setOnClickListener(rightBtnAction());
        webView.errorPanel.reloadButton.setOnClickListener(netErrorReloadAction());

        // Stays true unless the reflective client below is installed; the X5 client is then
        // skipped.
        boolean enableWebClientCb = true;

        // API 25及以下且满足机型条件时，通过反射为内部系统WebView设置WebViewClient
        if (DeviceUtils.getSdkVersion() <= Build.VERSION_CODES.N_MR1 && DeviceUtils.isVivoRom()) {
            enableWebClientCb = false;
            try {
                // Reads the private field "g" of the web view class. If the field is missing or is
                // not a WebView, the exception resets the flag and the X5 client is used.
                Field f = webView.getClass().getDeclaredField("g");
                f.setAccessible(true);
                ((WebView) f.get(webView)).setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Web addresses are reloaded in the outer web view with the saved referer,
                        // if any. Other schemes go to an external app.
                        if (url.startsWith("http") || url.startsWith("https")) {
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            if (!TextUtils.isEmpty(mReffer)) {
                                extraHeaders.put("referer", mReffer);
                                webView.loadUrl(url, extraHeaders);
                            } else {
                                webView.loadUrl(url, extraHeaders);
                            }
                        } else {
                            // Resolves the intent before starting it; if no activity can handle
                            // it, only a toast is shown. Either way true is returned so the web
                            // view does not try the scheme itself.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                            if (componentName == null) {
                                ToastUtils.showShort(context, "应用未安装");
                            } else {
                                // Starts the target in a new task so it does not join this
                                // activity's task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                startActivity(intent);
                            }
                            return true;
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Hides the spinner and stops any refresh animation when the page
                        // finishes.
                        setLoadingDisplay(View.GONE);
                        // 取消刷新
                        swipeRefreshLayout.setRefreshing(false);
                        super.onPageFinished(view, url);
                    }
                });
            } catch (Exception e) {
                enableWebClientCb = true;
            }
        }

        if (enableWebClientCb) {
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                // 加载页面的服务器出现错误时（如404）调用。
                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    String url = request.getUrl().toString();
                    // Only main-frame failures replace the page with the error panel; failed
                    // sub-resources are ignored.
                    if (request.isForMainFrame()) {
                        webView.showErrorPage(context, error.getErrorCode(), url);
                    }
                }

                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void onReceivedHttpError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onPageStarted(com.tencent.smtt.sdk.WebView view, String s, Bitmap bitmap) {
                    // Shows the spinner, which also queues its own hide, and clears any error
                    // panel left by an earlier failure.
                    setLoadingDisplay(View.VISIBLE);
                    webView.errorPanel.setVisibility(View.GONE);
                    super.onPageStarted(view, s, bitmap);
                }

                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView view, String s) {
                    setLoadingDisplay(View.GONE);
                    // 取消刷新
                    swipeRefreshLayout.setRefreshing(false);
                    super.onPageFinished(view, s);
                }

                @Override

                public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
                    if (AdSdkManager.getInstance().appInfo != null && AdSdkManager.getInstance().appInfo.isShowCloseButton()) {// 测试模式下放行证书错误
                        handler.proceed();
                    } else {
                        super.onReceivedSslError(view, handler, error);
                    }

                }

                @Override
                @Nullable
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                    request.getUrl().toString();

                    // Records the Referer of every intercepted request, main frame or not, so
                    // later overridden navigations can resend it. The request itself is passed on
                    // unchanged.
                    Map<String, String> header = request.getRequestHeaders();
                    if (header.containsKey("Referer")) {
                        mReffer = header.get("Referer");
                    }
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {

                    // Same scheme split as the reflective client, but the load goes to the view
                    // that raised the callback.
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                        if (componentName == null) {
                            ToastUtils.showShort(context, "应用未安装");
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent);
                        }
                        return true;
                    }
                    // Web addresses are always loaded by hand and true is returned, so the
                    // extra-header map is applied; the map is empty when no referer is known.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    if (!TextUtils.isEmpty(mReffer)) {
                        extraHeaders.put("referer", mReffer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // The older error callback has no main-frame flag, so it shows the error panel
                    // for every failure it reports.
                    webView.showErrorPage(context, errorCode, failingUrl);
                }
            });
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }
        });

        initJsEvent();

    }


    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        };
    }

    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing finishes the whole host activity, not just this fragment.
                context.finish();
            }
        };
    }

    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the refresh icon once while the page reloads.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(animation);
                webView.reload();
            }
        };
    }

    /**
     * VISIBLE creates the drawable on first use, starts it and queues a hide 5000 ms later; any
     * other value stops the animation. A GONE call before any VISIBLE finds no drawable, and the
     * resulting exception is caught and only printed.
     */
    private void setLoadingDisplay(int visibility) {
        try {
            loadingIv.setVisibility(visibility);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                if (null == animationDrawable) {
                    animationDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }

                loadingIv.setImageDrawable(animationDrawable);
                animationDrawable.start();
                handler.scheduleDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The hide is posted to the activity's UI thread because it changes views.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                            }
                        });

                    }
                }, 5000L);
            } else {
                animationDrawable.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // 初始化参数
    private void initModel(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over arguments and uses the same keys written in
        // onSaveInstanceState. With no saved state, the arguments bundle must be present.
        Bundle args = getArguments();
        String pageconfigString = "";
        if (savedInstanceState != null) {
            pageconfigString = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            pageconfigString = args.getString("ext_webView_pageconfig");
            fromUrl = args.getString("ext_webView_from_url");
        }

        // Persisting the address lets getDefaultUrl reopen it later when no config is available.
        if(!DeviceUtils.isBlank(fromUrl)){
            MMKV.defaultMMKV().encode(FROM_URL, fromUrl);
        }


        // A blank config leaves model null, which changes what loadPage loads.
        if (!DeviceUtils.isBlank(pageconfigString)) {
            Gson gson = new Gson();
            model = gson.fromJson(pageconfigString, PageConfig.class);
        }
    }

    // 使用jsbridge与web前端交互
    public void initJsEvent() {
        // The page calls native code through these two global names, so renaming them breaks the
        // page script.
        webView.addJavascriptInterface(coEvent, "QFQ");
        webView.addJavascriptInterface(event, "QFQ2019");
    }

    private void updatePageToolbarState() {
    }

    public void setCusStatusBar() {
        if (model != null && model.getStatusbar() != null) {
            // Only runs when the config carries status-bar settings; its dark flag is passed
            // through.
            DeviceUtils.setStatusBar(getActivity(), true, null, model.getStatusbar().isDark());
        }

    }

    /**
     * A null config changes nothing. Otherwise the toolbar is pushed below the notch or status
     * bar, and the refresh button and pull-to-refresh follow the button settings. For example,
     * with a 24 px status bar and no notch, topMargin becomes 24. Any exception is printed and the
     * rest of the update is skipped.
     */
    public void updatePageState(PageConfig pageConfig) {
        if (pageConfig != null) {
            try {
                setCusStatusBar();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                int topMargin;
                // 刘海屏使用刘海高度，否则使用状态栏高度
                if (AdSdkHelper.hasNotchOn(context)) {
                    topMargin = AdSdkHelper.getNotchHeightOf(context);
                } else {
                    topMargin = AdSdkHelper.getStatusBarHeightOf(context);
                }
                layoutParams.topMargin = topMargin;
                toolbarRl.setLayoutParams(layoutParams);
                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.GONE);
                    }
                    // Returning here keeps the refresh-button visibility already set but skips the
                    // pull-to-refresh setup.
                    if (swipeRefreshLayout == null) {
                        return;
                    }
                    if (pageConfig.getButtonInfo().hasPullToRefresh()) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // The gesture does not reload natively; it asks the page script to
                                // refresh, and the spinner stops at the next onPageFinished.
                                webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                            }
                        });
                    } else {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 本地接收广播的初始化
    private void initReceiver() {

        LocalBroadcastManager localBroadcastManager;

        WebViewCallback webViewCallback = new WebViewCallback(webView, event);
        downloadReceiver = webViewCallback.new DownloadReceiver();
        IntentFilter filterDownload = new IntentFilter();
        filterDownload.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.registerReceiver(downloadReceiver, filterDownload);

        wxShareResultReceiver = webViewCallback.new WxShareResultReceiver();
        IntentFilter filterWxShare = new IntentFilter();
        filterWxShare.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(context).registerReceiver(wxShareResultReceiver, filterWxShare);

        wallpaperReceiver = webViewCallback.new WallpaperReceiver();
        IntentFilter filterWallper = new IntentFilter();
        filterWallper.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(context).registerReceiver(wallpaperReceiver, filterWallper);

    }

    // 用于网页和客户端相互之间的消息通信
    private String mNotificationName;

    /**
     * Registers two callbacks under the hashed address and a prefixed form of it. One passes
     * dialog button results into the page, the other tells the page it went to the background.
     */
    private void registerMessageListener() {

        if (!DeviceUtils.isBlank(fromUrl)) {
            mNotificationName = RequestSigner.md5(fromUrl);

            SensorsTracker.getInstance().register(mNotificationName, new SensorsTracker.ResultCallback() {
                @Override
                public void onResult(String params) {
                    // Both values are escaped before being placed inside single quotes. For
                    // example, params it's becomes 'it\'s', so the quote cannot end the JS string
                    // early.
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick('" + escapeJs(params) + "','" + escapeJs(fromUrl) + "')");
                }
            });

            SensorsTracker.getInstance().register("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new SensorsTracker.ResultCallback() {
                @Override
                public void onResult(String params) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });

        }
    }

    // 转义后放入单引号包裹的JS字符串
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Unregisters both names only if they were registered, which needs a computed name and a
     * non-blank address.
     */
    private void removeListener() {
        if (mNotificationName != null && !DeviceUtils.isBlank(fromUrl)) {
            SensorsTracker.getInstance().unregister(mNotificationName);
            SensorsTracker.getInstance().unregister("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decodes the config before onCreateView, which needs model to set up the toolbar and to
        // choose the address.
        initModel(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        event = new JsBridge(this);
        coEvent = new WebModuleJsBridge(this);
        coEvent.setWebViewFragment(this);
        handler = new TaskScheduler();
        View view = initContentView(inflater);
        initLayout(view);
        updatePageState(model);
        if (savedInstanceState != null) {
            // 重建时token为空则关闭页面
            if (AdSdkManager.getInstance().getToken() == null) {
                context.finish();
            }
        }

        initReceiver();
        registerMessageListener();
        loadUrl();
        return view;
    }

    /**
     * Waits for the current user only when none is cached. Success and failure both end in
     * loadPage, so a failed fetch does not leave a blank screen.
     */
    private void loadUrl() {
        if(AdManager.getInstance().getUser() == null) {
            AdManager.getInstance().fetchUser(new UserService.ResultCallback<UserProfile>() {
                @Override
                public void onSuccess(UserProfile data, String msg) {
                    loadPage();
                }

                @Override
                public void onError(String msg) {
                    // The page loads without the user too, so a failed fetch leaves no blank screen.
                    loadPage();
                }
            });
            return;
        }
        loadPage();
    }

    /**
     * Loads at most once until reloadPage resets the guard. Without a config it loads the stored
     * or default address; with one it loads fromUrl.
     */
    private void loadPage() {
        if(hasLoadPage){
            return;
        }
        if(model == null){
            String loadUrl = getDefaultUrl();
            webView.loadUrl(loadUrl);
        }else {
            webView.loadUrl(fromUrl);
        }
        hasLoadPage = true;
    }

    /**
     * Prefers the last persisted address, then the test reload address when appInfo reports the
     * close button, then the regular reload address.
     */
    private String getDefaultUrl(){
        String reloadUrl = MMKV.defaultMMKV().decodeString(FROM_URL);
        if (!DeviceUtils.isBlank(reloadUrl)) {
            return reloadUrl;
        }
        String loadUrl = UrlConfig.reloadUrl;
        if (AdSdkManager.getInstance().appInfo != null && AdSdkManager.getInstance().appInfo.isShowCloseButton()) {
            loadUrl = UrlConfig.reloadTestUrl;
        }
        return loadUrl;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting means a non-Activity context throws ClassCastException on attach.
        this.context = (Activity) context;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause reach the web view only after the page has reported ready.
        if(pageReady && webView!=null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(pageReady && webView!=null) {
            webView.onPause();
        }
    }

    @Override
    public void onQfqReady() {
        if (!pageReady) {
            pageReady = true;
            if (onShowCount > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:onShow()");
                    }
                });
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        removeListener();
        if (context != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            if (downloadReceiver != null) {
                localBroadcastManager.unregisterReceiver(downloadReceiver);
            }
            if (wxShareResultReceiver != null) {
                localBroadcastManager.unregisterReceiver(wxShareResultReceiver);
            }
            if (wallpaperReceiver != null) {
                localBroadcastManager.unregisterReceiver(wallpaperReceiver);
            }
        }
        super.onDestroy();
    }

    // 重建时由initModel读回
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the config as JSON, or null when absent, so initModel can rebuild model after
        // recreation.
        outState.putString("ext_webView_pageconfig", model == null ? null : new Gson().toJson(model));
        outState.putString("ext_webView_from_url", fromUrl);
    }

    public void webOnShow() {
        // Counted even before the page is ready, so onQfqReady knows whether to replay onShow.
        onShowCount++;
        if (webView != null && pageReady && onShowCount > 0) {
            webView.loadUrl("javascript:onShow()");
        }
    }

    public void webOnHide() {
        if (webView != null) {
            // Sent whenever a web view exists, without waiting for page readiness.
            webView.loadUrl("javascript:QFQ.onHide()");
        }
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return this.swipeRefreshLayout;
    }

    @Override
    public void updatePageState(String openType) {
    }

    public com.tencent.smtt.sdk.WebView getWebView() {
        return webView;
    }

    @Override
    public void callbackAction(String callbackJs, int tag) {
        // Builds a call with the tag as a quoted string; callbackJs "cb" with tag 3 gives
        // javascript:cb('3'). It runs on the UI thread because callers may be on other threads.
        final String jsUrl = "javascript:" + callbackJs + "('" + tag + "')";
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(jsUrl);
            }
        });
    }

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
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Chooser results go to the multi-file callback when one is pending, otherwise to the
        // legacy one. Request code 0x11 reruns the app-running check with the saved parameters.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Only the legacy path uses this value; it is null on cancel or when no intent comes
            // back.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }else if(requestCode == 0x11){
            checkIsAppRunning(runningInfo);
        }
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Started from the fragment, so the result comes back to this fragment's onActivityResult;
        // only openable image content is offered.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onVideoAdClose(String callbackFun) {
        // Video ad events are forwarded to VideoAdJsBridge, which receives this web view to notify
        // the page.
        VideoAdJsBridge.notifyVideoClose(webView, callbackFun);
    }

    @Override
    public void rewardVideoCloseCallback() {
        VideoAdJsBridge.notifyRewardClose(webView);
    }

    @Override
    public void onVideoAdError() {
        VideoAdJsBridge.notifyVideoError(webView);
    }

    /**
     * 刷新当前的webView 页面，修改当前页面的url
     **/
    public void reloadPage(String url, String config) {
        // Both the address and the config must be non-empty. A config that decodes to null, such
        // as the JSON text null, also shows the toast and leaves the page as it is. On success the
        // show count and load guard are reset and the new address is persisted before loading;
        // pageReady keeps its value.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(config)) {
            Gson gson = new Gson();
            model = gson.fromJson(config, PageConfig.class);
            if (model == null) {
                Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
                return;
            }
            onShowCount = 0;
            fromUrl = url;
            MMKV.defaultMMKV().encode(FROM_URL, fromUrl);
            hasLoadPage = false;
            loadPage();
        } else {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        // Returns null rather than this fragment.
        return null;
    }

    @Override
    public Activity getCurrentActivity() {
        return context;
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return context;
    }

    public void checkIsAppRunning(AdParams adParams) {
        // Saves the parameters so onActivityResult can repeat the check with request code 0x11.
        runningInfo = adParams;
        UsageAccessHelper.checkAppRunning(adParams,this);
    }

    @Override
    public void pullVideoWithDialog(int formType, String jsonParams) {
        if(formType == 1){
            if (!DeviceUtils.isBlank(jsonParams)) {
                try {
                    JSONObject json = new JSONObject(jsonParams);
                    final SplashConfig splashConfig = new SplashConfig();
                    splashConfig.jsonToObject(json);
                    if (!DeviceUtils.isBlank(jsonParams)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", splashConfig);
                        intent.setClass(getActivity(), PullVideoDialog.class);
                        startActivity(intent);
                    }

                    handler.scheduleDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the scheduler after the delay. Exceptions thrown here are
                            // outside the try block above, so onVideoAdError does not report them.
                            coEvent.showVideoAdWithType(splashConfig.adConfig.adType, splashConfig.adConfig.adCode, null);
                        }
                    }, splashConfig.adConfig.time*1000);

                } catch (Exception e) {
                    e.printStackTrace();
                    onVideoAdError();
                }
            }
        }else if(formType == 2){
            if (!DeviceUtils.isBlank(jsonParams)) {
                try {
                    JSONObject json = new JSONObject(jsonParams);
                    final AdDetailInfo detailInfo = new AdDetailInfo();
                    detailInfo.jsonToObject(json);
                    if (!DeviceUtils.isBlank(jsonParams)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", detailInfo);
                        intent.setClass(getActivity(), PullVideoDialog2.class);
                        startActivity(intent);
                    }

                    // The delayed start for the second dialog mirrors the first form type, using
                    // the delay from AdDetailInfo.
                    handler.scheduleDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coEvent.showVideoAdWithType(detailInfo.adConfig.adType, detailInfo.adConfig.adCode, null);
                        }
                    }, detailInfo.adConfig.time*1000);

                } catch (Exception e) {
                    e.printStackTrace();
                    onVideoAdError();
                }
            }
        }
    }
}
