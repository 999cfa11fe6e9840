/*
 * Two host modes, Overflow and Contained, which getEntries lists in declaration order.
 */
package com.velbeno.gifshow.widget.loading;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum LoadingHostMode {
    Overflow,
    Contained;

    @NotNull
    public static kotlin.enums.EnumEntries<LoadingHostMode> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built after both constants exist, so the list holds them in ordinal order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
