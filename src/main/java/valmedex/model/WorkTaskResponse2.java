/*
 * Response whose optional data holds a task record and a list of untyped key/value maps for the
 * task's works, as parsed by Gson. data and both of its fields may be null, so callers check each
 * level before use.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

public final class WorkTaskResponse2 extends BaseResponse {

  @NotNull
  public static final Companion Companion = new Companion(null);
  /**
   * A fixed UID keeps Java serialization from deriving one from the class shape.
   */
  public static final long serialVersionUID = 5768681295756710662L;
  @SerializedName("data")
  @Nullable
  public TaskData data;

  @Nullable
  public final TaskData getData() {
    return this.data;
  }

  public final void setData(@Nullable TaskData taskData) {
    this.data = taskData;
  }


  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }

  /**
   * Plain Gson holder with no defaults: both fields stay null unless the JSON carries them or a
   * setter assigns them.
   */
  public static final class TaskData implements Serializable {
    @SerializedName("task")
    @Nullable
    public ValmeDexTaskRecord task;
    /**
     * Kept as generic maps, so each work entry holds whatever keys its JSON carries. Under Gson's
     * default settings, nested objects become maps and numbers become Double.
     */
    @SerializedName("taskWorks")
    @Nullable
    public List<? extends Map<String, ? extends Object>> taskWorks;

    @Nullable
    public final ValmeDexTaskRecord getTask() {
      return this.task;
    }

    @Nullable
    public final List<Map<String, Object>> getTaskWorks() {
      // Returns the stored list through an unchecked cast. Nothing is copied, and a null list is
      // returned as null.
      return (List<Map<String, Object>>) this.taskWorks;
    }

    public final void setTask(@Nullable ValmeDexTaskRecord valmeDexTaskRecord) {
      this.task = valmeDexTaskRecord;
    }

    public final void setTaskWorks(@Nullable List<? extends Map<String, ? extends Object>> list) {
      this.taskWorks = list;
    }
  }
}
