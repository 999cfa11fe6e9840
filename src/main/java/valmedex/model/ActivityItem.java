/*
 * List row model for one activity, carrying a title from JSON, an activity id and a local
 * selection flag, and reporting a single view type to the list through ItemModel.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import listitem.ItemModel;

public final class ActivityItem implements Serializable, ItemModel {

    @NotNull
    public String activityId;

    @com.google.gson.annotations.SerializedName("mainTitle")
    @NotNull
    public String mainTitle;
    /**
     * UI state only; changeSelectedStatus and setSelected both write it, and getSelected and
     * isSelected both read it.
     */
    public boolean isSelected;

    public ActivityItem() {
        if (PatchProxy.applyVoid(this, ActivityItem.class, "1")) {
            return;
        }
        this.mainTitle = "";
        this.activityId = "";
    }

    public final void changeSelectedStatus(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @NotNull
    public final String getActivityId() {
        return this.activityId;
    }

    @NotNull
    public final String getMainTitle() {
        return this.mainTitle;
    }

    public final boolean getSelected() {
        return this.isSelected;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setActivityId(@NotNull String activityId) {
        if (PatchProxy.applyVoidOneRefs(activityId, this, ActivityItem.class, "3")) {
            return;
        }
        this.activityId = activityId;
    }

    public final void setMainTitle(@NotNull String mainTitle) {
        if (PatchProxy.applyVoidOneRefs(mainTitle, this, ActivityItem.class, "2")) {
            return;
        }
        this.mainTitle = mainTitle;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Returns 0 for every item, so all activity rows share one view type.
     */
    @Override
    public int recycleViewType() {
        return 0;
    }
}
