/*
 * Pairs an integer comment status with a CommentItem2 for Gson and Java serialization. The
 * constructor creates an empty CommentItem2, so the comment is non-null from the start, while
 * commentStatus defaults to 0. Only setComment checks its argument for null.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 评论状态及详情
 */
public final class CommentStatusInfo implements Serializable {
    @SerializedName("commentStatus")
    public int commentStatus;
    @SerializedName("comment")
    @NotNull
    public CommentItem2 comment;

    @NotNull
    public final CommentItem2 getComment() {
        return this.comment;
    }

    public final void setComment(@NotNull CommentItem2 comment) {
        if (!PatchProxy.applyVoidOneRefs(comment, this, CommentStatusInfo.class, "2")) {
            Intrinsics.checkNotNullParameter(comment, "<set-?>");
            this.comment = comment;
        }
    }

    public final int getCommentStatus() {
        return this.commentStatus;
    }

    public final void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    /**
     * The whole body is skipped when PatchProxy reports that it handled construction, and comment
     * then stays null.
     */
    public CommentStatusInfo() {
        if (!PatchProxy.applyVoid(this, CommentStatusInfo.class, "1")) {
            this.comment = new CommentItem2();
        }
    }


}
