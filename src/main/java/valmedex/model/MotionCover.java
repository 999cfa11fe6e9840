/*
 * Gson model pairing a cover URL with a motion URL; both start as empty strings unless PatchProxy
 * handles construction, yet remain nullable.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public final class MotionCover {

  @SerializedName("coverUrl")
  @org.jetbrains.annotations.Nullable()
  public String coverUrl;
  @SerializedName("motionUrl")
  @org.jetbrains.annotations.Nullable()
  public String motionUrl;

  public MotionCover() {
    super();
    if (PatchProxy.applyVoid(this, MotionCover.class, "1")) {
      return;
    }
    motionUrl = "";
    coverUrl = "";
  }
}
