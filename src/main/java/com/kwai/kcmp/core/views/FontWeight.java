package com.kwai.kcmp.core.views;

import org.jetbrains.annotations.NotNull;

/**
 * Font weights of a text view; the value is the weight the renderer reads ("300" is light).
 */
public enum FontWeight {
    NORMAL("400"),
    BOLD("700");

    @NotNull
    private final String value;

    FontWeight(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
