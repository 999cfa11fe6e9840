/*
 * Click listener that calls suggestWorkName on the held FeedMoreViewModel for each click, unless
 * PatchProxy.applyVoidOneRefs returns true, in which case the click does nothing.
 */
package app.valmedex.feedshare;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ActionClickListener implements View.OnClickListener {
    public final FeedMoreViewModel target;

    public ActionClickListener(FeedMoreViewModel feedMoreViewModel) {
        this.target = feedMoreViewModel;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ActionClickListener.class, "1")) {
            this.target.suggestWorkName();
        }
    }
}
