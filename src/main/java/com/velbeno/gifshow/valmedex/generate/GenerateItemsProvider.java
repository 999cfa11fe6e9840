/*
 * Supplies the recycler items for the result page, tying a single result page component to the
 * owning header view model.
 */
package com.velbeno.gifshow.valmedex.generate;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.generate.item2.ResultPageComponent;
import com.velbeno.gifshow.valmedex.generate.item2.ResultPageHeaderViewModel;

import app.valmedex.component.FenmeRex;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GenerateItemsProvider implements ValmeDexRecycleViewModel.ItemsProvider {

    public final ResultPageHeaderViewModel ownerComponent;

    public GenerateItemsProvider(ResultPageHeaderViewModel ownerComponent) {
        this.ownerComponent = ownerComponent;
    }

    @Override
    public final List<FenmeRex<?>> createItems() {
        // Every call builds a new list holding one ResultPageComponent created from the owner.
        return CollectionsKt.arrayListOf(new ResultPageComponent[]{new ResultPageComponent(ownerComponent)});
    }
}
