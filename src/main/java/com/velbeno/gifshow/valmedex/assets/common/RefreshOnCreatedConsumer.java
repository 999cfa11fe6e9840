/*
 * Refreshes the page's list as soon as a ReloadEvent arrives and sets the ConfigManager flag
 * "doRefresh" plus the page's simple class name. onPageSelected builds the same key, so on the
 * next selection the page scrolls to top, refreshes again unless a load is running, and clears the
 * flag.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import user.session.ReloadEvent;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import config.ConfigManager;

public final class RefreshOnCreatedConsumer<T extends CommonAssetsPageViewModel> implements Consumer {
    public final T viewModel;
    public final RalviRiaOfCommonPage<T> page;

    public RefreshOnCreatedConsumer(T t, RalviRiaOfCommonPage<T> ralviRiaOfCommonPage) {
        this.viewModel = t;
        this.page = ralviRiaOfCommonPage;
    }

    @Override
    public void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, RefreshOnCreatedConsumer.class, "1")) {
            this.viewModel.getItemListModel().getRefreshCallback().accept(true);
            ConfigManager.INSTANCE.putBoolean("doRefresh" + this.page.getClass().getSimpleName(), Boolean.TRUE);
        }
    }
}
