/*
 * A single tap event type, TAP. getEntries returns it in a Kotlin EnumEntries list built once from
 * values().
 */
package com.kwai.kcmp.compose.platform;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TapEventType {
    TAP;

    @NotNull
    public static EnumEntries<TapEventType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<TapEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
