/*
 * Forwards a tap on a comment row to the holder's CommentActionListener as onCommentClick with the
 * bound item.
 */
package app.comment;

import android.view.View;

import com.kwai.robust.PatchProxy;

import valmedex.model.CommentItem;

public final class CommentClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final CommentItem item;

    /**
     * Binds one item to one holder through final fields, so a holder bound to another item needs a
     * new listener.
     */
    public CommentClickListener(final ItemViewHolder holder,
                                final CommentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {

        final ItemViewHolder holder = this.holder;
        final CommentItem item = this.item;
        {
            // A true result from PatchProxy ends the tap here. A null holder listener makes the
            // tap do nothing.
            if (PatchProxy.applyVoidOneRefs(v, this, CommentClickListener.class, "1")) {
                return;
            } else {
                CommentActionListener listener = holder.listener;
                if (listener != null) {
                    listener.onCommentClick(item);
                }
            }
        }
    }
}
