/*
 * When the cache-clear popup is dismissed, this clears the static dialog reference in
 * CacheClearLogger and logs an IGNORE click for the bound activity.
 */
package app.cache.clear;

import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

public final class PopupIgnoreListener implements PopupInterface.OnDismissListener {
    public final FragmentActivity activity;

    @Override
    public final void onDismiss(Popup popup, final int controlIndex) {
        final FragmentActivity activity = this.activity;
        // Runs on every dismiss, whatever the reason code, so no stale dialog reference is left
        // behind.
        CacheClearLogger.dialog = null;
        CacheClearLogger.reportClearToastClick("IGNORE", activity);
    }

    public PopupIgnoreListener(final FragmentActivity activity) {
        super();
        this.activity = activity;
    }
}
