/*
 * Same binding to invalidateIfNeeded as InvalidateIfNeededAction, but handed to the scene's
 * SnapshotManager instead of the frame clock; invoke returns Unit after the call.
 */
package app.compose.scene;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InvalidateIfNeededRef extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public InvalidateIfNeededRef(Object target) {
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
