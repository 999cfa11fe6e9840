package com.kwai.kxb.preload;

import org.jetbrains.annotations.NotNull;

/**
 * What triggered a bundle preload; the log value goes into the preload start event.
 */
public enum PreloadSource {
    COLD_START("cold_start"),
    BACKGROUND("background"),
    FOREGROUND("foreground"),
    LOOP("loop"),
    PUSH("push"),
    NETWORK_CONNECT("network_connect"),
    FOUR_TAB("four_tab"),
    TEST("test");

    @NotNull
    private final String logValue;

    PreloadSource(@NotNull String logValue) {
        this.logValue = logValue;
    }

    @NotNull
    public final String getLogValue() {
        return logValue;
    }
}
