/*
 * On every AccountHolder event, sets the "refresh_my_create_page" flag, which
 * RalviRiaOfCommonPage.onResume later reads, acts on and clears. The single stateless INSTANCE is
 * reused for every registration.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import user.session.AccountHolder;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import config.ConfigManager;

public final class RefreshFlagSetter<T> implements Consumer {
    public static final RefreshFlagSetter INSTANCE = new RefreshFlagSetter<>();

    @Override
    public void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((AccountHolder) o, this, RefreshFlagSetter.class, "1")) {
            ConfigManager.INSTANCE.putBoolean("refresh_my_create_page", Boolean.TRUE);
        }
    }
}
