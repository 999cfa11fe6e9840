package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import qj.c_2;
import zi2.l0_2;
import zi2.w_2;

/**
 * Serializable with a fixed serialVersionUID. Changing that number stops previously serialized
 * instances from loading.
 */
public final class ResourceInfo implements Serializable {
  public static final long serialVersionUID = -7622253545668988868L;

  @NotNull
  public static final ResourceInfoCompanion Companion = new ResourceInfoCompanion(null);

  @c_2("name")
  @NotNull
  public String name;

  @c_2("resource")
  @NotNull
  public String resource;

  /**
   * name and resource start as empty strings. If PatchProxy.applyVoid handles the call, the body
   * is skipped and they are not set.
   */
  public ResourceInfo() {
    if (PatchProxy.applyVoid(this, ResourceInfo.class, "1")) {
      return;
    }
    this.name = "";
    this.resource = "";
  }

  public static final class ResourceInfoCompanion {
    public ResourceInfoCompanion() {
    }

    public ResourceInfoCompanion(w_2 marker) {
      this();
    }
  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  /**
   * Left unchanged when PatchProxy handles the call.
   */
  public final void setName(@NotNull String name) {
    if (PatchProxy.applyVoidOneRefs(name, this, ResourceInfo.class, "2")) {
      return;
    }
    l0_2.p(name, "<set-?>");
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
    l0_2.p(resource, "<set-?>");
    this.resource = resource;
  }
}
