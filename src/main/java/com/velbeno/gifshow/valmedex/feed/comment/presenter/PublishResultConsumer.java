/*
 * Handles the server reply to publishing a comment or a reply and adds the new entry to the
 * presenter's list. If a 200 reply has no commentStatus, or one other than
 * KLCommentPublishStatus.Success, its error detail is shown. A non-200 reply shows the response
 * message in a toast. On success, commentType 1 inserts a CommentViewModel at index 0 and
 * commentType 2 inserts a SubComment under parentId at the stored position, each followed by a
 * scroll to it. The counter then rises by one and the view refreshes.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.comment.CommentAdapter;
import com.velbeno.gifshow.valmedex.model.KLCommentPublishStatus;

import valmedex.model.BaseResponse;
import app.comment.Comment;
import app.valmedex.model.CommentState;
import app.valmedex.model.CommentViewModel;
import app.valmedex.model.ValmeDexObjectResponse;
import app.valmedex.model.SubComment;

import toast.ToastHelper;

import io.reactivex.functions.Consumer;

public final class PublishResultConsumer<T> implements Consumer {
    /**
     * 1 publishes a top-level comment and 2 a reply. Any other value inserts nothing, but a
     * successful reply still raises the counter.
     */
    public final int commentType;
    public final ValmedexCommentDisplayPresenter owner;
    public final String parentId;
    /**
     * Adapter index where a reply is inserted. It is ignored for type 1, which always inserts at
     * index 0.
     */
    public final int position;

    public PublishResultConsumer(int commentType, ValmedexCommentDisplayPresenter owner, String parentId, int position) {
        this.commentType = commentType;
        this.owner = owner;
        this.parentId = parentId;
        this.position = position;
    }

    @Override
    public void accept(Object o) {
        ValmeDexObjectResponse response = (ValmeDexObjectResponse) o;
        if (!PatchProxy.applyVoidOneRefs(response, this, PublishResultConsumer.class, "1")) {
            if (response.getStatus() == 200) {
                CommentState data = response.getData();
                Integer status = null;
                if (data != null) {
                    status = data.getCommentStatus();
                }
                // Example: a 200 reply with null data, or with a commentStatus other than Success,
                // stops here. showError receives the error detail text, or null when the reply has
                // no detail.
                if (status == null || status.intValue() != KLCommentPublishStatus.Success.getStatus()) {
                    BaseResponse.ErrorDetail errorDetail = response.getErrorDetail();
                    this.owner.showError(errorDetail != null ? errorDetail.detail : null);
                    return;
                }
                int type = this.commentType;
                if (type != 1) {
                    if (type == 2) {
                        CommentState commentState = response.getData();
                        Comment comment = commentState == null ? null : commentState.getComment();
                        // A successful status with no comment body inserts no row, but the counter
                        // below is still raised.
                        if (comment != null) {
                            String parentId = this.parentId;
                            ValmedexCommentDisplayPresenter valmedexCommentDisplayPresenter = this.owner;
                            int insertPosition = this.position;
                            CommentAdapter adapter = valmedexCommentDisplayPresenter.getAdapter();
                            SubComment it = new SubComment(parentId, comment, false);
                            adapter.insertComment(insertPosition, it);
                            // Scrolls to the index the reply was inserted at.
                            valmedexCommentDisplayPresenter.getRecyclerView().scrollToPosition(insertPosition);
                        }
                    }
                } else {
                    CommentState commentState2 = response.getData();
                    Comment comment2 = commentState2 == null ? null : commentState2.getComment();
                    if (comment2 != null) {
                        ValmedexCommentDisplayPresenter valmedexCommentDisplayPresenter2 = this.owner;
                        CommentAdapter adapter2 = valmedexCommentDisplayPresenter2.getAdapter();
                        CommentViewModel it2 = new CommentViewModel(comment2);
                        adapter2.insertComment(0, it2);
                        valmedexCommentDisplayPresenter2.getRecyclerView().scrollToPosition(0);
                    }
                }
                // Checked before the increment, so going from 0 to 1 is what switches the content
                // type to CONTENT.
                if (this.owner.getCommentCount() == 0) {
                    this.owner.setContentType(ValmedexCommentDisplayPresenter.ContentType.CONTENT);
                }
                this.owner.setCommentCount(this.owner.getCommentCount() + 1);
                this.owner.refreshView();
                return;
            }
            // Non-200 replies end here with a toast of the server message, skipped when the
            // presenter has no activity.
            Activity activity = this.owner.getActivity();
            if (activity != null) {
                ToastHelper.show(2131887319, response.getMessage());
            }
        }
    }
}
