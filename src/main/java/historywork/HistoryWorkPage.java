/*
 * Builds the work tab on the layout's recycler stub, with one PickItemComponent per cell, all
 * sharing the view model's component model. When the shared manager's allowed flag changes after
 * creation, the tab drops its selection and reloads.
 */
package historywork;

import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

import org.jetbrains.annotations.NotNull;

import valmedex.pick.item.PickItemComponent;
import valmedex.picker.PickedItemManager;

/**
 * The history picker's work tab: a grid of the caller's finished works, picked into the picker's
 * shared picked-item manager. The favourites-only switch reloads it.
 */
public final class HistoryWorkPage extends FenmeRexPage<HistoryWorkViewModel> {
    @NotNull
    public final PickedItemManager pickedItemManager;
    /**
     * Set only at the end of onPageCreated, so a value delivered while the observer is being
     * registered does not reload the list.
     */
    public boolean pageCreated;

    public HistoryWorkPage(@NotNull LifecycleOwner owner, @NotNull PickedItemManager pickedItemManager) {
        super(owner, HistoryWorkViewModel.class);
        this.pickedItemManager = pickedItemManager;
    }

    @Override
    public int layoutId() {
        return R.layout.picked_item_page;
    }

    @Override
    public void buildPage(@NotNull HistoryWorkViewModel viewModel) {
        // The view model and the cells' component model get the same manager, so both read and
        // write one picked state.
        viewModel.setPickedManager(pickedItemManager);
        viewModel.getComponentModel().setPickedManager(pickedItemManager);
        addComponent(new ValmeDexRecycleViewComponent<>(viewModel.getRecycleViewModel(),
                type -> new PickItemComponent(viewModel.getComponentModel())), R.id.recycler_view_stub);
    }

    @Override
    public void onPageCreated(@NotNull HistoryWorkViewModel viewModel) {
        super.onPageCreated(viewModel);
        onChange(viewModel.getPickedManager().getAllowed(), favoredOnly -> {
            if (pageCreated) {
                // The selection is cleared before the reload, so no pick stays on works that the
                // new list may not hold.
                viewModel.clearSelection();
                viewModel.getRecycleViewModel().getRefreshCallback().accept(Boolean.TRUE);
            }
        });
        pageCreated = true;
    }
}
