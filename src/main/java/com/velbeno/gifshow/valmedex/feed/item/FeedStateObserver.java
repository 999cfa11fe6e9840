/*
 * androidx Observer that refreshes the seek bar through SeekBarPresenter.refreshSeekBar on every
 * change. The value is cast to Boolean, so any other type throws, but true and false are handled
 * the same way.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class FeedStateObserver<T> implements Observer {
    public final SeekBarPresenter viewModel;

    public FeedStateObserver(SeekBarPresenter seekBarPresenter) {
        this.viewModel = seekBarPresenter;
    }

    @Override
    public void onChanged(Object o) {
        if (!PatchProxy.applyVoidOneRefs((Boolean) o, this, FeedStateObserver.class, "1")) {
            this.viewModel.refreshSeekBar();
        }
    }
}
