/*
 * An RxJava consumer that logs a success line under the KeyConfig tag and ignores the emitted
 * value entirely.
 */
package com.velbeno.gifshow.init.module;

import logging.LoggerProvider;

public final class KeyConfigSuccessListener implements io.reactivex.functions.Consumer {
    public static final KeyConfigSuccessListener INSTANCE = new KeyConfigSuccessListener();

    @Override
    public final void accept(Object it) {
        LoggerProvider.getLogger().info("KeyConfig", "On foreground triggered keyconfig success");
    }
}
