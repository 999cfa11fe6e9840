/*
 * Applies the response to a publish request made from the presenter's reply dialog. On status 200
 * the commentStatus decides the outcome. A value of 0 inserts the returned comment, scrolls to it
 * and raises the count by one: level 1 inserts a top-level CommentItem at row 0, and level 2
 * inserts a CommentItem3 at the stored position. Values 1 and 2 show different toasts and leave
 * the list alone. Status 429 shows its own toast, and every other status, or a missing or other
 * commentStatus, is ignored.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import valmedex.model.CommentItem2;
import valmedex.model.CommentItem;
import valmedex.model.CommentStatusInfo;
import valmedex.model.ValmeDexDataResponse;
import valmedex.model.CommentItem3;

import android.app.Activity;
import android.content.Context;

import toast.ToastHelper;

import io.reactivex.functions.Consumer;

public final class PostCommentCallback<T> implements Consumer {
    /**
     * 1 means a top-level comment and 2 means a reply; any other value skips the insert but still
     * raises the count.
     */
    public final int commentLevel;
    public final ValmedexCommentDisplayPresenter presenter;
    /**
     * The root comment id the reply was sent under; it is stored in the new CommentItem3.
     */
    public final String parentId;
    /**
     * The row just below the parent comment, as computed in onCommentClick.
     */
    public final int position;

    @Override
    public void accept(Object o) {
        ValmeDexDataResponse response = (ValmeDexDataResponse) o;
        if (response.getStatus() == 200) {
            CommentStatusInfo data = response.getData();
            Integer commentStatus = (data != null ? data.getCommentStatus() : null);
            // The null check comes before unboxing, so a missing status falls through every branch
            // without an exception.
            if (commentStatus != null && commentStatus == 0) {
                CommentItem2 comment;
                switch (commentLevel) {
                    case 1:
                        data = response.getData();
                        if (data != null) {
                            comment = data.getComment();
                            if (comment != null) {
                                ValmedexCommentDisplayPresenter target = this.presenter;
                                CommentItem wrapper = new CommentItem(comment);
                                // The row is inserted through the adapter at index 0, then
                                // scrolled to so the new comment is on screen.
                                target.getAdapter().addComment(0, wrapper);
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
                                // The true flag matches the preview replies built in
                                // fetchComments, so deleting this reply later will not shrink its
                                // footer in DeleteCommentCallback.
                                CommentItem3 reply = new CommentItem3(replyParentId, comment, true);
                                target.getAdapter().addComment(replyPosition, reply);
                                target.getRecyclerView().scrollToPosition(replyPosition);
                            }
                        }
                        break;
                }

                // Checked before the increment: a count of zero means the empty layout is showing,
                // so the list is switched back into view.
                if (this.presenter.getCommentCount() == 0) {
                    this.presenter.showContentState(ValmedexCommentDisplayPresenter.ContentType.CONTENT);
                }

                ValmedexCommentDisplayPresenter target = this.presenter;
                // The count is raised even when the response held no comment to insert.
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
