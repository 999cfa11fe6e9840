/*
 * BaseResponse subclass whose data is a bare int, so a missing data key reads as 0;
 * serialVersionUID is fixed and the companion class is empty.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;

public final class PointResponse extends BaseResponse {

  @SerializedName("data")
  public int data;
  public static final long serialVersionUID = -1013188286771075164L;
  @org.jetbrains.annotations.NotNull()
  public static final PointResponse.PointCompanion Companion = new PointResponse.PointCompanion();

  public final int getData() {
    return data;
  }

  public final void setData(int data) {
    this.data = data;
  }

  public PointResponse() {
    super();
  }

  public static final class PointCompanion {

    public PointCompanion() {
      super();
    }
  }
}
