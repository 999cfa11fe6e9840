/*
 * Zero-argument Kotlin function object that does nothing and returns Unit; its shared INSTANCE is
 * the default row click handler when the caller omits one.
 */
package app.homedrawer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpClickAction extends Lambda implements Function0 {
    public static final NoOpClickAction INSTANCE = new NoOpClickAction();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeNoOp();
        return Unit.INSTANCE;
    }

    public NoOpClickAction() {
        super(0);
    }

    public final void invokeNoOp() {
    }
}
