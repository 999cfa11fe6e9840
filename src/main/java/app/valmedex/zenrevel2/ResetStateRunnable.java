/*
 * Acts as the completion action for the dub request in PlayAudioClickListener: when the stream
 * completes, it sends the shared no-op intent to the dialog's view model.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Action;

public final class ResetStateRunnable implements Action {

    public final DialogButtonsComponent component;

    public ResetStateRunnable(DialogButtonsComponent component) {
        this.component = component;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        if (PatchProxy.applyVoid(this, ResetStateRunnable.class, "1")) {
            return;
        }
        ((DialogButtonsComponent.Model) this.component.getViewModel()).dispatchIntent(AudioAction.NoopAction.instance);
    }
}
