/*
 * Carries an activity, a work, a source tag and a flag until run. It then hands them to
 * ValmeDexWorkUtil.downloadAndSave with the GENERATE_FINISH track type. ResultTypeListener passes
 * it to the storage-permission check.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.bramevio.ValmeDexWorkUtil;

public final class TrackFinishRunnable implements Runnable {

    public final FragmentActivity activity;

    public final ValmeDexWorkItem work;

    public final String sourceTag;

    public final boolean fromVideo;

    public TrackFinishRunnable(FragmentActivity activity, ValmeDexWorkItem work, String sourceTag, boolean fromVideo) {
        this.activity = activity;
        this.work = work;
        this.sourceTag = sourceTag;
        this.fromVideo = fromVideo;
    }

    @Override
    public final void run() {
        // When PatchProxy reports the call as handled, the download is skipped.
        if (PatchProxy.applyVoid(this, TrackFinishRunnable.class, "1")) {
            return;
        }
        ValmeDexWorkUtil.INSTANCE.downloadAndSave(this.activity, this.work, this.sourceTag, this.fromVideo, ValmeDexFeedTrackType.GENERATE_FINISH);
    }
}
