package vallazo;

import com.kuaishou.krn.jsexecutor.JsExecutorType;

import mh2.a0_2;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

/**
 * A JS engine executor. prepareLibrary yields whether its library is ready, and preload marks
 * pre-bundle loads.
 */
@Metadata
public interface JsExecutor {
    @NotNull
    JsExecutorType getExecutorType();

    boolean isEnabled();

    boolean isPrecompiled();

    boolean isWarmedUp();

    @NotNull
    a0_2<Boolean> prepareLibrary(boolean preload);
}
