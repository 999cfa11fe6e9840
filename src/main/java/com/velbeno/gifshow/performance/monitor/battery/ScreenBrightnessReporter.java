/*
 * Takes a brightness reading as a Float and submits two reporting tasks to AsyncExecutor, a
 * TimerEventReporter and a StatTimerEventReporter, each built from that value. It returns Unit
 * without waiting for either task.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import com.kwai.async.AsyncExecutor;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScreenBrightnessReporter implements Function1 {
    public static final ScreenBrightnessReporter INSTANCE = new ScreenBrightnessReporter();

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ScreenBrightnessReportInitModule.INSTANCE.getClass();
        AsyncExecutor.submit(new TimerEventReporter(floatValue));
        AsyncExecutor.submit(new StatTimerEventReporter(floatValue));
        return Unit.INSTANCE;
    }
}
