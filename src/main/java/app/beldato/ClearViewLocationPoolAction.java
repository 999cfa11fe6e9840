/*
 * Wraps the clearing of the ViewGroup$ViewLocationHolder static pool as a no-argument Kotlin
 * function, so it can run through InvokeRunnable.
 */
package app.beldato;

import app.leak.PoolLeakFixer;
import app.leak.ReflectUtil;

import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClearViewLocationPoolAction extends FunctionReferenceImpl implements Function0 {

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {

        // Looked up again on each call; a null result skips fixPool and only logs a warning.
        final Object obj = ReflectUtil.getStaticFieldByName("android.view.ViewGroup$ViewLocationHolder", "sPool");
        if (obj != null) {
            PoolLeakFixer.fixPool(obj, "android.view.ViewGroup$ViewLocationHolder");
        } else {
            Logger.warn("LeakFixer", "android.view.ViewGroup$ViewLocationHolder.sPool is null or no such field");
        }
    }

    public ClearViewLocationPoolAction(ViewLocationPoolFixer fixer) {
        // Arity 0, with the given fixer as the bound receiver.
        super(0, fixer, ViewLocationPoolFixer.class, "clearStaticPoolInner", "clearStaticPoolInner()V", 0);
    }
}
