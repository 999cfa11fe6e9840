/*
 * Handles the clear action of the cache-clear dialog: it logs a CLEAR click for the bound activity
 * and then routes to the clear-cache settings page.
 */
package app.cache.clear;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

import route.RouteRequest;

import app.router3.KrouterDispatcher;

public final class ClearCacheDialogListener implements DialogViewCallback {
    public final FragmentActivity activity;

    @Override
    public final void onAction(final KSDialog ksDialog, final View view) {
        final FragmentActivity activity = this.activity;
        CacheClearLogger.reportClearToastClick("CLEAR", activity);
        // Routing errors go to the shared no-op listener, so a failed route is dropped without
        // notice.
        KrouterDispatcher.route(RouteRequest.create(activity, "kwai://settings/clear_cache"), NoOpResultCallback.instance);
    }

    public ClearCacheDialogListener(final FragmentActivity activity) {
        super();
        this.activity = activity;
    }
}
