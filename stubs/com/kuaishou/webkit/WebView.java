// Stands in for the web view of the web-view SDK (com.kuaishou.webkit), which no registry serves.
// It is a frame holding the system android.webkit.WebView, which does the work: each call goes to
// the system web view, and the system web view's client calls come back to this view's
// WebViewClient and WebChromeClient with this SDK's types.
package com.kuaishou.webkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Map;

public class WebView extends FrameLayout {

    /** Told once the page as it was when the callback was posted has been drawn. */
    public abstract static class VisualStateCallback {
        public abstract void onComplete(long requestId);
    }

    private final android.webkit.WebView system;
    private WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        system = new android.webkit.WebView(context);
        addView(system, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The system web view doing the work. */
    public android.webkit.WebView getSystemWebView() {
        return system;
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(system.getSettings());
        }
        return settings;
    }

    public void loadUrl(String url) {
        system.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        system.loadUrl(url, additionalHttpHeaders);
    }

    public void postUrl(String url, byte[] postData) {
        system.postUrl(url, postData);
    }

    public void loadData(String data, String mimeType, String encoding) {
        system.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        system.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        system.evaluateJavascript(script, resultCallback == null ? null : resultCallback::onReceiveValue);
    }

    public void addJavascriptInterface(Object object, String name) {
        system.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        system.removeJavascriptInterface(name);
    }

    public String getUrl() {
        return system.getUrl();
    }

    public String getOriginalUrl() {
        return system.getOriginalUrl();
    }

    public String getTitle() {
        return system.getTitle();
    }

    public int getProgress() {
        return system.getProgress();
    }

    public Bitmap getFavicon() {
        return system.getFavicon();
    }

    public int getContentHeight() {
        return system.getContentHeight();
    }

    public boolean canGoBack() {
        return system.canGoBack();
    }

    public void goBack() {
        system.goBack();
    }

    public boolean canGoForward() {
        return system.canGoForward();
    }

    public void goForward() {
        system.goForward();
    }

    public boolean canGoBackOrForward(int steps) {
        return system.canGoBackOrForward(steps);
    }

    public void goBackOrForward(int steps) {
        system.goBackOrForward(steps);
    }

    public void reload() {
        system.reload();
    }

    public void stopLoading() {
        system.stopLoading();
    }

    public void clearHistory() {
        system.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        system.clearCache(includeDiskFiles);
    }

    public void clearFormData() {
        system.clearFormData();
    }

    public void onPause() {
        system.onPause();
    }

    public void onResume() {
        system.onResume();
    }

    public void pauseTimers() {
        system.pauseTimers();
    }

    public void resumeTimers() {
        system.resumeTimers();
    }

    public void destroy() {
        removeView(system);
        system.destroy();
    }

    public void postVisualStateCallback(long requestId, VisualStateCallback callback) {
        system.postVisualStateCallback(requestId, new android.webkit.WebView.VisualStateCallback() {
            @Override
            public void onComplete(long id) {
                callback.onComplete(id);
            }
        });
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
        system.setWebViewClient(client == null ? new android.webkit.WebViewClient() : new SystemClient(this, client));
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
        system.setWebChromeClient(client == null ? null : new SystemChromeClient(this, client));
    }

    // ---- the system web view's calls, passed on with this SDK's types ----

    static WebResourceRequest request(android.webkit.WebResourceRequest request) {
        return request == null ? null : new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }

            @Override
            public boolean isRedirect() {
                return request.isRedirect();
            }

            @Override
            public boolean hasGesture() {
                return request.hasGesture();
            }

            @Override
            public String getMethod() {
                return request.getMethod();
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return request.getRequestHeaders();
            }
        };
    }

    static WebResourceResponse response(android.webkit.WebResourceResponse response) {
        return response == null ? null : new WebResourceResponse(response.getMimeType(), response.getEncoding(),
                response.getStatusCode(), response.getReasonPhrase(), response.getResponseHeaders(), response.getData());
    }

    private static final class SystemClient extends android.webkit.WebViewClient {
        private final WebView view;
        private final WebViewClient client;

        SystemClient(WebView view, WebViewClient client) {
            this.view = view;
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView v, android.webkit.WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request(request));
        }

        @Override
        public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView v, String url) {
            client.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(android.webkit.WebView v, String url) {
            client.onLoadResource(view, url);
        }

        @Override
        public void onPageCommitVisible(android.webkit.WebView v, String url) {
            client.onPageCommitVisible(view, url);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView v, String url) {
            WebResourceResponse response = client.shouldInterceptRequest(view, url);
            return response == null ? null : response.toSystem();
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView v,
                android.webkit.WebResourceRequest request) {
            WebResourceResponse response = client.shouldInterceptRequest(view, request(request));
            return response == null ? null : response.toSystem();
        }

        @Override
        public void onTooManyRedirects(android.webkit.WebView v, Message cancelMsg, Message continueMsg) {
            client.onTooManyRedirects(view, cancelMsg, continueMsg);
        }

        @Override
        public void onReceivedError(android.webkit.WebView v, int errorCode, String description, String failingUrl) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(android.webkit.WebView v, android.webkit.WebResourceRequest request,
                android.webkit.WebResourceError error) {
            client.onReceivedError(view, request(request), new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return error.getErrorCode();
                }

                @Override
                public CharSequence getDescription() {
                    return error.getDescription();
                }
            });
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView v, android.webkit.WebResourceRequest request,
                android.webkit.WebResourceResponse errorResponse) {
            client.onReceivedHttpError(view, request(request), response(errorResponse));
        }

        @Override
        public void onFormResubmission(android.webkit.WebView v, Message dontResend, Message resend) {
            client.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void doUpdateVisitedHistory(android.webkit.WebView v, String url, boolean isReload) {
            client.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView v, android.webkit.SslErrorHandler handler, SslError error) {
            client.onReceivedSslError(view, new SslErrorHandler(handler), error);
        }

        @Override
        public void onReceivedClientCertRequest(android.webkit.WebView v, android.webkit.ClientCertRequest request) {
            client.onReceivedClientCertRequest(view, new ClientCertRequest() {
                @Override
                public String[] getKeyTypes() {
                    return request.getKeyTypes();
                }

                @Override
                public Principal[] getPrincipals() {
                    return request.getPrincipals();
                }

                @Override
                public String getHost() {
                    return request.getHost();
                }

                @Override
                public int getPort() {
                    return request.getPort();
                }

                @Override
                public void proceed(PrivateKey privateKey, X509Certificate[] chain) {
                    request.proceed(privateKey, chain);
                }

                @Override
                public void ignore() {
                    request.ignore();
                }

                @Override
                public void cancel() {
                    request.cancel();
                }
            });
        }

        @Override
        public void onReceivedHttpAuthRequest(android.webkit.WebView v, android.webkit.HttpAuthHandler handler,
                String host, String realm) {
            client.onReceivedHttpAuthRequest(view, new HttpAuthHandler(handler), host, realm);
        }

        @Override
        public boolean shouldOverrideKeyEvent(android.webkit.WebView v, KeyEvent event) {
            return client.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onUnhandledKeyEvent(android.webkit.WebView v, KeyEvent event) {
            client.onUnhandledKeyEvent(view, event);
        }

        @Override
        public void onScaleChanged(android.webkit.WebView v, float oldScale, float newScale) {
            client.onScaleChanged(view, oldScale, newScale);
        }

        @Override
        public void onReceivedLoginRequest(android.webkit.WebView v, String realm, String account, String args) {
            client.onReceivedLoginRequest(view, realm, account, args);
        }

        @Override
        public boolean onRenderProcessGone(android.webkit.WebView v, android.webkit.RenderProcessGoneDetail detail) {
            return client.onRenderProcessGone(view, new RenderProcessGoneDetail() {
                @Override
                public boolean didCrash() {
                    return detail.didCrash();
                }

                @Override
                public int rendererPriorityAtExit() {
                    return detail.rendererPriorityAtExit();
                }
            });
        }

        @Override
        public void onSafeBrowsingHit(android.webkit.WebView v, android.webkit.WebResourceRequest request,
                int threatType, android.webkit.SafeBrowsingResponse callback) {
            client.onSafeBrowsingHit(view, request(request), threatType, new SafeBrowsingResponse() {
                @Override
                public void showInterstitial(boolean allowReporting) {
                    callback.showInterstitial(allowReporting);
                }

                @Override
                public void proceed(boolean report) {
                    callback.proceed(report);
                }

                @Override
                public void backToSafety(boolean report) {
                    callback.backToSafety(report);
                }
            });
        }
    }

    private static final class SystemChromeClient extends android.webkit.WebChromeClient {
        private final WebView view;
        private final WebChromeClient client;

        SystemChromeClient(WebView view, WebChromeClient client) {
            this.view = view;
            this.client = client;
        }

        @Override
        public void onProgressChanged(android.webkit.WebView v, int newProgress) {
            client.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView v, String title) {
            client.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(android.webkit.WebView v, Bitmap icon) {
            client.onReceivedIcon(view, icon);
        }

        @Override
        public void onShowCustomView(android.view.View customView, CustomViewCallback callback) {
            client.onShowCustomView(customView, callback::onCustomViewHidden);
        }

        @Override
        public void onHideCustomView() {
            client.onHideCustomView();
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView v, String url, String message, android.webkit.JsResult result) {
            return client.onJsAlert(view, url, message, new JsResult(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView v, String url, String message, android.webkit.JsResult result) {
            return client.onJsConfirm(view, url, message, new JsResult(result));
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView v, String url, String message, String defaultValue,
                android.webkit.JsPromptResult result) {
            return client.onJsPrompt(view, url, message, defaultValue, new JsPromptResult(result));
        }

        @Override
        public boolean onJsBeforeUnload(android.webkit.WebView v, String url, String message, android.webkit.JsResult result) {
            return client.onJsBeforeUnload(view, url, message, new JsResult(result));
        }

        private static PermissionRequest permission(android.webkit.PermissionRequest request) {
            return new PermissionRequest() {
                @Override
                public Uri getOrigin() {
                    return request.getOrigin();
                }

                @Override
                public String[] getResources() {
                    return request.getResources();
                }

                @Override
                public void grant(String[] resources) {
                    request.grant(resources);
                }

                @Override
                public void deny() {
                    request.deny();
                }
            };
        }

        @Override
        public void onPermissionRequest(android.webkit.PermissionRequest request) {
            client.onPermissionRequest(permission(request));
        }

        @Override
        public void onPermissionRequestCanceled(android.webkit.PermissionRequest request) {
            client.onPermissionRequestCanceled(permission(request));
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView v, android.webkit.ValueCallback<Uri[]> filePathCallback,
                android.webkit.WebChromeClient.FileChooserParams params) {
            return client.onShowFileChooser(view, filePathCallback::onReceiveValue, new WebChromeClient.FileChooserParams() {
                @Override
                public int getMode() {
                    return params.getMode();
                }

                @Override
                public String[] getAcceptTypes() {
                    return params.getAcceptTypes();
                }

                @Override
                public boolean isCaptureEnabled() {
                    return params.isCaptureEnabled();
                }

                @Override
                public CharSequence getTitle() {
                    return params.getTitle();
                }

                @Override
                public String getFilenameHint() {
                    return params.getFilenameHint();
                }

                @Override
                public Intent createIntent() {
                    return params.createIntent();
                }
            });
        }
    }
}
