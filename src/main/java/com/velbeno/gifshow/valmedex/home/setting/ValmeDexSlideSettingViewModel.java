package com.velbeno.gifshow.valmedex.home.setting;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * The view model of the settings page: holds the models of the page's components, and shows
 * their data again when the page asks for a refresh.
 */
public final class ValmeDexSlideSettingViewModel extends ValmeDexPageViewModel {
    @NotNull
    public final UserInfoComponent.Model userInfo = addComponent(new UserInfoComponent.Model());

    @NotNull
    public final MemberCardComponent.Model memberCard = addComponent(new MemberCardComponent.Model());

    @NotNull
    public final ValmeDexSettingListComponent.SettingsModel settingList =
            addComponent(new ValmeDexSettingListComponent.SettingsModel());

    @NotNull
    public final ValmeDexSettingListComponent.SettingsModel settingListModel() {
        return settingList;
    }

    /** Reads the signed-in user and membership again and tells the page's components. */
    public final void refreshData() {
        userInfo.load();
        memberCard.load();
        settingList.notifyChanged();
    }
}
