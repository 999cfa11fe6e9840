/*
 * Three mutation priority levels: Default, UserInput and PreventUserInput. getEntries returns them
 * as a Kotlin EnumEntries list built once from values().
 */
package com.kwai.kcmp.compose.animation.core;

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
