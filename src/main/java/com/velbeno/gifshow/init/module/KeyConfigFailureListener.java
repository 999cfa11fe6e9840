/*
 * An RxJava error consumer that logs a failed foreground-triggered key config fetch under the
 * KeyConfig tag.
 */
package com.velbeno.gifshow.init.module;

import logging.LoggerProvider;

public final class KeyConfigFailureListener implements io.reactivex.functions.Consumer {
    public static final KeyConfigFailureListener INSTANCE = new KeyConfigFailureListener();

    @Override
    public final void accept(Object o) {
        // The cast assumes a Throwable is delivered, and any other object throws
        // ClassCastException.
        Throwable it = (Throwable) o;
        LoggerProvider.getLogger().error("KeyConfig", "On foreground triggered keyconfig failed.", it);
    }
}
