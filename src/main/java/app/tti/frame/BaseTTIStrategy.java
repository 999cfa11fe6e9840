/*
 * Implements start for TTI strategies: it builds a GestureDetector on AppContext's context, whose
 * listener logs taps, long presses and scrolls into the TTIData, then passes the detector to the
 * subclass's attachGestureDetector.
 */
package app.tti.frame;

import android.view.GestureDetector;

import com.kwai.performance.fluency.tti.monitor.TTIData;

import common.AppContext;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * TTI 策略的通用部分：用户触屏事件检测
 */
public abstract class BaseTTIStrategy implements TTIStrategy {

    @Override
    public final void start(@NotNull TTIData ttiData, @NotNull Function1<? super TTIData, Unit> finishCallback) {
        GestureDetector gestureDetector = new GestureDetector(AppContext.getContext(), new TTIGestureListener(ttiData));
        attachGestureDetector(ttiData, gestureDetector);
    }

    /**
     * 由子类把手势检测器接入具体的事件分发
     */
    public abstract void attachGestureDetector(@NotNull TTIData ttiData, @NotNull GestureDetector gestureDetector);
}
