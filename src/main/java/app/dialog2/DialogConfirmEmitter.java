/*
 * Dialog button callback that pushes -1 into a held Rx emitter, but only when built with confirm
 * set to true. Otherwise the action does nothing. It never completes the stream.
 */
package app.dialog2;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import io.reactivex.Emitter;

import popup.dialog.DialogViewCallback;

/**
 * One instance is bound to one button. The confirm flag is fixed at construction, so the emitter
 * either always or never receives -1 from it.
 */
public final class DialogConfirmEmitter implements DialogViewCallback {
    public final boolean confirm;
    public final Emitter emitter;

    public DialogConfirmEmitter(boolean confirm, Emitter emitter) {
        this.confirm = confirm;
        this.emitter = emitter;
    }

    @Override
    public final void onAction(KSDialog kwaiDialog, View view) {
        Emitter emitter = this.emitter;
        if (this.confirm) {
            emitter.onNext(-1);
        }
    }
}
