package com.velbeno.plugin.setting.fragment;

/** The list of the push settings page: the user's push switches. */
public class PushSettingsListFragment extends SettingListFragment {
}
