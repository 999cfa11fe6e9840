package com.velbeno.gifshow.widget.loading;

import org.jetbrains.annotations.NotNull;

import wu2.c_2;

public enum LoadingScene {
    PageInitial,
    FullScreen,
    PullRefresh,
    LongGeneration,
    BlockingLong,
    Pagination,
    Panel,
    Inline,
    InlineLarge,
    Button,
    BlockingShort,
    CreationSubmit;

    @NotNull
    public static wu2.a_2<LoadingScene> getEntries() {
        return $ENTRIES;
    }

    /**
     * Reordering the constants changes their ordinals and the values() order that this list is
     * built from.
     */
    private static final wu2.a_2 $ENTRIES = c_2.c(values());
}
