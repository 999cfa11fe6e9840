/*
 * Dialog state for the bottom-bar item sheet, adding a list of BottomBarItem entries that starts
 * empty.
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.valmedex.assets.BottomBarItem;
import app.valmedex.dialog.ValmeDexDialogState;

public final class ItemListViewModel extends ValmeDexDialogState {
    @NotNull
    public ArrayList<BottomBarItem> items;

    public ItemListViewModel() {
        // The list is created only when PatchProxy leaves the constructor to run.
        if (!PatchProxy.applyVoid(this, ItemListViewModel.class, "1")) {
            this.items = new ArrayList<>();
        }
    }
}
