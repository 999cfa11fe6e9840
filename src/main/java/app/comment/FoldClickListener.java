/*
 * On a tap, resets the footer's current index to 0 and then reports the footer's parent id through
 * onExpand. A later FooterClickListener tap therefore starts again from page 0.
 */
package app.comment;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.SecondLevelFooter;

public final class FoldClickListener implements View.OnClickListener {
    public final SecondLevelFooter footer;
    public final SubCommentViewHolder holder;

    public FoldClickListener(final SecondLevelFooter footer,
                             final SubCommentViewHolder holder) {

        this.footer = footer;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        final SubCommentViewHolder holder = this.holder;
        final SecondLevelFooter footer = this.footer;
        {
            if (PatchProxy.applyVoidOneRefs(v, this, FoldClickListener.class, "1")) {
                return;
            } else {
                // The reset happens even when no listener is set, and it comes before onExpand, so
                // the listener already sees index 0 on the footer.
                footer.setCurrentIndex(0);
                CommentActionListener listener = holder.listener;
                if (listener != null) {
                    listener.onExpand(footer.getParentId());
                }
            }
        }
    }
}
