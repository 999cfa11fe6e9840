/*
 * RxJava error consumer that logs a failed foreground-triggered key config fetch under the
 * "KeyConfig" tag, with the throwable attached.
 */
package com.velbeno.gifshow.init.module;

import io.reactivex.functions.Consumer;

import logging.LogReporter;

public final class KeyConfigFailureConsumer implements Consumer {
    public static final KeyConfigFailureConsumer INSTANCE = new KeyConfigFailureConsumer();
    @Override
    public final void accept(Object value) {
        // The cast assumes the stream delivers only Throwables; any other non-null value throws
        // ClassCastException.
        Throwable throwable = (Throwable) value;
        int startupFlag = StartupInitModule.StartupTask.defaultFlags;
        LogReporter.get().error("KeyConfig", "On foreground triggered keyconfig failed.", throwable);
    }
}
