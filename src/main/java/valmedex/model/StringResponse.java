package valmedex.model;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import qj.c_2;
import zi2.l0_2;
import zi2.w_2;

/**
 * Inherits status and isSuccess from BaseResponse. data defaults to an empty string, never null.
 */
public final class StringResponse extends BaseResponse {
  public static final long serialVersionUID = 3007449903714896431L;

  @NotNull
  public static final StringResponseCompanion Companion = new StringResponseCompanion(null);

  @c_2("data")
  @NotNull
  public String data;

  public StringResponse() {
    if (PatchProxy.applyVoid(this, StringResponse.class, "1")) {
      return;
    }
    this.data = "";
  }

  public static final class StringResponseCompanion {
    public StringResponseCompanion() {
    }

    public StringResponseCompanion(w_2 marker) {
      this();
    }
  }

  @NotNull
  public final String getData() {
    return this.data;
  }

  /**
   * data stays unchanged when PatchProxy reports it handled the call.
   */
  public final void setData(@NotNull String data) {
    if (PatchProxy.applyVoidOneRefs(data, this, StringResponse.class, "2")) {
      return;
    }
    l0_2.p(data, "<set-?>");
    this.data = data;
  }
}
