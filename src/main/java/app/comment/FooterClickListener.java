/*
 * Requests the next page of replies under a parent comment, then advances the footer's page
 * counter.
 */
package app.comment;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.SecondLevelFooter;

public final class FooterClickListener implements View.OnClickListener {
    public final SubCommentViewHolder holder;
    public final SecondLevelFooter footer;

    public FooterClickListener(final SubCommentViewHolder holder,
                               final SecondLevelFooter footer) {
        this.holder = holder;
        this.footer = footer;
    }

    @Override
    public final void onClick(final View v) {
        final SubCommentViewHolder holder = this.holder;
        final SecondLevelFooter footer = this.footer;
        {
            if (PatchProxy.applyVoidOneRefs(v, this, FooterClickListener.class, "1")) {
                return;
            } else {
                CommentActionListener listener = holder.listener;
                if (listener != null) {
                    // Passes the page before it is incremented, with lastIndex + 1 as the page
                    // size. With currentIndex 0 and lastIndex 9, this asks for page 0 with size
                    // 10, and then currentIndex becomes 1.
                    listener.onLoadMore(footer.getParentId(), footer.getCurrentIndex(), footer.getLastIndex() + 1);
                }
                // Advances even when no listener is set.
                footer.setCurrentIndex(footer.getCurrentIndex() + 1);
            }
        }
    }
}
