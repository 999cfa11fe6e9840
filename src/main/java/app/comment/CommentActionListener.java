/*
 * Callbacks that a comment list raises for taps, long presses, like toggles, expanding a reply
 * thread and loading another page of replies.
 */
package app.comment;

import valmedex.model.CommentNode;

import org.jetbrains.annotations.NotNull;

public interface CommentActionListener {

    void onCommentClick(@NotNull CommentNode node);

    void onCommentLongPress(@NotNull CommentNode node);

    void onLikeToggle(@NotNull String commentId, boolean isLiked);

    void onExpand(@NotNull String parentId);

    void onLoadMore(@NotNull String parentId, int currentPage, int pageSize);
}
