/*
 * Zero-argument callback bound to a scene's invalidateIfNeeded, handed to the scene's frame clock
 * so its changes recompute needsFrame; invoke returns Unit after the call.
 */
package app.compose.scene;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InvalidateIfNeededAction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public InvalidateIfNeededAction(Object target) {
        super(0, target, BaseComposeScene.class, "invalidateIfNeeded", "invalidateIfNeeded()V", 0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        ((BaseComposeScene) this.receiver).invalidateIfNeeded();
    }
}
