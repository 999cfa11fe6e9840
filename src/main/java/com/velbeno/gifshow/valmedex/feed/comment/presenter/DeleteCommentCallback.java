/*
 * Applies a delete-comment response on the main thread to the presenter's rows, adapter and
 * comment count. Only status 200 does anything: it shows a toast, then takes one of two paths. A
 * top-level CommentItem removes its matching rows and either reloads the count from the server or
 * subtracts one. Any other row is removed at its position and the count drops by one; for a
 * CommentItem3 whose getExpanded() is false, the parent's SecondLevelFooter is also shrunk or
 * removed. Both paths end by showing the empty layout at zero and publishing the count.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import valmedex.model.BaseResponse;
import valmedex.model.CommentItem;
import valmedex.model.CommentNode;
import valmedex.model.CommentItem3;

import android.app.Activity;
import android.text.TextUtils;

import com.velbeno.gifshow.valmedex.feed.comment.CommentAdapter;
import com.velbeno.gifshow.valmedex.model.SecondLevelFooter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastHelper;

import io.reactivex.functions.Consumer;

/**
 * A raw Consumer: accept casts its argument to BaseResponse, so any other type fails with
 * ClassCastException.
 */
public final class DeleteCommentCallback<T> implements Consumer {
    public final ValmedexCommentDisplayPresenter presenter;
    public final CommentNode item;
    /**
     * The adapter row of the deleted item; it is used for remove and notifyItemRemoved on the
     * non-top-level path, and on the top-level path when exactly one row matched.
     */
    public final int position;

    @Override
    public void accept(Object o) {
        BaseResponse response = (BaseResponse) o;
        if (response.getStatus() == 200) {
            Activity activity = this.presenter.getActivity();
            if (activity != null) {
                ToastHelper.show(activity.getString(2131825090));
            }

            // Deleting a top-level comment removes every row sharing its root id. Without replies
            // the count drops by one; its replies (loaded or not, they are not all rows) the server counts.
            if (item instanceof CommentItem) {
                List<CommentNode> iterable = this.presenter.getItems();
                CommentNode removedItem = item;
                // Counts rows whose parent id equals the deleted item's own; a size of 1 means
                // only one row matched, while more means other rows share that parent id.
                List<CommentNode> destination = new ArrayList<>();

                for (CommentNode element : iterable) {
                    if (TextUtils.equals(element.getParentId(), removedItem.getParentId())) {
                        destination.add(element);
                    }
                }

                if (destination.size() > 1) {
                    // The reload is asynchronous; loadCommentCount later rewrites the count and
                    // shows the empty layout itself if the server reports zero.
                    this.presenter.loadCommentCount();
                } else {
                    this.presenter.setCommentCount(this.presenter.getCommentCount() - 1);
                }
                // presenter.items is the list handed to the adapter in doBindView, so after the
                // rows chosen by SameCommentIdPredicate are removed, only a notify call is needed.
                this.presenter.getItems().removeIf(new SameCommentIdPredicate<>(item));
                // A single matched row can be animated at its known position; several removed rows
                // at unknown positions need a full refresh, and so does the case where nothing
                // matched.
                if (destination.size() == 1) {
                    this.presenter.getAdapter().notifyItemRemoved(position);
                } else {
                    this.presenter.getAdapter().notifyDataSetChanged();
                }
            } else {
                // Non-top-level rows are removed by index, so position must still point at this
                // item in the list.
                this.presenter.getItems().remove(position);
                this.presenter.getAdapter().notifyItemRemoved(position);
                this.presenter.setCommentCount(this.presenter.getCommentCount() - 1);
                // Rows built with true, such as preview replies and newly posted ones, leave the
                // footer untouched.
                if (item instanceof CommentItem3 && !((CommentItem3) item).getExpanded()) {
                    CommentAdapter commentAdapter = this.presenter.getAdapter();
                    String parentId = ((CommentItem3) item).parentId;

                    SecondLevelFooter footer = commentAdapter.findFooter(parentId);
                    if (footer != null) {
                        // At lastIndex 1 the footer row itself is removed from the adapter list;
                        // otherwise the value drops by one (for example 3 becomes 2) and that row
                        // is rebound.
                        if (footer.getLastIndex() == 1) {
                            int startIndex = commentAdapter.indexOfFooter(parentId);
                            commentAdapter.getItemList().remove(startIndex);
                            commentAdapter.notifyItemRemoved(startIndex);
                        } else {
                            footer.lastIndex = footer.getLastIndex() - 1;
                            commentAdapter.notifyItemChanged(commentAdapter.indexOfFooter(parentId));
                        }
                    }
                }
            }

            // Checked after both paths; on the reload path this is still the old count until
            // loadCommentCount answers.
            if (this.presenter.getCommentCount() == 0) {
                this.presenter.showContentState(ValmedexCommentDisplayPresenter.ContentType.EMPTY);
            }

            // Posts a CountEvent and updates the title, icon and input hint from the count as it
            // stands now.
            this.presenter.refreshCommentCount();
        }

    }

    public DeleteCommentCallback(ValmedexCommentDisplayPresenter presenter, CommentNode item, int position) {
        this.presenter = presenter;
        this.item = item;
        this.position = position;
    }
}
