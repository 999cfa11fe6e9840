/*
 * Gson wrapper whose single listPage key holds a PageResult. The constructor supplies an empty
 * PageResult so getListPage has a value before any data arrives, and the setter throws on null.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PageResponse implements Serializable {

  @NotNull
  public static final Companion Companion = new Companion(null);
  /**
   * A fixed UID keeps Java serialization from deriving one from the class shape.
   */
  public static final long serialVersionUID = 590225538154050722L;
  @SerializedName("listPage")
  @NotNull
  public PageResult listPage;

  @NotNull
  public final PageResult getListPage() {
    return this.listPage;
  }

  public PageResponse() {
    if (PatchProxy.applyVoid(this, PageResponse.class, "1")) {
      return;
    }
    // Skipped when PatchProxy.applyVoid returns true, in which case listPage stays null despite
    // its @NotNull marking.
    this.listPage = new PageResult();
  }

  public final void setListPage(@NotNull PageResult pageResult) {
    if (PatchProxy.applyVoidOneRefs(pageResult, this, PageResponse.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(pageResult, "<set-?>");
    // The new PageResult replaces the old reference and is not copied.
    this.listPage = pageResult;
  }

  /**
   * Companion holds no state or members.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
