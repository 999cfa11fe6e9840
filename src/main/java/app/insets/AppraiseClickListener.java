/*
 * Click handler for a rating dialog button: it opens the app market through AppRatingManager,
 * stores the "appraise_dialog_clicked" flag as true in KeyValueStore, then dismisses the dialog
 * given to the constructor.
 */
package app.insets;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;

import storage.KeyValueStore;

public final class AppraiseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, AppraiseClickListener.class, "1")) {
            AppRatingManager.instance.openAppMarket();
            KeyValueStore.INSTANCE.putBoolean("appraise_dialog_clicked", true);
            dialog.dismiss();
        }
    }

    public AppraiseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;
}
