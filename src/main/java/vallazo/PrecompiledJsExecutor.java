package vallazo;

import com.kuaishou.krn.jsexecutor.JsExecutorType;

import mh2.a0_2;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * An executor that needs no library loading: every status check returns true and preparation
 * always yields true.
 */
public final class PrecompiledJsExecutor implements JsExecutor {

    @NotNull
    public final JsExecutorType executorType;

    public PrecompiledJsExecutor(@NotNull JsExecutorType jsExecutorType) {
        l0_2.p(jsExecutorType, "jsExecutorType");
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
    public a0_2<Boolean> prepareLibrary(boolean preload) {
        // The preload flag is ignored; the result is the same for every caller.
        a0_2<Boolean> result = a0_2.o(Boolean.TRUE);
        l0_2.o(result, "Single.just(true)");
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
