/*
 * Generic recycler item component that binds one wrapped value into a fixed layout through a
 * SimpleListAdapter.DataBinder. The layout resource and the binder come from the constructor.
 * bindItem unwraps the ValueWrapper and hands the value to the binder, together with a ViewFinder
 * over this item's views and the item's position. onBindModel does no work beyond a null check,
 * and setupViews does none at all.
 */
package valmedex.item;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import org.jetbrains.annotations.NotNull;

import app.valmedex.simplelist.SimpleListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class BindableItemComponent<Data> extends ValmeDexRecycleItemComponent<ValmeDexItemViewModel, ValueWrapper<Data>> {

    @NotNull
    public final SimpleListAdapter.DataBinder<Data> dataBinding;
    public final int layoutRes;

    @NotNull
    public final SimpleListAdapter.ViewFinder viewLookup;

    /**
     * The view model and the binder must both be non-null. layoutRes is returned unchanged by
     * getLayoutRes.
     */
    public BindableItemComponent(@NotNull ValmeDexItemViewModel viewModel, int layoutRes, @NotNull SimpleListAdapter.DataBinder<Data> dataBinding) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        this.layoutRes = layoutRes;
        this.dataBinding = dataBinding;
        // Resolves views of this item for the data binder
        this.viewLookup = new SimpleListAdapter.ViewFinder() {
            @Override
            public <T extends View> T findView(int id) {
                Object applyInt = PatchProxy.applyInt(getClass(), "1", this, id);
                return applyInt != PatchProxyResult.class ? (T) applyInt : (T) BindableItemComponent.this.findView(id);
            }
        };
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onBindModel(ValmeDexItemViewModel data) {
        if (PatchProxy.applyVoidOneRefs(data, this, BindableItemComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void bindItem(ValueWrapper<Data> data, int position) {
        if (PatchProxy.applyVoidObjectInt(BindableItemComponent.class, "2", this, data, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        Data value = data.getValue();
        // A wrapper holding null is skipped, so nothing is bound into the item's views for it.
        if (value == null) {
            return;
        }
        this.dataBinding.bind(value, this.viewLookup, new SimpleListAdapter.ItemInfo(position));
    }
}
