/*
 * TTI measurement strategy: prepare and start both act on the TTIData, and start also receives a
 * finish callback for it.
 */
package app.tti.frame;

import com.kwai.performance.fluency.tti.monitor.TTIData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface TTIStrategy {

    void prepare(@NotNull TTIData ttiData);

    void start(@NotNull TTIData ttiData, @NotNull Function1<? super TTIData, Unit> finishCallback);
}
