package identitypicker;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import valmedex.picker.PickedItemManager;
import valmedex.tabs.ValmeDexTabComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Model of the tabbed identity picker page: its tab source, and the picked-item manager that
 * IdentityPage sets in onPageCreated and the tab fragments read back.
 */
public final class PickerPageViewModel extends ValmeDexPageViewModel {
    /**
     * Null until IdentityPage assigns it.
     */
    public PickedItemManager pickedItemManager;
    @NotNull
    public ValmeDexTabComponent tabSource;

    public PickerPageViewModel() {
        if (PatchProxy.applyVoid(this, PickerPageViewModel.class, "1")) {
            return;
        }
        this.tabSource = new ValmeDexTabComponent();
    }

    @NotNull
    public final ValmeDexTabComponent getTabSource() {
        return this.tabSource;
    }
}
