package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import commentmodel.Comment;
import commentmodel.CommentWrapper;
import commentmodel.PostCommentData;
import commentmodel.PostCommentResponse;
import commentmodel.ReplyItem;

import android.app.Activity;
import android.content.Context;

import toast.ToastHelper;

import reactive.RxConsumer;

/**
 * Handles the publish response. Level 1 inserts the new comment at the top and level 2 inserts a
 * reply at the given position.
 */
public final class PostCommentCallback<T> implements RxConsumer {
    public final int commentLevel;
    public final ValmedexCommentDisplayPresenter presenter;
    public final String parentId;
    public final int position;

    @Override
    public void accept(Object o) {
        PostCommentResponse response = (PostCommentResponse) o;
        if (response.getStatus() == 200) {
            PostCommentData data = response.getData();
            // Only commentStatus 0 changes the list. Values 1 and 2 show their own toasts, and any
            // other value or a missing one does nothing.
            Integer commentStatus = (data != null ? data.getCommentStatus() : null);
            if (commentStatus != null && commentStatus == 0) {
                Comment comment;
                switch (commentLevel) {
                    case 1:
                        data = response.getData();
                        if (data != null) {
                            comment = data.getComment();
                            if (comment != null) {
                                ValmedexCommentDisplayPresenter target = this.presenter;
                                CommentWrapper wrapper = new CommentWrapper(comment);
                                target.getAdapter().insertItem(0, wrapper);
                                target.getRecyclerView().scrollToPosition(0);
                            }
                        }
                        break;
                    case 2:
                        data = response.getData();
                        if (data != null) {
                            comment = data.getComment();
                            if (comment != null) {
                                String replyParentId = parentId;
                                ValmedexCommentDisplayPresenter target = this.presenter;
                                int replyPosition = position;
                                ReplyItem reply = new ReplyItem(replyParentId, comment, true);
                                target.getAdapter().insertItem(replyPosition, reply);
                                target.getRecyclerView().scrollToPosition(replyPosition);
                            }
                        }
                        break;
                }

                // The empty state hid the list, so it is shown again before the first comment is
                // counted.
                if (this.presenter.getCommentCount() == 0) {
                    this.presenter.showContentState(ValmedexCommentDisplayPresenter.ContentType.CONTENT);
                }

                ValmedexCommentDisplayPresenter target = this.presenter;
                // The count rises by one even when the response carried no comment to insert.
                target.setCommentCount(target.getCommentCount() + 1);
                this.presenter.refreshCommentCount();
            } else if (commentStatus != null && commentStatus == 1) {
                Context context = this.presenter.getContext();
                if (context != null) {
                    ToastHelper.show(2131887303, context.getString(2131829775));
                }
            } else if (commentStatus != null && commentStatus == 2) {
                Context context = this.presenter.getContext();
                if (context != null) {
                    ToastHelper.show(2131887303, context.getString(2131829776));
                }
            }
        } else if (response.getStatus() == 429) {
            Activity activity = this.presenter.getActivity();
            if (activity != null) {
                ToastHelper.show(2131887303, activity.getString(2131821120));
            }
        }
    }

    public PostCommentCallback(int commentLevel, ValmedexCommentDisplayPresenter presenter, String parentId, int position) {
        this.commentLevel = commentLevel;
        this.presenter = presenter;
        this.parentId = parentId;
        this.position = position;
    }
}
