/*
 * Shows a web page in an in-app browser whose status bar, toolbar and buttons are styled from a
 * JSON page config. onCreate reads the config JSON and start URL from saved state on recreation,
 * or else from the launching intent. It parses the config with Gson, applies it through
 * updatePageState, then loads the URL, and onSaveInstanceState writes both values back under the
 * same keys. The web client keeps the last Referer header it sees and adds it to later http
 * navigations, hands other schemes to external apps, and shows an error view on load failures,
 * while the chrome client drives the progress bar and title.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import com.adsdk.core.R;
import sdk.ad.core.data.model.PageConfig;
import com.adsdk.core.module.rewardvideo.popup.BaseOrientationActivity;
import com.ads.sdk.module.widget.CustomWebView;

import app.device.DeviceUtils;
import app.device.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ExtWebActivity extends BaseOrientationActivity {

    /**
     * Set to the activity in the instance initializer, so the anonymous listeners and clients can
     * pass it without qualifying this.
     */
    private Context context;
    private RelativeLayout toolbarRl;
    private ImageView backIv;
    private ImageView closeIv;
    private TextView titleTv;
    private ImageView refreshIv;
    private CustomWebView tbsWb;
    private ProgressBar tbsPgrs;
    /**
     * Stays null when no config JSON is given, and updatePageState then leaves the layout defaults
     * in place.
     */
    private PageConfig model;
    private String fromUrl;
    /**
     * Written by shouldInterceptRequest and read by shouldOverrideUrlLoading, so a Referer seen on
     * an earlier request is carried into the next navigation.
     */
    private String mReffer;

    {
        context = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEnterAnim();
        setContentView(R.layout.qfq_activity_ext_web);
        // Default status bar colour, which updatePageState replaces only when the config supplies
        // a non-blank colour.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.qfq_colorSdkBg), 0);

        // Must run before updatePageState and loadUrl, because both use the views and the web
        // client set up here.
        initLayout();
        String configJson;
        // Saved state is read first, so a recreated activity reloads the URL and config it last
        // saved rather than the intent's.
        if (savedInstanceState != null) {
            configJson = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            configJson = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }
        // A blank or missing JSON string skips parsing and leaves model null.
        if (!DeviceUtils.isBlank(configJson)) {
            model = new Gson().fromJson(configJson, PageConfig.class);
        }

        updatePageState(model);
        tbsWb.loadUrl(fromUrl);
    }

    // 重建时由initModel读回
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The model is serialized back to JSON so onCreate can parse it the same way whether it
        // comes from the intent or from saved state.
        outState.putString("ext_webView_pageconfig", model == null ? null : new Gson().toJson(model));
        outState.putString("ext_webView_from_url", fromUrl);
    }

    private void initEnterAnim() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    private void initLayout() {
        tbsWb = findViewById(R.id.tbsWebview);
        backIv = findViewById(R.id.back_iv);
        closeIv = findViewById(R.id.close_iv);
        titleTv = findViewById(R.id.title_tv);
        tbsPgrs = findViewById(R.id.tbsProgress);
        refreshIv = findViewById(R.id.refresh_iv);
        toolbarRl = findViewById(R.id.toolbar_rl);


        // The WebView's error view comes from the layout, and its reload button reloads the
        // current page.
        tbsWb.errorView = findViewById(R.id.netErrorView);
        tbsWb.errorView.reloadButton.setOnClickListener(netErrorReloadAction());
        refreshIv.setOnClickListener(rightBtnAction());
        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());

        tbsWb.setWebViewClient(new WebViewClient(){

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Records the Referer header when present, then returns the default result so the
                // request itself loads normally.
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey("Referer")) {
                    mReffer = headers.get("Referer");
                }
                return super.shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error page, so a failed image or script inside
                // a loaded page does not replace it.
                if (request.isForMainFrame()) {
                    tbsWb.showErrorPage(context, error.getErrorCode(), request.getUrl().toString());
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                tbsWb.showErrorPage(context, errorCode, failingUrl);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Each new page shows the progress bar and hides any earlier error view, so a
                // reload clears the error once loading starts.
                tbsPgrs.setVisibility(View.VISIBLE);
                tbsWb.errorView.setVisibility(View.GONE);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                tbsPgrs.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true below means the WebView never loads the URL by itself: http and
                // https URLs are reloaded here with extra headers, and every other scheme is
                // offered to another app.
                if (url.startsWith("http") || url.startsWith("https")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(mReffer)) {
                        // The header map stays empty until a Referer has been seen, so the first
                        // navigations go out with no added header.
                        extraHeaders.put("referer", mReffer);
                        webView.loadUrl(url, extraHeaders);
                    }else{
                        webView.loadUrl(url, extraHeaders);
                    }
                } else {
                    // Non-web schemes are handed to another app if one can open them
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector makes the intent resolve only by action,
                    // category and data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    final PackageManager packageManager = getPackageManager();
                    // When no app can open the URL, nothing happens and the current page stays
                    // shown.
                    if (intent.resolveActivity(packageManager) != null) {
                        // NEW_TASK lets the external app open in its own task from this activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                return true;
            }
        });
        tbsWb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The value runs from 0 to 100 and sets the bar directly.
                tbsPgrs.setProgress(i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The page title replaces the toolbar title, including one set from the config.
                titleTv.setText(s);
            }
        });
    }

    /**
     * Applies the page config to the status bar, toolbar and buttons.
     */
    public void updatePageState(PageConfig pageConfig) {
        // Color.parseColor throws on an unparseable colour string, and the catch then skips every
        // later step, so a bad status bar colour also stops the toolbar and button settings.
        if (pageConfig != null) {
            try {
                if (pageConfig.getStatusbar() != null) {
                    if (!DeviceUtils.isBlank(pageConfig.getStatusbar().getStatusbarColor())) {
                        StatusBarUtil.setStatusBarColor(this, Color.parseColor(pageConfig.getStatusbar().getStatusbarColor()), 0);
                    }
                }
                if (pageConfig.getToolbar() != null) {
                    /**
                     * @description 顶部工具栏背景色
                     */
                    if (DeviceUtils.isBlank(pageConfig.getToolbar().getToolbarBgColor())) {
                        // A blank toolbar colour falls back to the same SDK background colour used
                        // for the status bar.
                        toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                    } else {
                        toolbarRl.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                    }
                    /**
                     * @description 顶部工具栏标题
                     */
                    if (!DeviceUtils.isBlank(pageConfig.getToolbar().getTitle())) {
                        // A blank title leaves the title view as the layout defines it until the
                        // page reports its own title.
                        titleTv.setText(pageConfig.getToolbar().getTitle());
                        titleTv.setVisibility(View.VISIBLE);
                    }
                }

                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the button's space in the toolbar, so hiding it does not
                        // shift the other views.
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
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tbsWb.reload();
            }
        };
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The refresh icon spins once as feedback while the page reloads.
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate));
                tbsWb.reload();
            }
        };
    }

    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Back first steps through the WebView history and leaves the activity only from
                // the first page.
                if (tbsWb.canGoBack()) {
                    tbsWb.goBack();
                } else {
                    finish();
                    initExitAnim();
                }
            }
        };
    }

    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close leaves at once, whatever the history, and without the exit animation that
                // the back button plays.
                finish();
            }
        };
    }

}
