/*
 * Yoga-style edge selectors: single sides, START and END, and the combined HORIZONTAL, VERTICAL
 * and ALL. getEntries returns a cached EnumEntries list built from values().
 */
package com.kwai.kcmp.component.kwui.android.component.base.layout;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SimpleYogaEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    START,
    END,
    HORIZONTAL,
    VERTICAL,
    ALL;

    @NotNull
    public static EnumEntries<SimpleYogaEdge> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<SimpleYogaEdge> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
