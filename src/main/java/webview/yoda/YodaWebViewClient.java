/*
 * Page callback that ties a Yoda web view's load events to its fragment and page controller. Page
 * start may set the title from the URL. Page finish and errors update the fragment's error and
 * loading state, the title, timeout and progress, then notify the fragment's page listeners.
 * Release cancels a pending load subscription.
 */
package webview.yoda;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.yoda.profiling.YodaWebViewHelper;

import com.kuaishou.webkit.WebView;
import com.velbeno.gifshow.webview.api.WebViewFragment;
import com.velbeno.gifshow.webview.view.WebViewPageController;
import com.velbeno.gifshow.webview.yoda.YodaPageClient;
import com.velbeno.gifshow.webview.yoda.YodaPageState;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import java.util.Objects;

import util.StringUtils2;
import util.UriUtils;

import webutil.WebViewChecker;

public class YodaWebViewClient implements YodaPageClient.PageCallback {
    public final KwaiYodaWebViewFragment fragment;
    public final WebViewPageController controller;

    public YodaWebViewClient(KwaiYodaWebViewFragment fragment) {
        this.fragment = fragment;
        // The controller is fetched once here and used for all later events.
        this.controller = fragment.getPageController();
    }

    @Override
    public void onRelease() {
        KwaiYodaWebViewFragment fragment = this.fragment;
        YodaPageState yodaState = fragment.yodaWebView.getPageState();
        io.reactivex.disposables.Disposable disposable = yodaState.loadDisposable;
        // Disposing and then clearing the field makes a second release a no-op.
        if (disposable != null && !disposable.isDisposed()) {
            yodaState.loadDisposable.dispose();
            yodaState.loadDisposable = null;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        WebViewPageController controller2;
        Uri parsedUrl;
        String title;
        controller2 = this.controller;
        // Throws NullPointerException if the fragment had no controller.
        Objects.requireNonNull(controller2);

        // A hierarchical URL with a query such as title=Hello sets the title to Hello; empty,
        // unparsable or opaque URLs leave the title unchanged.
        if (!StringUtils2.isEmpty(url) && (parsedUrl = UriUtils.parse(url)) != null && parsedUrl.isHierarchical()) {
            title = UriUtils.getQueryParameter(parsedUrl, "title");
            if (!StringUtils2.isEmpty(title) && !WebViewChecker.isReleased(controller2.webView)) {
                controller2.titleBar.setTitle(title);
            }
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url, boolean success) {
        KwaiYodaWebViewFragment fragment = this.fragment;
        fragment.setErrorState(!success);
        this.fragment.hideLoadingView();
        WebViewPageController controller2 = this.controller;
        // A title is derived only after a successful load, on a live view, when the title is not
        // fixed.
        if (!controller2.titleFixed && !WebViewChecker.isReleased(webView) && success) {
            String decode = Uri.decode(webView.getTitle());
            String decode2 = Uri.decode(url);
            // A title that is just the URL, compared after decoding or ignoring case, is blanked
            // rather than shown; a title the helper finds containing the URL is left as it was.
            if (StringUtils2.equals(decode, decode2) || StringUtils2.equalsIgnoreCase(decode2, webView.getTitle())) {
                controller2.titleBar.setTitle("");
            } else if (!YodaWebViewHelper.isTitleContainUrl(url, webView.getTitle())) {
                controller2.titleBar.setTitle(webView.getTitle());
            }
        }
        // A still-pending timeout is cancelled here, and onLoadFailed runs only in that case.
        io.reactivex.disposables.Disposable disposable = controller2.timeoutDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            controller2.timeoutDisposable.dispose();
            controller2.timeoutDisposable = null;
            if (!success) {
                controller2.onLoadFailed();
            }
        }
        if (controller2.autoHideProgress && success && !controller2.isLoading()) {
            // INVISIBLE, so the progress view keeps its layout space.
            controller2.progressView.setVisibility(View.INVISIBLE);
        }
        // The fragment and then its listeners are told last, after the title and progress are
        // settled.
        this.fragment.onPageLoaded(success);

        for (WebViewFragment.PageListener pageListener : fragment.listeners) {
            pageListener.onPageFinished(webView, url, success);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        KwaiYodaWebViewFragment fragment = this.fragment;
        // This marks the error and stops the loading view before the fragment and listeners are
        // told.
        fragment.setErrorState(true);
        this.fragment.hideLoadingView();
        this.fragment.onPageLoaded(false);
        for (WebViewFragment.PageListener pageListener : fragment.listeners) {
            pageListener.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }
}
