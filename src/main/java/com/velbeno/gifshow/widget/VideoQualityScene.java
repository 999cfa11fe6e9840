package com.velbeno.gifshow.widget;

import org.jetbrains.annotations.NotNull;

public enum VideoQualityScene {
    Disabled,
    AssetDetail;

    @NotNull
    public static wu2.a_2<VideoQualityScene> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the enum class initializes.
     */
    private static final wu2.a_2 $ENTRIES = wu2.c_2.c(values());
}
