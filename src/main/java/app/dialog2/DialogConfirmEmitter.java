package app.dialog2;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import mh2.g_2;

import popup.dialog.DialogViewCallback;

public final class DialogConfirmEmitter implements DialogViewCallback {
    public final boolean confirm;
    public final g_2 emitter;

    public DialogConfirmEmitter(boolean confirm, g_2 emitter) {
        this.confirm = confirm;
        this.emitter = emitter;
    }

    /**
     * Emits -1 only when built with confirm true. Otherwise the action emits nothing.
     */
    @Override
    public final void onAction(KSDialog kwaiDialog, View view) {
        g_2 emitter = this.emitter;
        if (this.confirm) {
            emitter.onNext(-1);
        }
    }
}
