package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;
import user.session.ReloadEvent;
import storage.KeyValueStore;

/** Reloads the list and marks the page for a refresh when it is next selected. */
public final class RalviRiaOfCommonPage$h<T extends CommonAssetsPageViewModel> implements Consumer {
    public final T val$b;
    public final RalviRiaOfCommonPage<T> val$c;

    @Override
    public void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, RalviRiaOfCommonPage$h.class, "1")) {
            val$b.getItemListModel().refresh();
            // The key matches the one onPageSelected consumes, for example
            // "doRefreshRalviRiaOfFolderWorkListPage".
            KeyValueStore.INSTANCE.put("doRefresh" + val$c.getClass().getSimpleName(), Boolean.TRUE);
        }
    }

    public RalviRiaOfCommonPage$h(T viewModel, RalviRiaOfCommonPage<T> page) {
        val$b = viewModel;
        val$c = page;
    }
}
