/*
 * A recycler item component built on an empty HomeListItemModel. onBindModel only null-checks its
 * model, and bindItem makes the row span every column of a staggered grid when its data reports an
 * item span above 1. setupViews does nothing, and the layout comes from a fixed resource id.
 */
package app.search2;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import listitem.ItemModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HomeListComponent extends ValmeDexRecycleItemComponent {

    /**
     * listType is only null-checked, never stored or used.
     */
    public HomeListComponent(@NotNull ValmeDexHomeListViewModel.ListType listType) {
        super(new HomeListItemModel());
        Intrinsics.checkNotNullParameter(listType, "listType");
    }

    /**
     * Empty model handed to the superclass constructor.
     */
    public static final class HomeListItemModel extends ValmeDexRecycleItemViewModel {
        public HomeListItemModel() {
        }
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        Class<HomeListComponent> cls = HomeListComponent.class;
        // Cast before the patch check, so any other model type throws ClassCastException.
        HomeListItemModel item = (HomeListItemModel) model;
        if (PatchProxy.applyVoidOneRefs(item, this, cls, "1")) {
            return;
        }
        // The body does nothing beyond this null check.
        Intrinsics.checkNotNullParameter(item, "data");
    }

    @Override
    public void bindItem(ItemModel itemModel, int position) {
        Class<HomeListComponent> cls = HomeListComponent.class;
        // The item must be ValmeDexSkitWorkMixData; any other ItemModel throws ClassCastException
        // before the patch check.
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) itemModel;
        if (PatchProxy.applyVoidObjectInt(cls, "2", this, data, position)) {
            return;
        }
        // For example, itemSpanSize 2 sets full span and 1 clears it; layout params of any other
        // type leave the row unchanged.
        Intrinsics.checkNotNullParameter(data, "data");
        // the title row takes two columns (itemSpanSize 2); a staggered grid (the search results) reads no item span
        if (getRootView().getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) getRootView().getLayoutParams()).setFullSpan(data.itemSpanSize() > 1);
        }
    }

    /**
     * No views to set up.
     */
    @Override
    public void setupViews() {
    }

    @Override
    public int getLayoutRes() {
        return 2131559028;
    }
}
