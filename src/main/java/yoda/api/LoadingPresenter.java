package yoda.api;

import com.kwai.yoda.model.LaunchModel;

/**
 * Shows and hides a web page's loading cover.
 */
public interface LoadingPresenter {
    /** Shows the cover for the page's url as its launch model says. */
    void showLoading(String url, LaunchModel launchModel);

    /** Hides the cover: 1 when it was showing, 2 when it was not. */
    int hideIfShowing();
}
