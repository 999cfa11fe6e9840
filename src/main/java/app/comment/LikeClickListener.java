/*
 * Reports a tap on the like control to the holder's listener, with the comment id and the like
 * icon's selected state.
 */
package app.comment;

import android.view.View;

import com.kwai.robust.PatchProxy;

import valmedex.model.CommentItem2;

public final class LikeClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final CommentItem2 item;

    public LikeClickListener(final ItemViewHolder holder,
                             final CommentItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        final ItemViewHolder holder = this.holder;
        final CommentItem2 item = this.item;
        {
            if (PatchProxy.applyVoidOneRefs(v, this, LikeClickListener.class, "1")) {
                return;
            } else {
                CommentActionListener listener = holder.listener;
                if (listener != null) {
                    // Sends the selected state as read at tap time and does not change it.
                    // likeIcon must be non-null whenever a listener is set.
                    listener.onLikeToggle(item.getId(), holder.likeIcon.isSelected());
                }
            }
        }
    }
}
