package com.velbeno.gifshow.valmedex.view;

import android.view.View;

/**
 * Cancel button of BlockShowDialog: closes the dialog without blocking.
 */
public final class BlockCancelClickListener implements View.OnClickListener {
    public final BlockShowDialog dialog;

    public BlockCancelClickListener(BlockShowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
