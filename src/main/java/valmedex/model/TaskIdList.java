/*
 * Serializable Gson model wrapping a list of task ids under the JSON key taskIds. The list starts
 * as an empty ArrayList so callers can add to it directly.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TaskIdList implements Serializable {
    public static final long serialVersionUID = -5846551725823312570L;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.SerializedName(value = "taskIds")
    @NotNull
    public ArrayList<Long> taskIds;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public TaskIdList() {
        if (PatchProxy.applyVoid(this, TaskIdList.class, "1")) {
            return;
        }
        this.taskIds = new ArrayList<>();
    }

    @NotNull
    public final ArrayList<Long> getTaskIds() {
        return this.taskIds;
    }

    public final void setTaskIds(@NotNull ArrayList<Long> taskIds) {
        // When PatchProxy.applyVoidOneRefs returns true, the new list is not stored.
        if (PatchProxy.applyVoidOneRefs(taskIds, this, TaskIdList.class, "2")) {
            return;
        }
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getTaskIds.
        this.taskIds = taskIds;
    }
}
