/*
 * BaseResponse whose "data" is a plain string, starting as "" and kept non-null by a setter that
 * rejects null; the setter first offers the call to PatchProxy under key "2".
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StringResponse extends BaseResponse {
  /**
   * Serialization version for this subclass.
   */
  public static final long serialVersionUID = 3007449903714896431L;

  @NotNull
  public static final StringResponseCompanion Companion = new StringResponseCompanion(null);

  @SerializedName("data")
  @NotNull
  public String data;

  public StringResponse() {
    // A handled constructor skips the "" default, leaving data null despite NotNull.
    if (PatchProxy.applyVoid(this, StringResponse.class, "1")) {
      return;
    }
    this.data = "";
  }

  public static final class StringResponseCompanion {
    public StringResponseCompanion() {
    }

    public StringResponseCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @NotNull
  public final String getData() {
    return this.data;
  }

  public final void setData(@NotNull String data) {
    if (PatchProxy.applyVoidOneRefs(data, this, StringResponse.class, "2")) {
      return;
    }
    // Throws on null before assigning.
    Intrinsics.checkNotNullParameter(data, "<set-?>");
    this.data = data;
  }
}
