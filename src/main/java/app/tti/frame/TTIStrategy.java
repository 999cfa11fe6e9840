package app.tti.frame;

import com.kwai.performance.fluency.tti.monitor.TTIData;

import org.jetbrains.annotations.NotNull;

import yi2.Function1;

import zh2.Unit;

/**
 * Both methods take the same TTIData. Only start receives the callback for when measurement ends.
 */
public interface TTIStrategy {

    void prepare(@NotNull TTIData ttiData);

    void start(@NotNull TTIData ttiData, @NotNull Function1<? super TTIData, Unit> finishCallback);
}
