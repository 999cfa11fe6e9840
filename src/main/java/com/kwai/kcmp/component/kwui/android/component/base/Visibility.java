/*
 * Three visibility values: Visible, Hidden and Gone. getEntries returns a Kotlin EnumEntries list,
 * built once from values() when the class is initialized.
 */
package com.kwai.kcmp.component.kwui.android.component.base;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Visibility {
    Visible,
    Hidden,
    Gone;

    @NotNull
    public static EnumEntries<Visibility> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<Visibility> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
