package com.velbeno.gifshow.init.module;

import app.diffinfo.KeyConfig;

import io.reactivex.functions.Consumer;

import logging.LogReporter;

/**
 * Logs success of the key config fetch triggered on foreground. A non-null value that is not a
 * KeyConfig makes the cast throw.
 */
public final class KeyConfigSuccessConsumer implements Consumer {
    public static final KeyConfigSuccessConsumer INSTANCE = new KeyConfigSuccessConsumer();
    @Override
    public final void accept(Object value) {
        KeyConfig degradeConfig = (KeyConfig) value;
        int startupFlag = StartupInitModule.StartupTask.defaultFlags;
        LogReporter.get().info("KeyConfig", "On foreground triggered keyconfig success");
    }
}
