/*
 * Two layout or gesture axes, Vertical and Horizontal. getEntries returns them as a Kotlin
 * EnumEntries list cached from values().
 */
package com.kwai.kcmp.compose.foundation.gestures;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Orientation {
    Vertical,
    Horizontal;

    @NotNull
    public static EnumEntries<Orientation> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<Orientation> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
