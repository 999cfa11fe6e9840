package com.velbeno.gifshow.webview.yoda.view;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.kernel.loading.YodaLoadingView;
import com.velbeno.gifshow.webview.yoda.WebPageController;

import org.jetbrains.annotations.NotNull;

import webpage.DefaultStatusPage;
import yoda.ui.LoadingViewPresenter;

/**
 * Makes a web page fragment's controller: its loading cover (a loading view over the page's view)
 * and its status page. A fragment with other status pages makes its own factory.
 */
public class ControllerFactory {
    public final YodaBaseWebView mWebView;
    private final KwaiYodaWebViewFragment hostFragment;
    private WebPageController controller;

    public ControllerFactory(@NotNull KwaiYodaWebViewFragment fragment) {
        this.hostFragment = fragment;
        this.mWebView = fragment.getWebView();
    }

    public KwaiYodaWebViewFragment getHostFragment() {
        return hostFragment;
    }

    /** A loading cover laid over the page's view (when it can hold one). */
    public LoadingViewPresenter createLoadingPresenter(View hostView) {
        if (!(hostView instanceof ViewGroup)) {
            return new LoadingViewPresenter(null);
        }
        YodaLoadingView loadingView = new YodaLoadingView(hostView.getContext());
        ((ViewGroup) hostView).addView(loadingView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new LoadingViewPresenter(loadingView);
    }

    @NotNull
    public WebPageController getController() {
        if (controller == null) {
            View view = hostFragment.getView();
            controller = new WebPageController(hostFragment, view, createLoadingPresenter(view),
                    new DefaultStatusPage(hostFragment, view));
        }
        return controller;
    }
}
