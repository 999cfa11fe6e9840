package valmedex.model;

import com.kwai.robust.PatchProxy;

import json.JsonKey;

public final class MotionCover {

  @JsonKey("coverUrl")
  @org.jetbrains.annotations.Nullable()
  public String coverUrl;
  @JsonKey("motionUrl")
  @org.jetbrains.annotations.Nullable()
  public String motionUrl;

  public MotionCover() {
    super();
    if (PatchProxy.applyVoid(this, MotionCover.class, "1")) {
      return;
    }
    // URLs start as empty strings; the Nullable markers still allow parsed input to set null.
    motionUrl = "";
    coverUrl = "";
  }
}
