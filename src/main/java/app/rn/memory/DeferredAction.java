/*
 * A Single source that posts the stored action to BridgeInfo.mainThread with the holder as its
 * argument, then emits Unit straight away. Success is signalled right after the post, so
 * subscribers may carry on before the action has actually run on the main thread.
 */
package app.rn.memory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class DeferredAction<T> implements SingleOnSubscribe<Unit> {
    public final Function1 action;

    public final ActivityTagIcon holder;

    public DeferredAction(final Function1 action, final ActivityTagIcon holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void subscribe(@NotNull final SingleEmitter<Unit> emitter) {
        BridgeInfo.mainThread.execute(new DeferredAction.InvokeAction());
        emitter.onSuccess(Unit.INSTANCE);
    }

    public final class InvokeAction extends Lambda<Unit> implements Function0<Unit> {
        public InvokeAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Function0 must return Unit, so the real work lives in invokeVoid.
            invokeVoid();
            return Unit.INSTANCE;
        }

        public final void invokeVoid() {
            DeferredAction.this.action.invoke(DeferredAction.this.holder);
        }
    }
}
