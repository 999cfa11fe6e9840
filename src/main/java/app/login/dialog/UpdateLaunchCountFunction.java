/*
 * Lets incrementShowCount be passed where a Kotlin no-argument function is expected.
 */
package app.login.dialog;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to DialogHandler.incrementShowCount. It returns Unit to satisfy Function0.
 */
public final class UpdateLaunchCountFunction extends FunctionReferenceImpl implements Function0 {
    public UpdateLaunchCountFunction(Object obj) {
        // Arity 0 plus the JVM signature identifies the referenced member for Kotlin reflection.
        super(0, obj, DialogHandler.class, "incrementShowCount", "incrementShowCount()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    /**
     * Skips the increment when PatchProxy reports that it handled the call; invoke returns Unit
     * either way.
     */
    public final void invokeVoid() {
        if (PatchProxy.applyVoid(this, UpdateLaunchCountFunction.class, "1")) {
            return;
        }
        ((DialogHandler) this.receiver).incrementShowCount();
    }
}
