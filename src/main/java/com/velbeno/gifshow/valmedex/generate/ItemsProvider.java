/*
 * Supplies the header rows for the result page's recycler view: a single ResultPageComponent bound
 * to the header view model given at construction.
 */
package com.velbeno.gifshow.valmedex.generate;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageHeaderViewModel;
import com.velbeno.gifshow.valmedex.generate.item2.ResultPageComponent;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemsProvider implements ValmeDexRecycleViewModel.HeaderComponentProvider {

    @NotNull
    public final ValmeDexResultPageHeaderViewModel model;

    public ItemsProvider(@NotNull ValmeDexResultPageHeaderViewModel model) {
        this.model = model;
    }

    @Override
    @NotNull
    public List<ValmeDexUiComponent<?>> getComponents() {
        // When PatchProxy supplies a result, that result is returned in place of the list.
        Object apply = PatchProxy.apply(this, ItemsProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        // Builds a fresh one-item list on each call, so every caller gets its own list around the
        // same header model.
        return CollectionsKt.arrayListOf(new ResultPageComponent(this.model));
    }
}
