/*
 * Three border line styles: SOLID, DASHED and DOTTED. getEntries returns them through a Kotlin
 * EnumEntries list built once from values().
 */
package com.kwai.kcmp.component.kwui.android.component.base.layout;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BorderStyle {
    SOLID,
    DASHED,
    DOTTED;

    @NotNull
    public static EnumEntries<BorderStyle> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<BorderStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
