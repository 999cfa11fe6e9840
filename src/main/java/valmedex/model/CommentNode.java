/*
 * Contract for entries in a comment list: each node reports a view type, an optional comment and
 * an optional parent id.
 */
package valmedex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommentNode {

  @NotNull
  Companion companion = Companion.INSTANCE;

  @Nullable
  CommentItem2 getComment();

  int getViewType();

  @Nullable
  String getParentId();


  /**
   * Companion is a stateless singleton, reached through the interface's companion field.
   */
  final class Companion {
    public static final Companion INSTANCE = new Companion();
  }
}
