/*
 * Click listener for the like button that shows a toast for works that failed review and otherwise
 * passes a LikeToggleTask to the login helper.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.LoginHelper;
import app.toast2.ToastUtil;

public final class LikeClickListener implements View.OnClickListener {

    public final ValmeDexFeedRightComponent.FeedRightModel holder;
    public final ValmeDexFeedRightComponent component;

    public LikeClickListener(ValmeDexFeedRightComponent component, ValmeDexFeedRightComponent.FeedRightModel holder) {
        this.holder = holder;
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        ValmeDexSkitWorkMixData data = holder.getWorkData();

        // Null data yields a null status, which does not match REVIEW_FAILED, so the like path is
        // taken.
        boolean isFailed = Intrinsics.areEqual(data != null ? data.getPublishStatus() : null, PublishStatus.REVIEW_FAILED.getDesc());
        if (isFailed) {
            // Works rejected in review get a toast built from string resources instead of a like
            // toggle.
            ToastUtil.show(2131887303, component.context().getString(2131830219));
        } else {
            LoginHelper.INSTANCE.requireLogin(component.context(), new LikeToggleTask(holder, component));
        }
    }
}
