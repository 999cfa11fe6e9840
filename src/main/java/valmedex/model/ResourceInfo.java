/*
 * Name and resource string pair mapped from JSON, both starting as "" and kept non-null by setters
 * that reject null. The setters consult PatchProxy first under keys "2" and "3" and skip the write
 * when a patch handles it.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResourceInfo implements Serializable {
  /**
   * Serialization version; a negative value is as valid as a positive one.
   */
  public static final long serialVersionUID = -7622253545668988868L;

  @NotNull
  public static final ResourceInfoCompanion Companion = new ResourceInfoCompanion(null);

  @SerializedName("name")
  @NotNull
  public String name;

  @SerializedName("resource")
  @NotNull
  public String resource;

  public ResourceInfo() {
    // If the patch handles construction, neither field gets its "" default.
    if (PatchProxy.applyVoid(this, ResourceInfo.class, "1")) {
      return;
    }
    this.name = "";
    this.resource = "";
  }

  public static final class ResourceInfoCompanion {
    public ResourceInfoCompanion() {
    }

    public ResourceInfoCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  public final void setName(@NotNull String name) {
    if (PatchProxy.applyVoidOneRefs(name, this, ResourceInfo.class, "2")) {
      return;
    }
    // Null throws here, after the patch check.
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  @NotNull
  public final String getResource() {
    return this.resource;
  }

  public final void setResource(@NotNull String resource) {
    if (PatchProxy.applyVoidOneRefs(resource, this, ResourceInfo.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(resource, "<set-?>");
    this.resource = resource;
  }
}
