/*
 * Page view model that creates its tab component on construction and exposes a PickedItemManager
 * that other code must assign before the getter is used.
 */
package valmedex.favor.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import valmedex.picker.PickedItemManager;
import valmedex.tabs.ValmeDexTabComponent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FavorViewModel extends ValmeDexPageViewModel {
    public PickedItemManager pickedItemManager;
    @NotNull
    public ValmeDexTabComponent tabState;

    public FavorViewModel() {
        // True means a patch ran in place of the constructor body.
        if (PatchProxy.applyVoid(this, FavorViewModel.class, "1")) {
            return;
        }
        this.tabState = new ValmeDexTabComponent();
    }

    @NotNull
    public final ValmeDexTabComponent getTabState() {
        return this.tabState;
    }

    @NotNull
    public final PickedItemManager getPickedItemManager() {
        // A patched getter's value wins over the field.
        Object apply = PatchProxy.apply(this, FavorViewModel.class, "2");
        if (apply != PatchProxyResult.class) {
            return (PickedItemManager) apply;
        }
        PickedItemManager pickedItemManager = this.pickedItemManager;
        if (pickedItemManager != null) {
            return pickedItemManager;
        }
        // Always throws UninitializedPropertyAccessException naming the field, so the return null
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("pickedItemManager");
        return null;
    }
}
