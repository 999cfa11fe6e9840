package app.dialog2;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import mh2.g_2;

import popup.dialog.DialogViewCallback;

public final class DialogNegativeEmitter implements DialogViewCallback {
    public final g_2 emitter;

    public DialogNegativeEmitter(g_2 emitter) {
        this.emitter = emitter;
    }

    /**
     * Always emits 0, whatever the dialog or view; the emitter is never completed here.
     */
    @Override
    public final void onAction(KSDialog kwaiDialog, View view) {
        emitter.onNext(0);
    }
}
