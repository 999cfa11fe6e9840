/*
 * Adapts a Kotlin no-argument callback into a dialog button handler, so each click runs the
 * callback once.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import popup.dialog.DialogViewCallback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DismissCallbackListener implements DialogViewCallback {
    public final Function0<Unit> action;

    public DismissCallbackListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(dialog, view, this, DismissCallbackListener.class, "1")) {
            return;
        }
        // Both checks throw NullPointerException on a null dialog or view, and in that case the
        // callback does not run.
        Intrinsics.checkNotNullParameter(dialog, "<unused var>");
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        this.action.invoke();
    }
}
