/*
 * Function reference to a mediator's onComposeSceneInvalidate, handed to the scene factory as the
 * scene's invalidation callback. Each invoke resets the mediator's visible count to 2, so the
 * following frame ticks render.
 */
package kcmp.compose.scene;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InvalidateCallback extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public InvalidateCallback(Object obj) {
        super(0, obj, ComposeSceneMediator.class, "onComposeSceneInvalidate", "onComposeSceneInvalidate()V", 0);
    }

    @Override
    public Object invoke() {
        invokeReceiver();
        return Unit.INSTANCE;
    }

    public final void invokeReceiver() {
        ((ComposeSceneMediator) this.receiver).onComposeSceneInvalidate();
    }
}
