/*
 * Row of the filter list that shows one filter item's name and styles it by its selected flag.
 * setupViews looks up the name TextView, onBindModel attaches the click listener to the row, and
 * bindItem sets text and colors for each bound item. Content rows built by FilterItemFactory share
 * one FilterItemModel. Its selectedFilters map records the selected item per filter type, which
 * lets a click deselect the previous choice.
 */
package app.filter2;

import android.widget.TextView;

import app.exception.AppContext;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import listitem.ItemModel;

public final class FilterItemComponent extends ValmeDexRecycleItemComponent {
    /**
     * Set by setupViews. Each use below goes through a check that throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public TextView filterNameView;

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, FilterItemComponent.class, "3")) {
            return;
        }
        this.filterNameView = (TextView) findViewById(R.id.valmedex_filter_name);
    }

    public FilterItemComponent(@NotNull FilterItemModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.filter_item_component;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        FilterItemModel viewModel = (FilterItemModel) model;
        if (PatchProxy.applyVoidOneRefs(viewModel, this, FilterItemComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "data");
        // A new listener is made on each bind with this component and the shared model. It reads
        // the current data when clicked, not when bound.
        getRootView().setOnClickListener(new FilterClickListener(this, viewModel));
    }

    @Override
    public void bindItem(ItemModel itemModel, int position) {
        ValmeDexFilterItem data = (ValmeDexFilterItem) itemModel;
        if (PatchProxy.applyVoidObjectInt(FilterItemComponent.class, "2", this, data, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        TextView textView = this.filterNameView;
        TextView textView2 = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFilterName");
            textView = null;
        }
        textView.setText(data.getFilterName());
        // Selected rows get the select_all_timbre_text_view color and filter_item_background_2.
        // Unselected rows get history_content_view and filter_item_background. Both properties are
        // set on every bind, so a recycled row never keeps the other state's look.
        if (data.getSelected()) {
            TextView textView3 = this.filterNameView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFilterName");
                textView3 = null;
            }
            textView3.setTextColor(AppContext.getColor(R.color.select_all_timbre_text_view));
            TextView textView4 = this.filterNameView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFilterName");
            } else {
                textView2 = textView4;
            }
            textView2.setBackgroundResource(R.drawable.filter_item_background_2);
            // Remember the selected item for its filter type.
            FilterItemModel viewModel = (FilterItemModel) getViewModel();
            // Recording at bind time lets the map learn items that start out selected, so a first
            // click can still deselect them. Items that are never bound are not recorded.
            if (!PatchProxy.applyVoidOneRefs(data, viewModel, FilterItemModel.class, "4")) {
                Intrinsics.checkNotNullParameter(data, "data");
                viewModel.selectedFilters.put(data.getFilterType(), data);
            }
            return;
        }
        TextView textView5 = this.filterNameView;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFilterName");
            textView5 = null;
        }
        textView5.setTextColor(AppContext.getColor(R.color.history_content_view));
        TextView textView6 = this.filterNameView;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFilterName");
        } else {
            textView2 = textView6;
        }
        textView2.setBackgroundResource(R.drawable.filter_item_background);
    }

    /**
     * selectedFilters is keyed by the filter type integer. onSelectionChanged starts as NoOpAction
     * and runs after each selection change made by a click.
     */
    public static final class FilterItemModel extends ValmeDexRecycleItemViewModel {
        // Selected item per filter type.
        @NotNull
        public HashMap<Integer, ValmeDexFilterItem> selectedFilters;
        @NotNull
        public Function0<Unit> onSelectionChanged;

        public FilterItemModel() {
            if (PatchProxy.applyVoid(this, FilterItemModel.class, "1")) {
                return;
            }
            selectedFilters = new HashMap<>();
            onSelectionChanged = NoOpAction.INSTANCE;
        }
    }
}
