/*
 * Wraps a non-null CommentItem2 as a CommentNode of view type 0, so a list can hold it next to
 * EmptyCommentItem (type 1) and tell the two apart.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CommentItem implements CommentNode{

    @NotNull
    public CommentItem2 comment;

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    @Nullable
    public CommentItem2 getComment() {
        return this.comment;
    }

    /**
     * Reads the same field as getComment, but is typed non-null for callers that need no null
     * check.
     */
    @NotNull
    public final CommentItem2 getCommentNonNull() {
        return this.comment;
    }

    @Override
    @Nullable
    public String getParentId() {
        // Unless PatchProxy returns something other than the PatchProxyResult.class sentinel, the
        // parent id is the wrapped comment's own id.
        Object patched = PatchProxy.apply(this, CommentItem.class, "2");
        if (patched != PatchProxyResult.class) {
            return (String) patched;
        }
        return this.comment.getId();
    }

    public CommentItem(@NotNull CommentItem2 commentItem2) {
        Intrinsics.checkNotNullParameter(commentItem2, "mComment");
        this.comment = commentItem2;
    }
}
