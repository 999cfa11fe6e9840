package com.velbeno.gifshow.valmedex.assets.detail.watchpage;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.bramevio.ValmeDexPageJumper;
import valmedex.model.VideoResource;

/**
 * A tap on a watch page's work: shows that work alone in the single watch page (a picture there
 * can be zoomed; a clip plays there over its cover). Nothing happens without an activity.
 */
public final class WatchPagePresenter<T extends ValmeDexWorkItem> implements FenmeRexModel.Consumer<T> {
    public final GifshowActivity activity;

    public WatchPagePresenter(GifshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(T work) {
        if (activity == null || work == null) {
            return;
        }
        VideoResource resource = work.getResource();
        String videoUrl = work.isVideo() && resource != null ? resource.getUrl() : null;
        ValmeDexPageJumper.INSTANCE.openWatch(activity, work.coverUrl(), videoUrl, null, 0, null, null, false);
    }
}
