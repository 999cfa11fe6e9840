package com.velbeno.gifshow.settings.stencil.entity.action;

import bh.ActionName;

public enum SettingItemActionType {
    @ActionName("page")
    Page
}
