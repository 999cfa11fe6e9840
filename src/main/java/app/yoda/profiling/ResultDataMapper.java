/*
 * Stateless mapper, shared through INSTANCE, that wraps any stream item into a BridgeResult
 * through BridgeResult.Companion.of; a null item fails the parameter check.
 */
package app.yoda.profiling;

import bridgeapi.BridgeResult;

import kotlin.jvm.internal.Intrinsics;

public final class ResultDataMapper<T, R>
implements io.reactivex.functions.Function {
    public static final ResultDataMapper INSTANCE;

    static {
        INSTANCE = new ResultDataMapper();
    }

    @Override
    public final Object apply(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "it");
        return BridgeResult.Companion.of(object);
    }
}
