/*
 * Matches comment-list entries whose label equals the label of one fixed comment, and
 * DeleteCommentConsumer passes it to removeIf to drop that comment together with every entry
 * sharing its label.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.model.CommentViewModel;
import app.valmedex.model.WorkCard;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class CommentIdPredicate<T> implements Predicate {
    /**
     * Must be a CommentViewModel whenever test runs, because test casts it to that type.
     */
    public final WorkCard comment;

    public CommentIdPredicate(WorkCard comment) {
        this.comment = comment;
    }

    @Override
    public boolean test(Object o) {
        WorkCard it = (WorkCard) o;
        // If PatchProxy returns anything other than the PatchProxyResult class marker, that value
        // is returned as the Boolean and the label comparison is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(it, this, CommentIdPredicate.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        // TextUtils.equals treats two null labels as equal, so an unlabeled comment matches every
        // unlabeled entry.
        return TextUtils.equals(it.getLabel(), ((CommentViewModel) this.comment).getLabel());
    }
}
