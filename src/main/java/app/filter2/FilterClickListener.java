/*
 * Selects a filter item when its row is clicked. It keeps the recorded selection per filter type
 * in the shared FilterItemModel, then runs that model's onSelectionChanged callback.
 */
package app.filter2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterItemComponent component;
    public final FilterItemComponent.FilterItemModel model;

    public FilterClickListener(FilterItemComponent component, FilterItemComponent.FilterItemModel model) {
        this.component = component;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, FilterClickListener.class, "1")) {
            return;
        }
        ValmeDexFilterItem item = (ValmeDexFilterItem) this.component.getData();
        // The data is read at click time; with no bound data the click does nothing.
        if (item != null) {
            FilterItemComponent.FilterItemModel filterModel = this.model;
            // Clicking an already selected item does nothing, so a click never clears a selection.
            if (!item.getSelected()) {
                // Select the item and deselect the one previously selected for the same filter type.
                if (!PatchProxy.applyVoidOneRefs(item, filterModel, FilterItemComponent.FilterItemModel.class, "3")) {
                    Intrinsics.checkNotNullParameter(item, "data");
                    item.setSelected(true);
                    // The map holds only items recorded by earlier clicks or by bindItem. If none
                    // is recorded for this type, no other item is deselected.
                    if (filterModel.selectedFilters.containsKey(item.getFilterType())) {
                        ValmeDexFilterItem previous = filterModel.selectedFilters.get(item.getFilterType());
                        if (previous != null) {
                            previous.setSelected(false);
                        }
                    }
                    // The new item replaces the entry for its type before the callback runs, so
                    // the callback sees the updated map.
                    filterModel.selectedFilters.put(item.getFilterType(), item);
                    filterModel.onSelectionChanged.invoke();
                }
            }
        }
    }
}
