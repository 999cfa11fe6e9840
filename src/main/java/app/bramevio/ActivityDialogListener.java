/*
 * Dialog action callback that opens the download folder for the activity it was built with,
 * through ValmeDexWorkUtil, unless the PatchProxy hook handles the call first.
 */
package app.bramevio;

import android.app.Activity;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import popup.dialog.DialogViewCallback;

public final class ActivityDialogListener implements DialogViewCallback {
    public final Activity activity;

    public ActivityDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(dialog, view, this, ActivityDialogListener.class, "1")) {
            return;
        }
        ValmeDexWorkUtil.INSTANCE.openDownloadFolder(activity);
    }
}
