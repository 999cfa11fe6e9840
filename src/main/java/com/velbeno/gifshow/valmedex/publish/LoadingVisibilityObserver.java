/*
 * Mirrors the publish view model's loading flag on the page. True starts and shows the refresh
 * view and blocks touches on the host window. False stops and hides it and makes the window
 * touchable again. It reads mRefreshView, which the page assigns in buildPage.
 */
package com.velbeno.gifshow.valmedex.publish;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.kwai.library.widget.refresh.KwaiRefreshView;

public final class LoadingVisibilityObserver<T> implements Observer<Boolean> {
    public final ValmeDexPublishFragment.PublishPage page;

    public LoadingVisibilityObserver(ValmeDexPublishFragment.PublishPage pg) {
        this.page = pg;
    }

    // While loading, the refresh view is shown and the window ignores touches (flag 16).
    @Override
    public final void onChanged(Boolean it) {
        Window window;
        if (it) {
            KwaiRefreshView refreshView = this.page.mRefreshView;
            refreshView.startRefresh();
            RelativeLayout refreshLayout = this.page.mRefreshView;
            refreshLayout.setVisibility(View.VISIBLE);
            Activity activity = this.page.getFragment().getActivity();
            if (activity != null) {
                window = activity.getWindow();
                if (window != null) {
                    // Blocking touches while a request runs keeps taps from reaching the form
                    // mid-request; if the activity or its window is missing, only the refresh view
                    // changes.
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        } else {
            KwaiRefreshView refreshView = this.page.mRefreshView;
            refreshView.stopRefresh();
            RelativeLayout refreshLayout = this.page.mRefreshView;
            refreshLayout.setVisibility(View.GONE);
            Activity activity = this.page.getFragment().getActivity();
            if (activity != null) {
                window = activity.getWindow();
                if (window != null) {
                    // This is the counterpart of the true branch, so each finished loading cycle
                    // leaves the window touchable again.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        }

    }
}
