/*
 * Four outcomes: None, Cancelled, Redirected and RedirectCancelled. getEntries exposes them as a
 * Kotlin EnumEntries list built once from values().
 */
package com.kwai.kcmp.compose.ui.focus;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CustomDestinationResult {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled;

    @NotNull
    public static EnumEntries<CustomDestinationResult> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<CustomDestinationResult> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
