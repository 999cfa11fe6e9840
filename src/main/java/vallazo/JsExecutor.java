/*
 * Contract for a JS engine executor: it reports its type and readiness flags, and prepareLibrary
 * returns a Single of Boolean and is told whether this is a preload.
 */
package vallazo;

import com.kuaishou.krn.jsexecutor.JsExecutorType;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata
public interface JsExecutor {
    @NotNull
    JsExecutorType getExecutorType();

    boolean isEnabled();

    boolean isPrecompiled();

    boolean isWarmedUp();

    @NotNull
    Single<Boolean> prepareLibrary(boolean preload);
}
