/*
 * Adapts a Kotlin no-argument function to the dialog action callback. When the dialog reports an
 * action, the stored function runs, whichever dialog and view triggered it.
 */
package com.quararo.post.bridge;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import popup.dialog.DialogViewCallback;

public final class DialogConfirmListener implements DialogViewCallback {
    public final Function0<Unit> onConfirm;

    public DialogConfirmListener(Function0<Unit> function0) {
        this.onConfirm = function0;
    }

    @Override
    public final void onAction(KSDialog kSDialog, View view) {
        // Both arguments are null-checked and otherwise unused; a null either way throws before
        // the function runs.
        Intrinsics.checkNotNullParameter(kSDialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        this.onConfirm.invoke();
    }
}
