/*
 * Click handler that, on each click, passes the presenter's context and a new LikeToggleTask for
 * the same item and presenter to LoginHelper.requireLogin. That helper decides whether and when
 * the task runs.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.bramevio.LoginHelper;

public final class LikeLoginClickListener implements View.OnClickListener {
    public final ValmeDexFeedRightComponent presenter;
    public final ValmeDexFeedRightComponent.FeedRightModel item;

    public LikeLoginClickListener(ValmeDexFeedRightComponent valmeDexFeedRightComponent, ValmeDexFeedRightComponent.FeedRightModel feedRightModel) {
        this.presenter = valmeDexFeedRightComponent;
        this.item = feedRightModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When PatchProxy reports the click as handled, nothing else runs.
        if (PatchProxy.applyVoidOneRefs(view, this, LikeLoginClickListener.class, "1")) {
            return;
        }
        LoginHelper.INSTANCE.requireLogin(this.presenter.context(), new LikeToggleTask(this.item, this.presenter));
    }
}
