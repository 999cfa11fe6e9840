/*
 * A placeholder CommentNode of view type 1 that has no comment and an empty parent id.
 */
package valmedex.model;

import org.jetbrains.annotations.Nullable;

public final class EmptyCommentItem implements CommentNode{

    @Override
    @Nullable
    public CommentItem2 getComment() {
        return null;
    }

    @Override
    @Nullable
    public String getParentId() {
        return "";
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
