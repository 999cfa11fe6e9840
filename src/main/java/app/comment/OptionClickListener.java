/*
 * Forwards a tap on a comment item to the holder's action listener as a comment click.
 */
package app.comment;

import android.view.View;

import com.kwai.robust.PatchProxy;

import valmedex.model.CommentItem3;

/**
 * Forwards a click on the comment to the listener.
 */
public final class OptionClickListener implements View.OnClickListener {

    public final CommentViewHolder holder;
    public final CommentItem3 item;

    public OptionClickListener(CommentViewHolder holder, CommentItem3 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, OptionClickListener.class, "1")) {
            return;
        }
        CommentActionListener listener = holder.getListener();
        // The listener is read from the holder at tap time; when none is set, the tap is ignored.
        if (listener != null) {
            listener.onCommentClick(item);
        }
    }
}
