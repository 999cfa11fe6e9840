/*
 * Matches comment nodes whose parent ID equals the parent ID of the node captured at construction.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.text.TextUtils;

import valmedex.model.CommentNode;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class SameCommentIdPredicate<T> implements Predicate<CommentNode> {
    public final CommentNode comment;

    public SameCommentIdPredicate(final CommentNode comment) {
        this.comment = comment;
    }

    @Override
    public boolean test(final CommentNode commentNode) {
        final CommentNode it = commentNode;
        // Throws if the tested node is null.
        Intrinsics.checkNotNullParameter(it, "it");
        // TextUtils.equals treats two null parent IDs as equal, so such nodes match each other.
        return TextUtils.equals((CharSequence)it.getParentId(), (CharSequence)this.comment.getParentId());
    }
}
