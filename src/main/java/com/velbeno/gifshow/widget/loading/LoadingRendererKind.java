package com.velbeno.gifshow.widget.loading;

import org.jetbrains.annotations.NotNull;

import wu2.c_2;

public enum LoadingRendererKind {
    Brand,
    Generic;

    @NotNull
    public static wu2.a_2<LoadingRendererKind> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the enum class initializes.
     */
    private static final wu2.a_2 $ENTRIES = c_2.c(values());
}
