/*
 * A recycler item component that binds nothing: both bind methods stop after the PatchProxy check
 * and a null check, and setupViews is empty. The row shows only the layout given by its fixed
 * resource id, using a plain ValmeDexRecycleItemViewModel.
 */
package app.search2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import listitem.ItemModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderComponent extends ValmeDexRecycleItemComponent {

    public PlaceholderComponent() {
        super(new ValmeDexRecycleItemViewModel());
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        Class<PlaceholderComponent> cls = PlaceholderComponent.class;
        // Cast before the patch check, so any other model type throws ClassCastException.
        ValmeDexRecycleItemViewModel item = (ValmeDexRecycleItemViewModel) model;
        if (PatchProxy.applyVoidOneRefs(item, this, cls, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(item, "data");
    }

    @Override
    public void bindItem(@NotNull ItemModel itemModel, int position) {
        Class<PlaceholderComponent> cls = PlaceholderComponent.class;
        // Any ItemModel is accepted here, since no cast is made.
        if (PatchProxy.applyVoidObjectInt(cls, "2", this, itemModel, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(itemModel, "data");
    }

    @Override
    public void setupViews() {

    }

    @Override
    public int getLayoutRes() {
        return 2131559032;
    }
}
