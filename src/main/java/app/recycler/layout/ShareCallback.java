/*
 * Listener for a rendered share banner that routes outcomes to the owning SharePanelFragment.
 * Render success and render failure both end in combine on the stored view. The exception is a
 * failed render with retry enabled and a panel bundle, which falls back to the operations list
 * instead. Success and URL clicks are also reported to the fragment's OperationCallback and
 * ExtraOptions when those are set.
 */
package app.recycler.layout;

import android.view.View;

import app.zalnedex.BannerActionListener;

import com.kwai.sharelib.ui.SharePanelFragment;

import org.jetbrains.annotations.NotNull;

import share.config.ShareAction;
import share.config.ShareSection;
import share.listener.ExtraOptions;
import share.panel.ShareConfig;

public final class ShareCallback implements BannerActionListener {
    public final SharePanelFragment fragment;
    public final ShareConfig tkConfig;
    public final View view;

    public ShareCallback(SharePanelFragment fragment, ShareConfig tkConfig, View view) {
        this.fragment = fragment;
        this.tkConfig = tkConfig;
        this.view = view;
    }

    @Override
    public void onRenderFail() {
        // A null isRetryNative is treated as false.
        Boolean isRetryNative = this.tkConfig.isRetryNative;
        // E.g. isRetryNative true with a bundle falls back, while true without a bundle, false or
        // null all combine.
        if (Boolean.TRUE.equals(isRetryNative)) {
            SharePanelFragment panelFragment = this.fragment;
            ShareSection bundle = panelFragment.panelBundle;
            if (bundle != null) {
                panelFragment.fallbackToOperations(this.view, bundle);
            } else {
                panelFragment.combine(this.view);
            }
        } else {
            this.fragment.combine(this.view);
        }
    }

    @Override
    public void onRenderSuccess() {
        // Selection is reported before the listener is told and before combine runs.
        OperationCallback callback = this.fragment.callback;
        if (callback != null) {
            callback.onShareItemSelected(this.tkConfig);
        }
        ExtraOptions listener = this.fragment.listener;
        if (listener != null) {
            listener.onRenderSuccess(this.tkConfig);
        }
        this.fragment.combine(this.view);
    }

    @Override
    public void onStatus(@NotNull String status) {
        ExtraOptions listener = this.fragment.listener;
        if (listener != null) {
            // The default-argument helper is called with mask 4, which leaves the third argument
            // at its declared default.
            ExtraOptions.DefaultImpls.onStatus$default(listener, this.tkConfig, status, null, 4, null);
        }
    }

    @Override
    public void onUrlClick(boolean isPanelClosed) {
        // The order is: run the URL operation, dismiss if the banner says the panel closed, then
        // report deselection and the URL click.
        ShareAction urlOperation = this.fragment.urlOperation;
        if (urlOperation != null) {
            urlOperation.execute();
        }
        if (isPanelClosed) {
            this.fragment.panelController.dismiss();
        }
        OperationCallback callback = this.fragment.callback;
        if (callback != null) {
            callback.onShareItemDeselected(this.tkConfig);
        }
        ExtraOptions listener = this.fragment.listener;
        if (listener != null) {
            listener.onUrlClick(this.tkConfig);
        }
    }
}
