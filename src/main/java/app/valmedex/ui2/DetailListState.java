package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;

/**
 * Paging state: index starts at 0, loaded starts false, and pageSize defaults to 2 items per page.
 */
public final class DetailListState extends BaseViewModel {
    public int index;
    public int pageSize;
    @NotNull
    public ArrayList<String> items;
    public boolean loaded;

    public DetailListState() {
        // When a patch handles construction, items and pageSize are left unset.
        if (PatchProxy.applyVoid(this, DetailListState.class, "1")) {
            return;
        }
        this.items = new ArrayList<>();
        this.pageSize = 2;
    }

    public final int getIndex() {
        return this.index;
    }

    @NotNull
    public final ArrayList<String> getItems() {
        return this.items;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }
}
