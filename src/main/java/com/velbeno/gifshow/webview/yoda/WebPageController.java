package com.velbeno.gifshow.webview.yoda;

import android.view.View;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import webpage.StatusPage;
import yoda.ui.LoadingViewPresenter;

/**
 * Drives a web page's loading cover and its status page: a failed load hides the cover and shows
 * the error.
 */
public class WebPageController {
    public final KwaiYodaWebViewFragment fragment;
    public final View view;
    public final LoadingViewPresenter loading;
    public final StatusPage statusPage;

    public WebPageController(KwaiYodaWebViewFragment fragment, View view, LoadingViewPresenter loading,
            StatusPage statusPage) {
        this.fragment = fragment;
        this.view = view;
        this.loading = loading;
        this.statusPage = statusPage;
    }

    public void hideLoading() {
        if (loading != null) {
            loading.hideIfShowing();
        }
    }

    public void onLoadFailed() {
        hideLoading();
        if (statusPage != null) {
            statusPage.showError();
        }
    }
}
