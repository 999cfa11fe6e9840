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
    /** Fewest history entries for the history list to be shown. */
    public int minCount;
    /** Background of the history container; 0 keeps the layout's own. */
    public int backgroundRes;
    /** Whether entry 0, the current prompt, is drawn as a row too. */
    public boolean showCurrent;

    public DetailListState() {
        // When a patch handles construction, items and pageSize are left unset.
        if (PatchProxy.applyVoid(this, DetailListState.class, "1")) {
            return;
        }
        this.items = new ArrayList<>();
        this.pageSize = 2;
        this.minCount = 2;
    }

    /** The history prompts, entry 0 first; the same list as getItems. */
    @NotNull
    public final ArrayList<String> getHistoryList() {
        return this.items;
    }

    public final int getBackgroundRes() {
        return this.backgroundRes;
    }

    public final boolean isShowCurrent() {
        return this.showCurrent;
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
