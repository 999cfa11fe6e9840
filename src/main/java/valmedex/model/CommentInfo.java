/*
 * Request model describing a comment query for a creative, given by type and id. It also carries a
 * parent comment id, a nesting level and an optional page. New instances start with empty creative
 * fields and a parentId of "0". commentLevel stays 0 until set, which is neither FIRST_LEVEL (1)
 * nor SECOND_LEVEL (2). The Companion reads those two level values back out.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentInfo implements Serializable {

  @NotNull
  public static final Companion Companion = new Companion(null);
  public static final long serialVersionUID = -2156224151192133842L;

  /**
   * These are assigned in the static block rather than inline, so they are not compile-time
   * constants: code that uses them reads the field at run time instead of having 1 or 2 copied in.
   */
  public static final int FIRST_LEVEL;
  public static final int SECOND_LEVEL;
  @SerializedName("creativeType")
  @NotNull
  public String creativeType;
  @SerializedName("creativeId")
  @NotNull
  public String creativeId;
  @SerializedName("parentId")
  @NotNull
  public String parentId;
  /**
   * Meant to hold FIRST_LEVEL or SECOND_LEVEL, but setCommentLevel stores any int without checking
   * it.
   */
  @SerializedName("commentLevel")
  public int commentLevel;
  /**
   * Unlike the string fields, page has no default and may stay null, and setPage accepts null.
   */
  @SerializedName("page")
  @Nullable
  public PageQuery page;

  static {
    FIRST_LEVEL = 1;
    SECOND_LEVEL = 2;
  }

  public final int getCommentLevel() {
    return this.commentLevel;
  }

  @NotNull
  public final String getCreativeId() {
    return this.creativeId;
  }

  @NotNull
  public final String getCreativeType() {
    return this.creativeType;
  }

  @Nullable
  public final PageQuery getPage() {
    return this.page;
  }

  @NotNull
  public final String getParentId() {
    return this.parentId;
  }

  /**
   * When PatchProxy.applyVoid returns true, none of the three defaults below are assigned.
   * Otherwise parentId becomes the string "0", while the creative fields become empty strings.
   */
  public CommentInfo() {
    if (PatchProxy.applyVoid(this, CommentInfo.class, "1")) {
      return;
    }
    this.creativeType = "";
    this.creativeId = "";
    this.parentId = "0";
  }

  public final void setCommentLevel(int i) {
    this.commentLevel = i;
  }

  public final void setPage(@Nullable PageQuery pageQuery) {
    this.page = pageQuery;
  }


  public final void setCreativeId(@NotNull String str) {
    if (PatchProxy.applyVoidOneRefs(str, this, CommentInfo.class, "3")) {
      return;
    }
    // Intrinsics.checkNotNullParameter throws on null, which keeps the @NotNull fields from being
    // set to null through the setters.
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.creativeId = str;
  }

  public final void setCreativeType(@NotNull String str) {
    if (PatchProxy.applyVoidOneRefs(str, this, CommentInfo.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.creativeType = str;
  }

  public final void setParentId(@NotNull String str) {
    if (PatchProxy.applyVoidOneRefs(str, this, CommentInfo.class, "4")) {
      return;
    }
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.parentId = str;
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * These getters return the static level fields, 1 for the first level and 2 for the second.
     */
    public final int getFirstLevel() {
      return CommentInfo.FIRST_LEVEL;
    }

    public final int getSecondLevel() {
      return CommentInfo.SECOND_LEVEL;
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
