/*
 * Marks the published page for a refresh by writing true to "refresh_my_publish_page" each time an
 * AccountHolder is emitted. The account itself is not inspected, and the shared INSTANCE holds no
 * state.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;

import config.ConfigManager;

import user.session.AccountHolder;

import io.reactivex.functions.Consumer;

public final class RefreshPublishFlagHandler<T> implements Consumer {
    public static final RefreshPublishFlagHandler INSTANCE = new RefreshPublishFlagHandler<>();

    @Override
    public void accept(Object obj) {
        AccountHolder accountHolder = (AccountHolder) obj;
        if (!PatchProxy.applyVoidOneRefs(accountHolder, this, RefreshPublishFlagHandler.class, "1")) {
            ConfigManager.INSTANCE.put("refresh_my_publish_page", Boolean.TRUE);
        }
    }
}
