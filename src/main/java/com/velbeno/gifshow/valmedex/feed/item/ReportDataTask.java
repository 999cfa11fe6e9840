/*
 * Runnable that opens the presenter's share dialog for the item's work data. It passes a share
 * action listener that the presenter builds from that same work data.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

public final class ReportDataTask implements Runnable {
    public final ValmeDexFeedRightComponent.FeedRightModel item;
    public final ValmeDexFeedRightComponent presenter;

    public ReportDataTask(ValmeDexFeedRightComponent.FeedRightModel feedRightModel, ValmeDexFeedRightComponent valmeDexFeedRightComponent) {
        this.item = feedRightModel;
        this.presenter = valmeDexFeedRightComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Returns at once when PatchProxy handles the run.
        if (PatchProxy.applyVoid(this, ReportDataTask.class, "1")) {
            return;
        }
        ValmeDexSkitWorkMixData workData = this.item.getWorkData();
        // With no work data the task does nothing, so no dialog opens.
        if (workData != null) {
            ValmeDexFeedRightComponent valmeDexFeedRightComponent = this.presenter;
            valmeDexFeedRightComponent.showShareDialog(workData, valmeDexFeedRightComponent.createShareActionListener(workData));
        }
    }
}
