/*
 * Executor that is always enabled, warmed up and precompiled, holding only the type it was built
 * with. prepareLibrary ignores the preload flag and returns an immediate true, so preparing it
 * costs nothing.
 */
package vallazo;

import com.kuaishou.krn.jsexecutor.JsExecutorType;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PrecompiledJsExecutor implements JsExecutor {

    @NotNull
    public final JsExecutorType executorType;

    public PrecompiledJsExecutor(@NotNull JsExecutorType jsExecutorType) {
        Intrinsics.checkNotNullParameter(jsExecutorType, "jsExecutorType");
        this.executorType = jsExecutorType;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @NotNull
    public JsExecutorType getExecutorType() {
        return this.executorType;
    }

    @Override
    @NotNull
    public Single<Boolean> prepareLibrary(boolean preload) {
        Single<Boolean> result = Single.just(Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(result, "Single.just(true)");
        return result;
    }

    @Override
    public boolean isWarmedUp() {
        return true;
    }

    @Override
    public boolean isPrecompiled() {
        return true;
    }
}
