/*
 * Twelve loading contexts, from PageInitial to CreationSubmit, that getEntries lists in
 * declaration order; ordinals follow that order, so inserting a value shifts every later ordinal.
 */
package com.velbeno.gifshow.widget.loading;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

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
    public static kotlin.enums.EnumEntries<LoadingScene> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
