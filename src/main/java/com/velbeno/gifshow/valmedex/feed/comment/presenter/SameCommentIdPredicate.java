package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.text.TextUtils;

import valmedex.model.CommentNode;

import h12.l0_2;

import java.util.function.Predicate;

/**
 * Matches nodes whose parent id equals the given comment's parent id. TextUtils.equals treats two
 * null ids as equal, so null-id nodes match each other.
 */
public final class SameCommentIdPredicate<T> implements Predicate<CommentNode> {
    public final CommentNode comment;

    public SameCommentIdPredicate(final CommentNode comment) {
        this.comment = comment;
    }

    @Override
    public boolean test(final CommentNode commentNode) {
        final CommentNode it = commentNode;
        l0_2.p(it, "it");
        return TextUtils.equals((CharSequence)it.getParentId(), (CharSequence)this.comment.getParentId());
    }
}
