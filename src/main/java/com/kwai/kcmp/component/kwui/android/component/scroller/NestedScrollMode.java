/*
 * Four nested scrolling policies: SELF_ONLY, SELF_FIRST, PARENT_FIRST and PARALLEL. getEntries
 * exposes them as a Kotlin EnumEntries list built once from values().
 */
package com.kwai.kcmp.component.kwui.android.component.scroller;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NestedScrollMode {
    SELF_ONLY,
    SELF_FIRST,
    PARENT_FIRST,
    PARALLEL;

    @NotNull
    public static EnumEntries<NestedScrollMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<NestedScrollMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
