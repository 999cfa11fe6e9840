package com.velbeno.gifshow.util;

import android.app.Activity;
import android.content.Context;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

/**
 * Run on the UI thread by ExceptionHandlerImpl when the disk is full and no cache is left to
 * clean: shows a dialog saying there is no storage space left (the same text the disk-full toast
 * shows), closed with the OK button.
 */
public final class DiskNoSpaceRunnable implements Runnable {
    public final Context context;

    public DiskNoSpaceRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        KSDialog.Builder dialogBuilder = new KSDialog.Builder((Activity) context);
        dialogBuilder.setDialogOption(KwaiDialogOption.DEFAULT);
        dialogBuilder.setMessageRes(2131839307);
        dialogBuilder.setPositiveText(2131836911);
        dialogBuilder.show();
    }
}
