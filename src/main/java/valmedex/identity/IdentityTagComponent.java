/*
 * Shows one identity tag as a recycler row whose layout resource is chosen by the caller. Binding
 * checks the data and wires a click listener on the row root that holds both the item model and
 * this component. Its model carries optional identity limit info.
 */
package valmedex.identity;

import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listitem.ItemModel;

public final class IdentityTagComponent extends ValmeDexRecycleItemComponent {
    public IdentityTagComponent(@NotNull ItemModel itemModel, int i) {
        super(itemModel);
        Intrinsics.checkNotNullParameter(itemModel, "viewModel");
        // Stored so getLayoutRes returns the caller's layout for every instance.
        this.layoutRes = i;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void bindItem(listitem.ItemModel itemData, int i) {
        // Casting throws ClassCastException if this component is bound to anything other than a
        // ValmeDexAsset.
        ValmeDexAsset valmeDexAsset = (ValmeDexAsset) itemData;
        if (!PatchProxy.applyVoidObjectInt(IdentityTagComponent.class, "2", this, valmeDexAsset, i)) {
            // The data is checked for null but not drawn; the row's content comes only from its
            // layout.
            Intrinsics.checkNotNullParameter(valmeDexAsset, "data");
        }
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ItemModel itemModel = (ItemModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(itemModel, this, IdentityTagComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(itemModel, "data");
            // The listener is replaced on each onBindModel, so it always refers to the current
            // model.
            getRootView().setOnClickListener(new ItemClickListener(itemModel, this));
        }
    }

    public final int layoutRes;

    public static final class ItemModel extends ValmeDexRecycleItemViewModel {

        /**
         * Null until setItem is called.
         */
        @Nullable
        public IdentityLimitInfo item;

        public ItemModel() {
        }


        @Nullable
        public final IdentityLimitInfo getItem() {
            return this.item;
        }

        public final void setItem(@Nullable IdentityLimitInfo identityLimitInfo) {
            this.item = identityLimitInfo;
        }
    }

    @Override
    public void setupViews() {
    }
}
