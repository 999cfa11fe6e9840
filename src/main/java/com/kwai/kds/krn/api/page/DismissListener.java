/*
 * Finishes the KwaiRnBottomSheetActivity given to the constructor when the dialog this listener is
 * added to is dismissed, which closes the sheet's host.
 */
package com.kwai.kds.krn.api.page;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    private final KwaiRnBottomSheetActivity activity;

    public DismissListener(KwaiRnBottomSheetActivity kwaiRnBottomSheetActivity) {
        this.activity = kwaiRnBottomSheetActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
