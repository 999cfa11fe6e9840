/*
 * BaseResponse whose "data" key maps to one WorkHistoryItem, null when absent; status, message and
 * cursor come from the parent.
 */
package valmedex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataResponse2 extends BaseResponse {
  /**
   * Own serialization version, separate from BaseResponse's, for this subclass.
   */
  public static final long serialVersionUID = 6176350755213418457L;

  @NotNull
  public static final DataResponseCompanion Companion = new DataResponseCompanion(null);

  @SerializedName("data")
  @Nullable
  public WorkHistoryItem data;

  /**
   * Empty companion holder, like the parent's.
   */
  public static final class DataResponseCompanion {
    public DataResponseCompanion() {
    }

    public DataResponseCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Nullable
  public final WorkHistoryItem getData() {
    return this.data;
  }

  public final void setData(@Nullable WorkHistoryItem workHistoryItem) {
    this.data = workHistoryItem;
  }
}
