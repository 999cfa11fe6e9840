package com.velbeno.plugin.setting.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.settings.holder.EntryListFragment;

import java.util.List;

import settings.EntryConfig;

/** A settings list page whose rows may also be handed over as mapped entry holders (entries). */
public class SettingListFragment extends EntryListFragment {
    /** The rows as entry holders; when set, the page shows these. */
    public List<? extends EntryConfig> entries;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (entries != null) {
            setEntries(entries);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
