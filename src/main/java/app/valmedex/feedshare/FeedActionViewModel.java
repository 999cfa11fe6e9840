/*
 * Holds the state behind the feed's bottom action bar: creation, manipulation and spring item
 * lists, the showing and spring flags, and an ItemListViewModel for the item sheet. The
 * constructor creates all the lists and the sheet model and sets the sheet's config.
 * reportOperation sends an OPERATION action whose map carries the operation type.
 */
package app.valmedex.feedshare;

import android.view.Gravity;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.valmedex.assets.BottomBarItem;
import app.valmedex.assets.BottomManipulation;
import app.valmedex.assets.DetailBottomSpringManipulation;
import app.valmedex.component.BaseViewModel;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public class FeedActionViewModel extends BaseViewModel {
    /**
     * The getters return these live lists, not copies, so a caller that adds to one changes this
     * model.
     */
    @NotNull
    public ArrayList<BottomBarItem> creationItems;
    @NotNull
    public ItemListViewModel itemListModel;
    @NotNull
    public ArrayList<BottomManipulation> manipulationItems;
    public boolean showing;
    // BottomBarComponent shows the spring row instead of the manipulations while this is set.
    public boolean spring;
    @NotNull
    public ArrayList<DetailBottomSpringManipulation> springItems;

    @NotNull
    public final ArrayList<BottomBarItem> getCreationItems() {
        return this.creationItems;
    }

    @NotNull
    public final ArrayList<BottomManipulation> getManipulationItems() {
        return this.manipulationItems;
    }

    @NotNull
    public final ArrayList<DetailBottomSpringManipulation> getSpringItems() {
        return this.springItems;
    }

    /**
     * Does nothing here; a subclass may override it.
     */
    public void onReset() {
    }

    public final void reportOperation(@NotNull String type) {
        // When PatchProxy takes the call, no action is sent.
        if (!PatchProxy.applyVoidOneRefs(type, this, FeedActionViewModel.class, "5")) {
            Intrinsics.checkNotNullParameter(type, "type");
            // For a type of "delete" the map sent is {operation_type=delete}.
            sendAction("OPERATION", MapsKt.mapOf(TuplesKt.to("operation_type", type)));
        }
    }

    public final void setShowing(boolean showing) {
        this.showing = showing;
    }

    public FeedActionViewModel() {
        // The fields are set only when PatchProxy leaves the constructor body to run.
        if (!PatchProxy.applyVoid(this, FeedActionViewModel.class, "1")) {
            this.itemListModel = new ItemListViewModel();
            this.creationItems = new ArrayList<>();
            this.manipulationItems = new ArrayList<>();
            this.springItems = new ArrayList<>();
            // The item list opens as a full-screen sheet at the bottom.
            this.itemListModel.getConfig().setGravity(Gravity.BOTTOM);
            this.itemListModel.getConfig().setFullScreen(true);
        }
    }
}
