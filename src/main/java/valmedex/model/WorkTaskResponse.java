/*
 * Wraps a single WorkHistoryItem, which may be absent, under the JSON key "data" on top of
 * BaseResponse. No constructor sets it, so it stays null until Gson fills it or setWorkTaskItem
 * runs. Callers must check it for null before use.
 */
package valmedex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WorkTaskResponse extends BaseResponse {
    public static final long serialVersionUID = 5768681295756710662L;
    @NotNull
    public static final WorkTaskResponse.Companion Companion = new WorkTaskResponse.Companion((DefaultConstructorMarker) null);
    @SerializedName("data")
    @Nullable
    public WorkHistoryItem workTaskItem;

    @Nullable
    public final WorkHistoryItem getWorkTaskItem() {
        return this.workTaskItem;
    }

    /**
     * Accepts null and makes no PatchProxy call and no check.
     */
    public final void setWorkTaskItem(@Nullable WorkHistoryItem workTaskItem) {
        this.workTaskItem = workTaskItem;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
