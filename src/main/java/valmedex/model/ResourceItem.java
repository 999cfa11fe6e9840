/*
 * Gson model pairing a name, defaulting to an empty string, with a MotionCover resource that stays
 * null until JSON supplies one.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public final class ResourceItem {

  @SerializedName("name")
  @org.jetbrains.annotations.Nullable()
  public String name;
  @SerializedName("resource")
  @org.jetbrains.annotations.Nullable()
  public MotionCover resource;

  public ResourceItem() {
    super();
    if (PatchProxy.applyVoid(this, ResourceItem.class, "1")) {
      return;
    }
    name = "";
  }
}
