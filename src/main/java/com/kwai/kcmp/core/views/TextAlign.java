package com.kwai.kcmp.core.views;

import org.jetbrains.annotations.NotNull;

/**
 * Text alignments of a text view; the value is the name the renderer reads.
 */
public enum TextAlign {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    @NotNull
    private final String value;

    TextAlign(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
