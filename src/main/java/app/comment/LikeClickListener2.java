/*
 * Forwards a like tap on a comment to the holder's action listener, together with the comment id.
 */
package app.comment;

import android.view.View;

import com.kwai.robust.PatchProxy;

import valmedex.model.CommentItem3;

/**
 * Toggles the like state of the comment.
 */
public final class LikeClickListener2 implements View.OnClickListener {

    public final CommentViewHolder holder;
    public final CommentItem3 item;

    public LikeClickListener2(CommentViewHolder holder, CommentItem3 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LikeClickListener2.class, "1")) {
            return;
        }
        CommentActionListener listener = holder.getListener();
        if (listener != null) {
            // The icon's selected state is read as it is at the tap and passed on; this class
            // changes nothing itself. With no listener set, the tap does nothing.
            listener.onLikeToggle(item.requireComment().getId(), holder.likeIcon.isSelected());
        }
    }
}
