/*
 * Handles the server reply to a comment delete and updates the presenter's comment list, counter,
 * adapter and empty state to match. Nothing happens unless the reply status is 200. A
 * CommentViewModel is removed together with every entry sharing its label, and the counter drops
 * by that many. Any other entry is removed at its stored position, and a SubComment that is not
 * expanded also shrinks or removes its parent's second-level footer. When the counter reaches zero
 * and no CommentViewModel remains, the presenter switches to the EMPTY content type, and then the
 * view is refreshed.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.comment.CommentAdapter;
import com.velbeno.gifshow.valmedex.model.SecondLevelFooter;

import valmedex.model.BaseResponse;
import app.valmedex.model.CommentViewModel;
import app.valmedex.model.SubComment;
import app.valmedex.model.WorkCard;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.feed2.ToastUtils;

import io.reactivex.functions.Consumer;

public final class DeleteCommentConsumer<T> implements Consumer {
    public final WorkCard comment;
    public final ValmedexCommentDisplayPresenter owner;
    /**
     * Adapter index of the deleted entry, taken when the request was made. It is used directly for
     * removal and notification, so it must still point at the same entry when the reply arrives.
     */
    public final int position;

    public DeleteCommentConsumer(ValmedexCommentDisplayPresenter owner, WorkCard comment, int position) {
        this.owner = owner;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void accept(Object o) {
        BaseResponse response = (BaseResponse) o;
        // The status test shares a condition with the PatchProxy guard, so a non-200 reply changes
        // nothing: no toast, no list update and no refresh.
        if (!PatchProxy.applyVoidOneRefs(response, this, DeleteCommentConsumer.class, "1") && response.getStatus() == 200) {
            Activity activity = this.owner.getActivity();
            if (activity != null) {
                // The success toast comes from a string resource and is skipped when the presenter
                // has no activity, while the list update below still runs.
                String string = activity.getString(2131826018);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.INSTANCE.show(string);
            }
            if (this.comment instanceof CommentViewModel) {
                Iterable allComments = this.owner.getComments();
                WorkCard workCard = this.comment;
                // Matches are collected before removal so the counter can be lowered by their
                // number. The label test is the same one CommentIdPredicate applies in removeIf.
                ArrayList matched = new ArrayList();
                for (Object element : allComments) {
                    WorkCard it = (WorkCard) element;
                    if (TextUtils.equals(it.getLabel(), ((CommentViewModel) workCard).getLabel())) {
                        matched.add(element);
                    }
                }
                List<WorkCard> list = (List<WorkCard>) matched;
                ValmedexCommentDisplayPresenter valmedexCommentDisplayPresenter = this.owner;
                // Example: if three entries share the label, the counter falls by 3, removeIf
                // drops all three, and the whole adapter is refreshed.
                valmedexCommentDisplayPresenter.setCommentCount(valmedexCommentDisplayPresenter.getCommentCount() - list.size());
                this.owner.getComments().removeIf(new CommentIdPredicate(this.comment));
                // With a single match, only the stored position changed. With several matches, the
                // removed rows can sit at several indexes, so notifyDataSetChanged is used
                // instead.
                if (list.size() == 1) {
                    this.owner.getAdapter().notifyItemRemoved(this.position);
                } else {
                    this.owner.getAdapter().notifyDataSetChanged();
                }
            } else {
                // Removal is by index, not by identity: whatever sits at position is removed, and
                // the counter drops by exactly one.
                this.owner.getComments().remove(this.position);
                this.owner.getAdapter().notifyItemRemoved(this.position);
                this.owner.setCommentCount(this.owner.getCommentCount() - 1);
                WorkCard workCard2 = this.comment;
                // Footer bookkeeping runs only for a SubComment that is not expanded; an expanded
                // reply or any other entry type skips it.
                if ((workCard2 instanceof SubComment) && !((SubComment) workCard2).isExpanded()) {
                    CommentAdapter commentAdapter = this.owner.getAdapter();
                    String parentId = ((SubComment) this.comment).parentId;
                    // The footer update sits behind its own PatchProxy guard, keyed to
                    // CommentAdapter with "11". When PatchProxy handles it, the footer is left as
                    // is.
                    if (!PatchProxy.applyVoidOneRefs(parentId, commentAdapter, CommentAdapter.class, "11")) {
                        Intrinsics.checkNotNullParameter(parentId, "parentId");
                        // Drop the parent's second-level footer when it counted only this reply, else decrement it
                        SecondLevelFooter footer = commentAdapter.findFooter(parentId);
                        if (footer != null) {
                            // Example: a footer with count 1 is removed from items and notified as
                            // removed. A footer with count 4 becomes 3 and its row is rebound in
                            // place.
                            if (footer.getCount() == 1) {
                                int footerIndex = commentAdapter.indexOfFooter(parentId);
                                commentAdapter.items.remove(footerIndex);
                                commentAdapter.notifyItemRemoved(footerIndex);
                            } else {
                                footer.count = footer.getCount() - 1;
                                commentAdapter.notifyItemChanged(commentAdapter.indexOfFooter(parentId));
                            }
                        }
                    }
                }
            }
            // The counter can reach zero while non-CommentViewModel entries are still in the list,
            // so the list is scanned before the state changes.
            if (this.owner.getCommentCount() == 0) {
                List<WorkCard> remaining = this.owner.getComments();
                // Show the empty state only when no top-level comment is left
                boolean none = true;
                // An empty list skips the scan and leaves none true. Otherwise the loop stops at
                // the first CommentViewModel it meets.
                if (!(remaining instanceof Collection) || !remaining.isEmpty()) {
                    Iterator iterator = remaining.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (iterator.next() instanceof CommentViewModel) {
                            none = false;
                            break;
                        }
                    }
                }
                if (none) {
                    this.owner.setContentType(ValmedexCommentDisplayPresenter.ContentType.EMPTY);
                }
            }
            // The refresh comes after both the list and the counter have changed, so the view
            // reads the final values.
            this.owner.refreshView();
        }
    }
}
