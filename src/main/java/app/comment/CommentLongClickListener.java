/*
 * Forwards a long press on a comment row to the holder's listener as onCommentLongPress.
 */
package app.comment;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.CommentItem;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final ItemViewHolder holder;
    public final CommentItem item;

    public CommentLongClickListener(final ItemViewHolder holder,
                                    final CommentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(final View v) {
        Object proxyResult = PatchProxy.applyOneRefs(v, this, CommentLongClickListener.class, "1");
        // Any result other than the PatchProxyResult.class sentinel is unboxed as the Boolean
        // answer, so PatchProxy then decides whether the press is consumed.
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean) proxyResult;
        } else {
            CommentActionListener listener = holder.listener;
            if (listener != null) {
                listener.onCommentLongPress(item);
            }
            // Returns true even when no listener is set. This consumes the press, so no click
            // follows it.
            return true;
        }
    }
}
