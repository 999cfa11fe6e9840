package com.velbeno.gifshow.settings.holder;

import com.google.common.base.Function;

import entrymodel.SettingEntry;

import settings.EntryConfig;

/** Maps a settings entry to the holder the list page shows: an entry is its own holder. */
public final class EntryHolderMapper implements Function<SettingEntry, EntryConfig> {
    public static final EntryHolderMapper INSTANCE = new EntryHolderMapper();

    private EntryHolderMapper() {
    }

    @Override
    public EntryConfig apply(SettingEntry entry) {
        return entry;
    }
}
