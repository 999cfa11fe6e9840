package valmedex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qj.c_2;
import zi2.w_2;

/**
 * data has a getter but no setter and may be null, so callers check it before use.
 */
public final class DetailResponse extends BaseResponse {
  public static final long serialVersionUID = 876189953088971093L;

  @NotNull
  public static final DetailResponseCompanion Companion = new DetailResponseCompanion(null);

  @c_2("data")
  @Nullable
  public CardInfo data;

  public static final class DetailResponseCompanion {
    public DetailResponseCompanion() {
    }

    public DetailResponseCompanion(w_2 marker) {
      this();
    }
  }

  @Nullable
  public final CardInfo getData() {
    return this.data;
  }
}
