/*
 * Wraps incrementShowCount as a Kotlin no-argument function, with a PatchProxy check before each
 * increment.
 */
package app.login.dialog;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to DialogHandler.incrementShowCount. It returns Unit to satisfy Function0.
 */
public final class UpdateLaunchCountFunctionAltTwo extends FunctionReferenceImpl implements Function0 {
    public UpdateLaunchCountFunctionAltTwo(Object receiver) {
        // Arity 0 and the JVM signature let Kotlin reflection resolve the referenced member.
        super(0, receiver, DialogHandler.class, "incrementShowCount", "incrementShowCount()V", 0);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        // A true result from PatchProxy means the call was handled there, so the handler's counter
        // is left untouched.
        if (!PatchProxy.applyVoid(this, UpdateLaunchCountFunctionAltTwo.class, "1")) {
            ((DialogHandler) this.receiver).incrementShowCount();
        }
    }
}
