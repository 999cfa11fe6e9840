/*
 * Carries a reply: a PostDraft under "comment" plus creative id, creative type, parent id and
 * reply id strings, all mapped by Gson and serializable. The no-arg constructor gives every field
 * a non-null default, and each setter rejects null, so the getters can be typed non-null. The
 * constructor and setters first hand the call to PatchProxy and return early when it reports the
 * call handled.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreativeReply implements Serializable {

    @SerializedName("comment")
    @NotNull
    public PostDraft comment;

    @SerializedName("creativeId")
    @NotNull
    public String creativeId;

    @SerializedName("creativeType")
    @NotNull
    public String creativeType;

    @SerializedName("parentId")
    @NotNull
    public String parentId;

    @SerializedName("replyId")
    @NotNull
    public String replyId;

    @NotNull
    public final PostDraft getComment() {
        return this.comment;
    }

    @NotNull
    public final String getCreativeId() {
        return this.creativeId;
    }

    @NotNull
    public final String getCreativeType() {
        return this.creativeType;
    }

    @NotNull
    public final String getParentId() {
        return this.parentId;
    }

    @NotNull
    public final String getReplyId() {
        return this.replyId;
    }

    /**
     * Gson builds objects through this constructor, so keys missing from the JSON keep these
     * values: an empty PostDraft and empty strings.
     */
    public CreativeReply() {
        // When PatchProxy reports the call handled, none of the defaults below are assigned here.
        if (PatchProxy.applyVoid(this, CreativeReply.class, "1")) {
            return;
        }
        // A new PostDraft is created for each instance, so each reply starts with its own draft
        // object.
        this.comment = new PostDraft();
        this.creativeId = "";
        this.creativeType = "";
        this.parentId = "";
        this.replyId = "";
    }

    public final void setComment(@NotNull PostDraft postComment) {
        if (PatchProxy.applyVoidOneRefs(postComment, this, CreativeReply.class, "2")) {
            return;
        }
        // Throws on null, keeping the non-null contract that getComment relies on.
        Intrinsics.checkNotNullParameter(postComment, "<set-?>");
        this.comment = postComment;
    }

    public final void setCreativeId(@NotNull String creativeId) {
        if (PatchProxy.applyVoidOneRefs(creativeId, this, CreativeReply.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(creativeId, "<set-?>");
        this.creativeId = creativeId;
    }

    public final void setCreativeType(@NotNull String creativeType) {
        if (PatchProxy.applyVoidOneRefs(creativeType, this, CreativeReply.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(creativeType, "<set-?>");
        this.creativeType = creativeType;
    }

    public final void setParentId(@NotNull String parentId) {
        if (PatchProxy.applyVoidOneRefs(parentId, this, CreativeReply.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(parentId, "<set-?>");
        this.parentId = parentId;
    }

    public final void setReplyId(@NotNull String replyId) {
        if (PatchProxy.applyVoidOneRefs(replyId, this, CreativeReply.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(replyId, "<set-?>");
        this.replyId = replyId;
    }

}
