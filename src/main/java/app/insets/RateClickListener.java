/*
 * Handles the rating dialog's rate button: it opens the app market, marks the dialog as clicked
 * and dismisses it.
 */
package app.insets;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;
import storage.KeyValueStore;

public final class RateClickListener implements View.OnClickListener {
    public final Dialog $dialog;

    public RateClickListener(Dialog dialog) {
        this.$dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, RateClickListener.class, "1")) {
            return;
        }
        AppRatingManager.instance.openAppMarket();
        // Set even when openAppMarket fell back to its toast. While it stays true,
        // shouldShowRating returns false.
        KeyValueStore.INSTANCE.putBoolean("appraise_dialog_clicked", true);
        this.$dialog.dismiss();
    }
}
