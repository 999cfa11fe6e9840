/*
 * Runnable that opens the share dialog for a feed item. When run, it reads the work data held by
 * the FeedRightModel and, if there is any, passes it to the component's showShareDialog together
 * with a listener that createShareActionListener builds for that same data.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

public final class BindDataRunnable implements Runnable {
    public final ValmeDexFeedRightComponent feedItem;
    public final ValmeDexFeedRightComponent.FeedRightModel holder;

    public BindDataRunnable(ValmeDexFeedRightComponent.FeedRightModel feedRightModel, ValmeDexFeedRightComponent feedRightComponent) {
        this.holder = feedRightModel;
        this.feedItem = feedRightComponent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, BindDataRunnable.class, "1")) {
            ValmeDexSkitWorkMixData workMixData = this.holder.getWorkData();
            // With no work data nothing happens and no dialog opens.
            if (workMixData != null) {
                this.feedItem.showShareDialog(workMixData, this.feedItem.createShareActionListener(workMixData));
            }
        }
    }
}
