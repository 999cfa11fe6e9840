/*
 * Holds an incentive configuration parsed from JSON by Gson: a list of ids plus three string
 * fields for the active type, incentive category and achievement type, added to the fields
 * BaseResponse carries. The no-argument constructor fills every field with an empty list or empty
 * string, so the @NotNull getters have a non-null value when a key is absent. Each reference
 * setter consults PatchProxy first and assigns only when the proxy does not claim the call.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ActiveIncentiveConfig extends BaseResponse {
    public static final long serialVersionUID = -987654323487654334L;

    @com.google.gson.annotations.SerializedName("idList")
    @NotNull
    public List<String> idList;

    @com.google.gson.annotations.SerializedName("activeType")
    @NotNull
    public String activeType;

    @com.google.gson.annotations.SerializedName("incentiveCategory")
    @NotNull
    public String incentiveCategory;

    @com.google.gson.annotations.SerializedName("achievementType")
    @NotNull
    public String achievementType;

    @NotNull
    public static final ActiveIncentiveCompanion Companion = new ActiveIncentiveCompanion();

    public static final class ActiveIncentiveCompanion {
        public ActiveIncentiveCompanion() {
        }
    }
    /**
     * If PatchProxy.applyVoid returns true, the body is skipped and the four fields keep Java's
     * default null, so the empty defaults hold only on the normal path.
     */
    public ActiveIncentiveConfig() {
        if (PatchProxy.applyVoid(this, ActiveIncentiveConfig.class, "1")) {
            return;
        }
        this.idList = new ArrayList<>();
        this.activeType = "";
        this.incentiveCategory = "";
        this.achievementType = "";
    }

    @NotNull
    public final String getAchievementType() {
        return this.achievementType;
    }

    @NotNull
    public final String getActiveType() {
        return this.activeType;
    }

    @NotNull
    public final List<String> getIdList() {
        return this.idList;
    }

    @NotNull
    public final String getIncentiveCategory() {
        return this.incentiveCategory;
    }

    public final void setAchievementType(@NotNull String achievementType) {
        if (PatchProxy.applyVoidOneRefs(achievementType, this, ActiveIncentiveConfig.class, "5")) {
            return;
        }
        this.achievementType = achievementType;
    }

    public final void setActiveType(@NotNull String activeType) {
        if (PatchProxy.applyVoidOneRefs(activeType, this, ActiveIncentiveConfig.class, "3")) {
            return;
        }
        this.activeType = activeType;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getIdList.
     */
    public final void setIdList(@NotNull List<String> idList) {
        if (PatchProxy.applyVoidOneRefs(idList, this, ActiveIncentiveConfig.class, "2")) {
            return;
        }
        this.idList = idList;
    }

    public final void setIncentiveCategory(@NotNull String incentiveCategory) {
        if (PatchProxy.applyVoidOneRefs(incentiveCategory, this, ActiveIncentiveConfig.class, "4")) {
            return;
        }
        this.incentiveCategory = incentiveCategory;
    }
}
