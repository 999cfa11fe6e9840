/*
 * A Gson-mapped group holding a list of task type names and a list of bundle conditions.
 */
package kxb.meta;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TaskGroup implements Serializable {
    @SerializedName("taskType")
    @NotNull
    public List<String> taskType;
    @SerializedName("actions")
    @NotNull
    public List<BundleCondition> actions;

    @NotNull
    public final List<BundleCondition> getActions() {
        return this.actions;
    }

    @NotNull
    public final List<String> getTaskType() {
        return this.taskType;
    }

    public TaskGroup() {
        // When PatchProxy handles construction, the empty-list defaults are skipped and both lists
        // stay null.
        if (PatchProxy.applyVoid(this, TaskGroup.class, "1")) {
            return;
        }
        // Because Gson keeps values set by a no-argument constructor, a JSON object missing either
        // key still yields an empty list rather than null.
        this.taskType = CollectionsKt.emptyList();
        this.actions = CollectionsKt.emptyList();
    }
}
