/*
 * BaseResponse that adds a CardInfo under the JSON key "data"; there is no setter, so only Gson or
 * direct field access fills it.
 */
package valmedex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetailResponse extends BaseResponse {
  public static final long serialVersionUID = 876189953088971093L;

  @NotNull
  public static final DetailResponseCompanion Companion = new DetailResponseCompanion(null);

  /**
   * Null when the reply carries no "data" key.
   */
  @SerializedName("data")
  @Nullable
  public CardInfo data;

  public static final class DetailResponseCompanion {
    public DetailResponseCompanion() {
    }

    public DetailResponseCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Nullable
  public final CardInfo getData() {
    return this.data;
  }
}
