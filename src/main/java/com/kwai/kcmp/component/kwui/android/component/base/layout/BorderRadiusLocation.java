/*
 * Eight corners that a border radius can target, in physical form and in start/end form.
 * getEntries returns them in declaration order from an EnumEntries list cached at class
 * initialization.
 */
package com.kwai.kcmp.component.kwui.android.component.base.layout;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BorderRadiusLocation {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT,
    TOP_START,
    TOP_END,
    BOTTOM_START,
    BOTTOM_END;

    @NotNull
    public static EnumEntries<BorderRadiusLocation> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<BorderRadiusLocation> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
