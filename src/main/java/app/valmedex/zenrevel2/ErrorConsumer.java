/*
 * Handles errors from a dub dialog's audio request: any throwable, of whatever kind, leads to the
 * same no-op intent on the dialog's view model.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {

    public final DialogButtonsComponent component;

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, ErrorConsumer.class, "1")) {
            return;
        }
        ((DialogButtonsComponent.Model) this.component.getViewModel()).dispatchIntent(AudioAction.NoopAction.instance);
    }

    public ErrorConsumer(DialogButtonsComponent component) {
        this.component = component;
    }
}
