/*
 * Gson model holding one nullable task id, mapped to the JSON key task_id.
 */
package telemetry;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import annotations.FieldAnnotation;

public final class TaskInfo {
    @Nullable
    @SerializedName("task_id")
    @FieldAnnotation
    public String mTaskId;
}
