/*
 * Click listener that passes each click to suggestWorkName on the held FeedMoreViewModel, unless
 * PatchProxy.applyVoidOneRefs returns true, in which case the click does nothing.
 */
package app.valmedex.feedshare;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ForwardClickListener implements View.OnClickListener {
    public final FeedMoreViewModel target;

    public ForwardClickListener(FeedMoreViewModel feedMoreViewModel) {
        this.target = feedMoreViewModel;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ForwardClickListener.class, "1")) {
            this.target.suggestWorkName();
        }
    }
}
