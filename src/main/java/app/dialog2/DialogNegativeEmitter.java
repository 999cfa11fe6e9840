/*
 * Dialog button callback that pushes 0 into the held emitter on every action.
 * PermissionCheckMapper turns the value 0 into a real permission request.
 */
package app.dialog2;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import io.reactivex.Emitter;

import popup.dialog.DialogViewCallback;

public final class DialogNegativeEmitter implements DialogViewCallback {
    public final Emitter emitter;

    public DialogNegativeEmitter(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onAction(KSDialog kwaiDialog, View view) {
        emitter.onNext(0);
    }
}
