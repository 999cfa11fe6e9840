package historywork;

import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import org.jetbrains.annotations.NotNull;

import valmedex.picker.PickedItemManager;

/**
 * The history picker's work tab. It holds the picker's shared picked-item manager; the page
 * itself shows an empty view.
 */
public final class HistoryWorkPage extends FenmeRexPage<ValmeDexPageViewModel> {
    @NotNull
    public final PickedItemManager pickedItemManager;

    public HistoryWorkPage(@NotNull LifecycleOwner owner, @NotNull PickedItemManager pickedItemManager) {
        super(owner, ValmeDexPageViewModel.class);
        this.pickedItemManager = pickedItemManager;
    }

    @Override
    public int layoutId() {
        return R.layout.valmedex_picker_history_work;
    }

    @Override
    public void buildPage(@NotNull ValmeDexPageViewModel viewModel) {
    }
}
