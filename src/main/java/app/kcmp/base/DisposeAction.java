/*
 * Wraps a view in a no-argument callback; invoking it reads only the view's class and returns
 * Unit.
 */
package app.kcmp.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisposeAction implements Function0 {
    public final com.kwai.kcmp.core.base.AbstractKrView target;

    public DisposeAction(com.kwai.kcmp.core.base.AbstractKrView target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.getClass();
        return Unit.INSTANCE;
    }
}
