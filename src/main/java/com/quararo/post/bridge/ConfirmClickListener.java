package com.quararo.post.bridge;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

import yi2.a_2;

import zh2.b2_2;

/**
 * 确认按钮点击回调
 */
public final class ConfirmClickListener implements DialogViewCallback {
    public final a_2<b2_2> callback;

    public ConfirmClickListener(a_2<b2_2> callback) {
        this.callback = callback;
    }

    /**
     * dialog and view are ignored; only the wrapped callback runs.
     */
    @Override
    public final void onAction(KSDialog dialog, View view) {
        callback.invoke();
    }
}
