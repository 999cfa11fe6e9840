/*
 * Priority levels Default, UserInput and PreventUserInput, in declaration order. getEntries
 * returns a Kotlin EnumEntries list built once from values().
 */
package com.kwai.kcmp.compose.foundation;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MutatePriority {
    Default,
    UserInput,
    PreventUserInput;

    @NotNull
    public static EnumEntries<MutatePriority> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<MutatePriority> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
