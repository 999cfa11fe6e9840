package com.velbeno.gifshow.valmedex.assets.detail.watchpage;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.bramevio.ValmeDexWorkUtil;
import watch.WatchViewModel;

/**
 * The watch page title's download: saves the work shown to the album, with its watermark, as the
 * work pages' plain download does. Nothing happens without an activity or a work on screen.
 */
public final class WatchPageListener implements FenmeRexModel.IntAction {
    public final GifshowActivity activity;
    public final WatchViewModel viewModel;

    public WatchPageListener(GifshowActivity activity, WatchViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void acceptInt(int i) {
        ValmeDexWorkItem work = viewModel.getCurrentWork();
        if (activity != null && work != null) {
            ValmeDexWorkUtil.INSTANCE.downloadWithWatermark(activity, work);
        }
    }
}
