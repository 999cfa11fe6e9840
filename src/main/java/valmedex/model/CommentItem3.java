/*
 * Wraps a CommentItem2 as a CommentNode with view type 2. It keeps the parentId passed by the
 * caller and a topLevel flag, which also sets the initial expanded state.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentItem3 implements CommentNode {

  public boolean expanded;
  public final boolean topLevel;
  /**
   * Stored from the constructor, but getParentId does not return it: that method reads the parent
   * id from the wrapped comment.
   */
  @NotNull
  public String parentId;
  @NotNull
  public CommentItem2 comment;

  @Override
  @Nullable
  public CommentItem2 getComment() {
    return this.comment;
  }

  public final boolean getExpanded() {
    return this.expanded;
  }

  @Override
  @Nullable
  public String getParentId() {
    // Unless PatchProxy supplies a value, the result is comment.getParentId(), so it can differ
    // from the parentId field.
    Object result = PatchProxy.apply(this, CommentItem3.class, "3");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    return this.comment.getParentId();
  }

  @NotNull
  public final CommentItem2 requireComment() {
    return this.comment;
  }


  @Override
  public int getViewType() {
    return 2;
  }

  /**
   * expanded copies z, so a top-level item starts expanded and any other item starts collapsed.
   * Both object arguments throw on null.
   */
  public CommentItem3(@NotNull String str, @NotNull CommentItem2 commentItem2, boolean z) {
    Intrinsics.checkNotNullParameter(str, "parentId");
    Intrinsics.checkNotNullParameter(commentItem2, "mComment");
    this.parentId = str;
    this.comment = commentItem2;
    this.topLevel = z;
    this.expanded = z;
  }
}
