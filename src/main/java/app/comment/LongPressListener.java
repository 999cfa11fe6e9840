/*
 * Forwards a long press on a comment item to the holder's action listener.
 */
package app.comment;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.CommentItem3;

/**
 * Forwards a long press on the comment to the listener.
 */
public final class LongPressListener implements View.OnLongClickListener {

    public final CommentViewHolder holder;
    public final CommentItem3 item;

    public LongPressListener(CommentViewHolder holder, CommentItem3 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object proxied = PatchProxy.applyOneRefs(view, this, LongPressListener.class, "1");
        if (proxied != PatchProxyResult.class) {
            // A result other than the PatchProxyResult sentinel means PatchProxy handled the call,
            // and its Boolean becomes the return value.
            return (Boolean) proxied;
        }
        CommentActionListener listener = holder.getListener();
        if (listener != null) {
            listener.onCommentLongPress(item);
        }
        // Always true, even without a listener, so the long press is consumed and no click follows
        // it.
        return true;
    }
}
