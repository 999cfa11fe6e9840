/*
 * Shows a centred ProgressBar over a home page while its PageList loads. doBindView adds the bar,
 * hidden, to a FrameLayout root. onBind registers an observer unless the fragment disables
 * loading, and the observer shows the bar when a qualifying load starts and hides it on finish or
 * error. onUnbind unregisters the observer and hides the bar.
 */
package com.kwai.component.homepage_interface.homeitemfragment.presenter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import paging.PageList;
import paging.PageListObserver;

/**
 * A centred progress over a home page while its first page loads into an empty list (and, with
 * onLoadMore, while later pages load), unless the page disables loading.
 */
public class LoadingPresenter extends PresenterV2 {
    private final boolean onLoadMore;
    private ProgressBar progress;
    private PageList<?, ?> pageList;

    private final PageListObserver observer = new PageListObserver() {
        @Override
        public void onStartLoading(boolean firstPage, boolean fromCache) {
            // Without onLoadMore, only a first-page load into an empty list shows the bar. Because
            // && binds tighter than ||, onLoadMore alone is enough. pageList is non-null here,
            // since the observer is registered only when it is.
            if (progress != null && (onLoadMore || firstPage && pageList.isEmpty())) {
                progress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinishLoading(boolean firstPage, boolean fromCache) {
            hide();
        }

        @Override
        public void onError(boolean firstPage, Throwable error) {
            hide();
        }
    };

    public LoadingPresenter(boolean onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @Override
    public void doBindView(View rootView) {
        // For any other root no bar is made and progress stays null, so every later show or hide
        // does nothing.
        if (rootView instanceof FrameLayout) {
            progress = new ProgressBar(rootView.getContext());
            progress.setVisibility(View.GONE);
            ((ViewGroup) rootView).addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void onBind() {
        HomeItemFragment fragment = (HomeItemFragment) inject(HomeItemFragment.class);
        pageList = fragment.getPageList();
        // When loading is disabled the observer is never registered, so the bar never appears.
        if (pageList != null && !fragment.isLoadingDisabled()) {
            pageList.registerObserver(observer);
            // Catches a load already running before binding, whose onStartLoading this observer
            // missed.
            if (pageList.isLoading() && pageList.isEmpty() && progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onUnbind() {
        if (pageList != null) {
            pageList.unregisterObserver(observer);
        }
        // Hides the bar, since with the observer gone no finish or error will arrive to hide it.
        hide();
    }

    private void hide() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
