package com.velbeno.gifshow.valmedex.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Block button of BlockShowDialog: runs the dialog's callback, if one is set, then closes the
 * dialog.
 */
public final class BlockUserClickListener implements View.OnClickListener {
    public final BlockShowDialog dialog;

    public BlockUserClickListener(BlockShowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Function0<Unit> callback = dialog.callback;
        if (callback != null) {
            callback.invoke();
        }
        dialog.dismissAllowingStateLoss();
    }
}
