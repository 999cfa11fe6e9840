/*
 * Draws one cell of the filter grid using the valme_dex_filter_item_component layout. setupViews
 * finds the title TextView, and bindItem sets its text to the row's filter name. Headers and items
 * are bound the same way, and the selection state is not drawn here. FilterItemViewModel adds
 * nothing to its base, so onBindModel has no data to apply.
 */
package app.filter2;

import android.widget.TextView;

import listitem.ItemModel;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import org.jetbrains.annotations.NotNull;

public final class ValmeDexFilterItemComponent extends ValmeDexRecycleItemComponent {

    public TextView mFilterName;

    public ValmeDexFilterItemComponent(@NotNull FilterItemViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexFilterItemComponent.class, "3")) {
            return;
        }
        // bindItem uses this view without a null check, so setupViews must run before any row is
        // bound.
        this.mFilterName = (TextView) findViewById(R.id.valmedex_filter_title);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        FilterItemViewModel data = (FilterItemViewModel) model;
        // The view model carries nothing to bind; each item sets its own title.
        if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexFilterItemComponent.class, "1")) {
            return;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.valme_dex_filter_item_component;
    }

    @Override
    public void bindItem(ItemModel model, int index) {
        // The model must be a ValmeDexFilterItem. Any other type throws ClassCastException.
        ValmeDexFilterItem data = (ValmeDexFilterItem) model;
        // When the patch check reports the call handled, the title is left as it was.
        if (PatchProxy.applyVoidObjectInt(ValmeDexFilterItemComponent.class, "2", this, data, index)) {
            return;
        }
        TextView textView = this.mFilterName;
        textView.setText(data.getFilterName());
    }

    public static final class FilterItemViewModel extends ValmeDexRecycleItemViewModel {
    }
}
