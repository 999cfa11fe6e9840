/*
 * Recycler item component that renders a section title. bindItem casts the item to TitleItem and
 * writes its list title into a lazily created TextView from the title layout. Model binding does
 * nothing beyond the PatchProxy hook and setupViews is empty, so all the work happens each time a
 * position is bound.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import org.jetbrains.annotations.NotNull;

import app.valmedex.assets.TitleItem;
import telronia.ListTitleProvider;
import listitem.ItemModel;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class AssetsTitleComponent extends ValmeDexRecycleItemComponent {
    @NotNull
    public final Lazy titleView;

    /**
     * Empty model: the title text comes from each bound item rather than from the model.
     */
    public static final class AssetsTitleModel extends ValmeDexRecycleItemViewModel {
    }

    public AssetsTitleComponent(@NotNull AssetsTitleModel assetsTitleModel) {
        super(assetsTitleModel);
        this.titleView = LazyKt.lazy(new ListTitleProvider(this));
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        AssetsTitleModel assetsTitleModel = (AssetsTitleModel) fenmeRexModel;
        // The hook's result is not checked because there is no body for it to skip.
        PatchProxy.applyVoidOneRefs(assetsTitleModel, this, AssetsTitleComponent.class, "1");
    }

    @Override
    public void bindItem(ItemModel itemModel, int position) {
        // The cast requires that only TitleItem models are bound to this component; any other item
        // type throws ClassCastException.
        TitleItem titleItem = (TitleItem) itemModel;
        if (!PatchProxy.applyVoidObjectInt(AssetsTitleComponent.class, "3", this, titleItem, position)) {
            // A result other than the sentinel is used as the TextView; otherwise the Lazy creates
            // the view on the first bind and reuses it for every later position.
            Object apply = PatchProxy.apply(this, AssetsTitleComponent.class, "2");
            ((TextView) (apply == PatchProxyResult.class ? this.titleView.getValue() : apply)).setText(titleItem.getListTitle());
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_valmedex_assets_recycle_item_title;
    }
}
