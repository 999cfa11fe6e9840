/*
 * Adapts a Kotlin no-argument function to a dialog button callback. showAlbumPermissionDialog uses
 * it so the confirm button runs the caller's function, ignoring the dialog and view passed in.
 */
package com.quararo.post.bridge;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 确认按钮点击回调
 */
public final class ConfirmClickListener implements DialogViewCallback {
    public final Function0<Unit> callback;

    public ConfirmClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        callback.invoke();
    }
}
