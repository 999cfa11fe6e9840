/*
 * Observer for an Integer position that scrolls the presenter's RecyclerView to that position,
 * marks it as the adapter's focus and moves the selection to the item component there. Positions
 * outside the model's data list are ignored. When the model's smoothScroll flag is set, it first
 * tries to center the item; if centering does not happen, it falls back to a plain
 * scrollToPosition. The selection step keeps presenter.selectedItem pointing at the current
 * component and unselects the previous one.
 */
package app.valmedex.list;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.valmedex.component.FenmeRex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import kotlin.jvm.internal.Intrinsics;
import listitem.ItemModel;

public final class ScrollToPositionObserver<T extends ItemModel> implements Observer<Integer> {
    public final ValmeDexRecycleViewModel<T> viewModel;
    public final ValmeDexRecycleViewComponent<T> presenter;

    @Override
    public void onChanged(Integer a) {
        Integer num = a;
        // The valid range is 0 to size minus one: with 5 items, 4 is handled while 5 and -1 are
        // dropped. A null value throws on intValue.
        if (!PatchProxy.applyVoidOneRefs(num, this, ScrollToPositionObserver.class, "1") && num.intValue() >= 0 && num.intValue() < this.viewModel.getDataList().size()) {
            int position = num.intValue();
            boolean centered = false;
            if (this.viewModel.smoothScroll) {
                // Try to bring the item to the vertical center of the list.
                Object result = PatchProxy.applyInt(ValmeDexRecycleViewComponent.class, "11", this.presenter, position);
                if (result != PatchProxyResult.class) {
                    centered = (Boolean) result;
                } else {
                    RecyclerView centerView = this.presenter.mRecycleView;
                    if (centerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRecycleView");
                        centerView = null;
                    }
                    RecyclerView.LayoutManager layoutManager = centerView.getLayoutManager();
                    if (layoutManager != null) {
                        int height = centerView.getHeight();
                        // Centering works only for a LinearLayoutManager whose item view is
                        // already laid out.
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            View view = linearLayoutManager.findViewByPosition(position);
                            // An off-screen item has no view, so centered stays false and the
                            // plain scroll below is used.
                            if (view != null) {
                                // The offset places the item so its middle meets the list's
                                // middle: a 1000 px list and a 200 px item give 1000/2 - 200/2 =
                                // 400.
                                linearLayoutManager.scrollToPositionWithOffset(position, height / 2 - view.getHeight() / 2);
                                centered = true;
                            }
                        } else {
                            boolean isStaggered = layoutManager instanceof StaggeredGridLayoutManager;
                        }
                    }
                }
            }
            if (!centered) {
                RecyclerView recyclerView = this.presenter.mRecycleView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecycleView");
                    recyclerView = null;
                }
                Intrinsics.checkNotNull(num);
                recyclerView.scrollToPosition(num.intValue());
            }
            ValmeDexRecycleViewAdapter<T> valmeDexRecycleViewAdapter = this.presenter.mAdapter;
            if (valmeDexRecycleViewAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                valmeDexRecycleViewAdapter = null;
            }
            // Focus is set for every valid position, whether or not it was centered.
            valmeDexRecycleViewAdapter.setFocusPosition(num);
            // Move the selection to the item component at this position.
            if (!PatchProxy.applyVoidInt(ValmeDexRecycleViewComponent.class, "14", this.presenter, position)) {
                for (FenmeRex<?> child : this.presenter.getItemComponents()) {
                    if (child instanceof ValmeDexRecycleItemComponent) {
                        ValmeDexRecycleItemComponent itemComponent = (ValmeDexRecycleItemComponent) child;
                        // Only a component at this position that is not already selected triggers
                        // the swap; areEqual also handles a null selectedItem.
                        if (itemComponent.getPosition() == position && !Intrinsics.areEqual(this.presenter.selectedItem, child)) {
                            ValmeDexRecycleItemComponent<?, ?> previous = this.presenter.selectedItem;
                            // The previous component gets onUnselected before the new one can get
                            // onSelected.
                            if (previous != null) {
                                previous.onUnselected();
                            }
                            FenmeRexPage<?> page = this.presenter.getPage();
                            // onSelected fires only when a page exists and is selected, but
                            // selectedItem is updated either way.
                            if (page != null ? page.isPageSelected() : false) {
                                itemComponent.onSelected();
                            }
                            this.presenter.selectedItem = itemComponent;
                        }
                    }
                }
            }
        }
    }

    public ScrollToPositionObserver(ValmeDexRecycleViewModel<T> valmeDexRecycleViewModel, ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent) {
        this.viewModel = valmeDexRecycleViewModel;
        this.presenter = valmeDexRecycleViewComponent;
    }
}
