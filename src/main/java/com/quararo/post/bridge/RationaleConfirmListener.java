package com.quararo.post.bridge;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Positive-button handler of the rationale dialog. It ignores dialog and view and only resumes the
 * flow through toNext.
 */
public final class RationaleConfirmListener implements DialogViewCallback {
    public final yi2.a_2<b2_2> $toNext;

    public RationaleConfirmListener(yi2.a_2<b2_2> toNext) {
        this.$toNext = toNext;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        l0_2.p(dialog, "<unused var>");
        l0_2.p(view, "<unused var>");
        this.$toNext.invoke();
    }
}
