/*
 * Holds feedback on a comment as a Gson-mapped, Serializable object: a comment id, a feedback type
 * and a nested FeedbackContent with tags and text. The constructor fills every field with an empty
 * value, so JSON keys that are missing leave these defaults in place rather than null. Each setter
 * rejects null by throwing from Intrinsics.checkNotNullParameter. Every constructor and setter
 * first asks PatchProxy, and skips its own body when PatchProxy reports that it handled the call.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 评论反馈
 */
public final class CommentFeedback implements Serializable {
    @NotNull
    @SerializedName("commentId")
    public String commentId;
    @NotNull
    @SerializedName("feedbackType")
    public String feedbackType;
    @NotNull
    @SerializedName("content")
    public CommentFeedback.FeedbackContent content;

    @NotNull
    public final String getCommentId() {
        return this.commentId;
    }

    /**
     * The field is public, so assigning it directly skips this null check.
     */
    public final void setCommentId(@NotNull String commentId) {
        if (!PatchProxy.applyVoidOneRefs(commentId, this, CommentFeedback.class, "2")) {
            Intrinsics.checkNotNullParameter(commentId, "<set-?>");
            this.commentId = commentId;
        }
    }

    @NotNull
    public final String getFeedbackType() {
        return this.feedbackType;
    }

    public final void setFeedbackType(@NotNull String feedbackType) {
        if (!PatchProxy.applyVoidOneRefs(feedbackType, this, CommentFeedback.class, "3")) {
            Intrinsics.checkNotNullParameter(feedbackType, "<set-?>");
            this.feedbackType = feedbackType;
        }
    }

    @NotNull
    public final CommentFeedback.FeedbackContent getContent() {
        return this.content;
    }

    public final void setContent(@NotNull CommentFeedback.FeedbackContent content) {
        if (!PatchProxy.applyVoidOneRefs(content, this, CommentFeedback.class, "4")) {
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
        }
    }

    public CommentFeedback() {
        if (!PatchProxy.applyVoid(this, CommentFeedback.class, "1")) {
            this.commentId = "";
            this.feedbackType = "";
            this.content = new CommentFeedback.FeedbackContent();
        }
    }

    /**
     * Serialized under the outer key "content"; its own "content" key holds the text, next to the
     * tags list.
     */
    public static final class FeedbackContent implements Serializable {
        @NotNull
        @SerializedName("tags")
        public ArrayList<String> tags;
        @NotNull
        @SerializedName("content")
        public String content;

        /**
         * Starts with an empty tags list and empty text, unless PatchProxy handles construction.
         */
        public FeedbackContent() {
            if (!PatchProxy.applyVoid(this, CommentFeedback.FeedbackContent.class, "1")) {
                this.tags = new ArrayList<>();
                this.content = "";
            }
        }


    }
}
