// Stand-in for Tencent X5/TBS (com.tencent.smtt, a browser engine, not rebuilt): a FrameLayout
// holding a system android.webkit.WebView that does the loading. Its calls are handed on to that
// WebView, and the WebView's callbacks (page start and finish, errors, URL overrides, requests,
// progress, file chooser, downloads, scrolling) reach the clients set here with this view as the
// WebView argument.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

public class WebView extends FrameLayout {

    private final SystemWebView systemWebView;
    private WebSettings settings;

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systemWebView = new SystemWebView(getContext());
        addView(systemWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(systemWebView.getSettings());
        }
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        systemWebView.setWebViewClient(client == null ? new android.webkit.WebViewClient() : new ClientBridge(client));
    }

    public void setWebChromeClient(WebChromeClient client) {
        systemWebView.setWebChromeClient(client == null ? null : new ChromeBridge(client));
    }

    public void setDownloadListener(final DownloadListener listener) {
        if (listener == null) {
            systemWebView.setDownloadListener(null);
            return;
        }
        systemWebView.setDownloadListener(new android.webkit.DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                listener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
            }
        });
    }

    public void addJavascriptInterface(Object object, String name) {
        systemWebView.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        systemWebView.loadUrl(url, additionalHttpHeaders);
    }

    public void reload() {
        systemWebView.reload();
    }

    public boolean canGoBack() {
        return systemWebView.canGoBack();
    }

    public void goBack() {
        systemWebView.goBack();
    }

    public String getOriginalUrl() {
        return systemWebView.getOriginalUrl();
    }

    public void onResume() {
        systemWebView.onResume();
    }

    public void onPause() {
        systemWebView.onPause();
    }

    public void stopLoading() {
        systemWebView.stopLoading();
    }

    public void clearHistory() {
        systemWebView.clearHistory();
    }

    @SuppressWarnings("deprecation")
    public void clearView() {
        systemWebView.clearView();
    }

    public void destroy() {
        systemWebView.destroy();
    }

    /** The page scrolls inside the system WebView, so it answers for this view. */
    @Override
    public boolean canScrollVertically(int direction) {
        return systemWebView.canScrollVertically(direction);
    }

    /**
     * The system WebView, which scrolls the page; each of its scrolls is reported as this view's
     * onScrollChanged, which also reaches a listener set with setOnScrollChangeListener.
     */
    private final class SystemWebView extends android.webkit.WebView {
        SystemWebView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            WebView.this.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /** Hands the system WebView's load callbacks on to the X5-style client. */
    private final class ClientBridge extends android.webkit.WebViewClient {
        private final WebViewClient client;

        ClientBridge(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            client.onPageFinished(WebView.this, url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            client.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                    final android.webkit.WebResourceError error) {
            client.onReceivedError(WebView.this, new Request(request), new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return error.getErrorCode();
                }
            });
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                        android.webkit.WebResourceResponse errorResponse) {
            client.onReceivedHttpError(WebView.this, new Request(request), new Response(errorResponse));
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
                                       android.net.http.SslError error) {
            // The SslError given to the client is empty, so the client cannot read the
            // certificate, URL or error kind that the X5 interface offers; proceed and cancel
            // still reach the system handler.
            client.onReceivedSslError(WebView.this, new SslErrorHandler() {
                @Override
                public void proceed() {
                    handler.proceed();
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, new SslError() {
            });
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                         android.webkit.WebResourceRequest request) {
            // Only a Response made in this class is passed back; anything else becomes null and
            // the system WebView fetches the resource itself, whereas the X5 WebResourceResponse
            // is a class that a client can build itself.
            WebResourceResponse response = client.shouldInterceptRequest(WebView.this, new Request(request));
            return response instanceof Response ? ((Response) response).response : null;
        }
    }

    /** Hands the system WebView's browser-side callbacks on to the X5-style client. */
    private final class ChromeBridge extends android.webkit.WebChromeClient {
        private final WebChromeClient client;

        ChromeBridge(WebChromeClient client) {
            this.client = client;
        }

        /**
         * Only progress and the file chooser are handed on; the system WebView's defaults answer
         * the other browser-side callbacks, such as titles and JavaScript dialogs, which an X5
         * client can also receive.
         */
        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            client.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView,
                                         final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            // The client gets an empty FileChooserParams, so the accept types and capture mode of
            // the system parameters are lost, unlike X5, whose parameters expose them.
            return client.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] value) {
                    filePathCallback.onReceiveValue(value);
                }
            }, new WebChromeClient.FileChooserParams());
        }
    }

    private static final class Request implements WebResourceRequest {
        private final android.webkit.WebResourceRequest request;

        Request(android.webkit.WebResourceRequest request) {
            this.request = request;
        }

        @Override
        public Uri getUrl() {
            return request.getUrl();
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return request.getRequestHeaders();
        }

        @Override
        public boolean isForMainFrame() {
            return request.isForMainFrame();
        }
    }

    private static final class Response implements WebResourceResponse {
        private final android.webkit.WebResourceResponse response;

        Response(android.webkit.WebResourceResponse response) {
            this.response = response;
        }
    }
}
