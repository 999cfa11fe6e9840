/*
 * Stateless RxJava mapper, shared through INSTANCE, that turns a Unit completion signal into a
 * fresh, empty BridgeResult; a null input fails the Kotlin parameter check before any result is
 * built.
 */
package app.yoda.profiling;

import jsbridge.BridgeResult;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyResultMapper<T, R>
implements io.reactivex.functions.Function {
    public static final EmptyResultMapper INSTANCE;

    static {
        INSTANCE = new EmptyResultMapper();
    }

    @Override
    public final Object apply(Object object) {
        Intrinsics.checkParameterIsNotNull((Unit)object, "it");
        return new BridgeResult();
    }
}
