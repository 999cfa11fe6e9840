package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import valmedex.model.BaseResponse;
import commentmodel.CommentWrapper;
import commentmodel.CommentItem;
import commentmodel.ReplyItem;

import android.app.Activity;
import android.text.TextUtils;

import com.velbeno.gifshow.valmedex.feed.comment.CommentAdapter;
import com.velbeno.gifshow.valmedex.model.SecondLevelFooter;

import java.util.ArrayList;
import java.util.List;

import tips.Toaster;

import reactive.RxConsumer;

/**
 * Applies a successful delete to the list. Non-200 responses change nothing.
 */
public final class DeleteCommentCallback<T> implements RxConsumer {
    public final ValmedexCommentDisplayPresenter presenter;
    public final CommentItem item;
    public final int position;

    @Override
    public void accept(Object o) {
        BaseResponse response = (BaseResponse) o;
        if (response.getStatus() == 200) {
            Activity activity = this.presenter.getActivity();
            if (activity != null) {
                Toaster.INSTANCE.show(activity.getString(2131825090));
            }

            // Deleting a top-level comment removes every row sharing its root id. The count drops
            // by the number of those rows.
            if (item instanceof CommentWrapper) {
                List<CommentItem> iterable = this.presenter.getItems();
                CommentItem removedItem = item;
                List<CommentItem> destination = new ArrayList<>();

                for (CommentItem element : iterable) {
                    if (TextUtils.equals(element.getRootId(), removedItem.getRootId())) {
                        destination.add(element);
                    }
                }

                this.presenter.setCommentCount(this.presenter.getCommentCount() - destination.size());
                this.presenter.getItems().removeIf(new CommentRemovalFilter<>(item));
                // A lone row can be removed with a single notify call. Several removed rows need a
                // full refresh.
                if (destination.size() == 1) {
                    this.presenter.getAdapter().notifyItemRemoved(position);
                } else {
                    this.presenter.getAdapter().notifyDataSetChanged();
                }
            } else {
                // A reply row is removed at the position captured when the dialog opened.
                this.presenter.getItems().remove(position);
                this.presenter.getAdapter().notifyItemRemoved(position);
                this.presenter.setCommentCount(this.presenter.getCommentCount() - 1);
                // For unpinned replies the footer's remaining number drops by one. When that
                // number is 1, the footer itself is removed instead.
                if (item instanceof ReplyItem && !((ReplyItem) item).isPinned()) {
                    CommentAdapter commentAdapter = this.presenter.getAdapter();
                    String parentId = ((ReplyItem) item).parentId;

                    SecondLevelFooter footer = commentAdapter.findFooter(parentId);
                    if (footer != null) {
                        if (footer.getLastIndex() == 1) {
                            int startIndex = commentAdapter.findFooterPosition(parentId);
                            commentAdapter.dataList.remove(startIndex);
                            commentAdapter.notifyItemRemoved(startIndex);
                        } else {
                            footer.lastIndex = footer.getLastIndex() - 1;
                            commentAdapter.notifyItemChanged(commentAdapter.findFooterPosition(parentId));
                        }
                    }
                }
            }

            // A count reaching zero switches to the empty panel, and the header is refreshed after
            // every successful delete.
            if (this.presenter.getCommentCount() == 0) {
                this.presenter.showContentState(ValmedexCommentDisplayPresenter.ContentType.EMPTY);
            }

            this.presenter.refreshCommentCount();
        }

    }

    public DeleteCommentCallback(ValmedexCommentDisplayPresenter presenter, CommentItem item, int position) {
        this.presenter = presenter;
        this.item = item;
        this.position = position;
    }
}
