/*
 * Deferred step that downloads and saves one work. It holds the activity, work data, source
 * string, flag and model. When run, it passes them to ValmeDexWorkUtil.downloadAndSave, with the
 * work converted to a work item and the model's track type.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.bramevio.ValmeDexWorkUtil;

public final class ShareRunnable implements Runnable {
    public final FragmentActivity activity;
    public final ValmeDexSkitWorkMixData workMixData;
    public final String source;
    public final boolean flag;
    public final ValmeDexFeedRightComponent.FeedRightModel componentState;

    public ShareRunnable(
            FragmentActivity activity,
            ValmeDexSkitWorkMixData workMixData,
            String source,
            boolean flag,
            ValmeDexFeedRightComponent.FeedRightModel componentState
    ) {
        this.activity = activity;
        this.workMixData = workMixData;
        this.source = source;
        this.flag = flag;
        this.componentState = componentState;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ShareRunnable.class, "1")) return;
        // toWorkItem and getTrackType are evaluated only when run is called, not when the runnable
        // is created.
        ValmeDexWorkUtil.INSTANCE.downloadAndSave(
                activity,
                workMixData.toWorkItem(),
                source,
                flag,
                componentState.getTrackType()
        );
    }
}
