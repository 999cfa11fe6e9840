package valmedex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qj.c_2;
import zi2.w_2;

/**
 * data is nullable and setData accepts null, so readers of getData must handle its absence.
 */
public final class DataResponse2 extends BaseResponse {
  public static final long serialVersionUID = 6176350755213418457L;

  @NotNull
  public static final DataResponseCompanion Companion = new DataResponseCompanion(null);

  @c_2("data")
  @Nullable
  public WorkHistoryItem data;

  public static final class DataResponseCompanion {
    public DataResponseCompanion() {
    }

    /**
     * The marker argument is ignored; the Companion field passes null.
     */
    public DataResponseCompanion(w_2 marker) {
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
