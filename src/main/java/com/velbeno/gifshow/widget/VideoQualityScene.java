/*
 * Two scene values, Disabled and AssetDetail, which getEntries exposes as an ordered list.
 */
package com.velbeno.gifshow.widget;

import org.jetbrains.annotations.NotNull;

public enum VideoQualityScene {
    Disabled,
    AssetDetail;

    @NotNull
    public static kotlin.enums.EnumEntries<VideoQualityScene> getEntries() {
        return $ENTRIES;
    }

    /**
     * Initialized after the constants, so values() already holds both of them when the list is
     * built.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
