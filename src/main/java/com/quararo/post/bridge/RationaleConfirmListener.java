/*
 * Connects the rationale dialog's positive button to the continuation passed to
 * showPermissionRationale, so confirming runs toNext.
 */
package com.quararo.post.bridge;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class RationaleConfirmListener implements DialogViewCallback {
    public final kotlin.jvm.functions.Function0<Unit> $toNext;

    public RationaleConfirmListener(kotlin.jvm.functions.Function0<Unit> toNext) {
        this.$toNext = toNext;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "<unused var>");
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        // The dialog and view are only null-checked and otherwise ignored; this listener is
        // registered only through onPositive, so the continuation runs on confirm alone.
        this.$toNext.invoke();
    }
}
