/*
 * Handles the reply to a comment publish request by casting the emitted value to an ItemResponse
 * and branching on its response status and the returned comment status. On success it wraps the
 * returned comment in a list node, inserts it into the presenter's adapter at a mode-dependent
 * index, scrolls there, and then updates the presenter's total count and content type. A rejected
 * publish maps each known failure status to its own string-resource toast, and a non-200 response
 * toasts the server's message. All UI state touched here (adapter, recycler view, total count,
 * content type) belongs to the shared presenter.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.content.Context;

import com.velbeno.gifshow.valmedex.model.KLCommentPublishStatus;

import valmedex.model.CommentItem;
import valmedex.model.CommentItem2;
import valmedex.model.CommentResult;
import valmedex.model.ItemResponse;
import valmedex.model.ReplyNode;

import toastkit.ToastUtils;

import io.reactivex.functions.Consumer;

public final class PublishCommentConsumer<T> implements Consumer {
    public final int mode;
    /**
     * Used only in mode 2, as the parent ID given to the new ReplyNode.
     */
    public final String parentId;
    /**
     * Insert and scroll index for mode 2; mode 1 ignores it and always uses index 0.
     */
    public final int position;
    public final ValmedexCommentDisplayPresenter presenter;

    public PublishCommentConsumer(final int mode, final ValmedexCommentDisplayPresenter presenter, final String parentId, final int position) {
        this.mode = mode;
        this.presenter = presenter;
        this.parentId = parentId;
        this.position = position;
    }

    @Override
    public void accept(final Object o) {
        // Throws ClassCastException if the stream emits anything other than an ItemResponse.
        final ItemResponse itemResponse = (ItemResponse) o;
        if (itemResponse.getStatus() == 200) {
            final CommentResult commentResult = itemResponse.getData();
            Integer commentStatus;
            // A missing data payload leaves commentStatus null, which matches no status below, so
            // neither the success path nor any failure toast runs.
            if (commentResult != null) {
                commentStatus = commentResult.getCommentStatus();
            }
            else {
                commentStatus = null;
            }
            if (commentStatus != null && commentStatus == KLCommentPublishStatus.Success.getStatus()) {
                // Mode 1 inserts a top-level comment, mode 2 a reply
                final int currentMode = this.mode;
                // A mode other than 1 or 2 inserts nothing, yet still reaches the count update
                // after this block.
                if (currentMode != 1) {
                    if (currentMode == 2) {
                        final CommentResult commentResult2 = itemResponse.getData();
                        if (commentResult2 != null) {
                            final CommentItem2 comment = commentResult2.getComment();
                            if (comment != null) {
                                final String replyParentId = this.parentId;
                                final ValmedexCommentDisplayPresenter host = this.presenter;
                                final int insertPosition = this.position;
                                final ReplyNode replyNode = new ReplyNode(replyParentId, comment, false);
                                host.getCommentAdapter().insertItem(insertPosition, replyNode);
                                // Scrolling to the same index brings the inserted reply into view.
                                host.getRecyclerView().scrollToPosition(insertPosition);
                            }
                        }
                    }
                }
                else {
                    final CommentResult commentResult3 = itemResponse.getData();
                    if (commentResult3 != null) {
                        final CommentItem2 comment2 = commentResult3.getComment();
                        if (comment2 != null) {
                            final ValmedexCommentDisplayPresenter host = this.presenter;
                            final CommentItem commentItem = new CommentItem(comment2);
                            // New top-level comments always go to index 0, the top of the list.
                            host.getCommentAdapter().insertItem(0, commentItem);
                            host.getRecyclerView().scrollToPosition(0);
                        }
                    }
                }
                // Checked before the increment, so only the first comment switches the content
                // type: a count of 0 switches to CONTENT and becomes 1, while a count of 3 just
                // becomes 4.
                if (this.presenter.getTotalCount() == 0) {
                    this.presenter.setContentType(ValmedexCommentDisplayPresenter.ContentType.CONTENT);
                }
                final ValmedexCommentDisplayPresenter host = this.presenter;
                host.setTotalCount(host.getTotalCount() + 1);
                // Called after the new total is stored, so onCommentCountChanged sees the updated
                // count.
                this.presenter.onCommentCountChanged();
            }
            else {
                // The failure statuses are tried in order ContainURL, Sensitive, TooLong,
                // UserBanned, each with its own string resource; a status matching none of them,
                // or a null one, shows no toast.
                final int containUrlStatus = KLCommentPublishStatus.ContainURL.getStatus();
                if (commentStatus == null || containUrlStatus != commentStatus) {
                    final int sensitiveStatus = KLCommentPublishStatus.Sensitive.getStatus();
                    if (commentStatus == null || sensitiveStatus != commentStatus) {
                        final int tooLongStatus = KLCommentPublishStatus.TooLong.getStatus();
                        if (commentStatus == null || tooLongStatus != commentStatus) {
                            final int userBannedStatus = KLCommentPublishStatus.UserBanned.getStatus();
                            if (commentStatus != null && userBannedStatus == commentStatus) {
                                final Context context = this.presenter.getHostContext();
                                if (context != null) {
                                    ToastUtils.show(2131887303, context.getString(2131830056));
                                }
                            }
                        }
                        else {
                            final Context context2 = this.presenter.getHostContext();
                            if (context2 != null) {
                                ToastUtils.show(2131887303, context2.getString(2131822057));
                            }
                        }
                    }
                    else {
                        final Context context3 = this.presenter.getHostContext();
                        if (context3 != null) {
                            ToastUtils.show(2131887303, context3.getString(2131830053));
                        }
                    }
                }
                else {
                    final Context context4 = this.presenter.getHostContext();
                    if (context4 != null) {
                        ToastUtils.show(2131887303, context4.getString(2131830052));
                    }
                }
            }
        }
        else if (this.presenter.getActivity() != null) {
            ToastUtils.show(2131887303, itemResponse.getMessage());
        }
    }
}
