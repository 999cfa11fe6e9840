/*
 * Axis choices Vertical and Horizontal, plus Both for the two together. getEntries returns them as
 * a cached Kotlin EnumEntries list.
 */
package com.kwai.kcmp.compose.foundation.layout;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Direction {
    Vertical,
    Horizontal,
    Both;

    @NotNull
    public static EnumEntries<Direction> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<Direction> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
