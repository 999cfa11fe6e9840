/*
 * Turns each dialog action into an emission of 0 on the captured RxJava Emitter. The dialog and
 * view must be non-null but are not otherwise read.
 */
package app.insets;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Emitter;
import popup.dialog.DialogViewCallback;

public final class DialogClickEmitter implements DialogViewCallback {
    public final Emitter<Integer> $subject;

    public DialogClickEmitter(Emitter<Integer> subject) {
        this.$subject = subject;
    }

    @Override // popup.dialog.DialogViewCallback
    public final void onAction(KSDialog kSDialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(kSDialog, view, this, DialogClickEmitter.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(kSDialog, "<unused var>");
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        // Emits once per action and does not complete the emitter, so repeated clicks give
        // repeated items.
        this.$subject.onNext(0);
    }
}
