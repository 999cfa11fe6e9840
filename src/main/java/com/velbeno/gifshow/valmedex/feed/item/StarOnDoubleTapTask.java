/*
 * Runs after the login helper on a double tap to star a published work or replay the like
 * animation.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import kotlin.jvm.internal.Intrinsics;

import valmedex.ui.AppRaterHelper;

public final class StarOnDoubleTapTask implements Runnable {

    public final FeedRightComponent component;

    public StarOnDoubleTapTask(FeedRightComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) component.getCurrentData();
        if (data != null) {
            FeedRightComponent item = component;
            // Only works whose publish status equals PUBLISHED react; any other status does
            // nothing.
            if (Intrinsics.areEqual(data.getPublishStatus(), PublishStatus.PUBLISHED.getDesc())) {
                // An unstarred work is starred through the side action model, and a rate dialog is
                // scheduled when a fragment activity is available; an already starred work only
                // plays the like animation.
                if (!data.getStarred()) {
                    item.sideActionModel.setStarred(true);
                    FragmentActivity activity = item.getFragmentActivity();
                    if (activity != null) {
                        AppRaterHelper.INSTANCE.showRateDialogDelayed(activity);
                    }
                } else {
                    item.startLikeAnimation();
                }
            }
        }
    }
}
