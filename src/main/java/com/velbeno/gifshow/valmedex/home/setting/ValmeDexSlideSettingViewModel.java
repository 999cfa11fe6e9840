package com.velbeno.gifshow.valmedex.home.setting;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * The view model of the settings page: holds the models of the page's components, and shows
 * their data again when the page asks for a refresh.
 */
public final class ValmeDexSlideSettingViewModel extends ValmeDexPageViewModel {
    @NotNull
    public final ValmeDexSettingListComponent.SettingsModel settingList =
            addComponent(new ValmeDexSettingListComponent.SettingsModel());

    @NotNull
    public final ValmeDexSettingListComponent.SettingsModel settingListModel() {
        return settingList;
    }

    /** Tells the page's components to show their data again. */
    public final void refreshData() {
        settingList.notifyChanged();
    }
}
