/*
 * Delayed task, posted by PlayingStateObserver, that calls setPlayEnabled(false) on the seek bar
 * presenter's view model when it runs.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;

public final class ResetPlayRunnable implements Runnable {
    public final SeekBarPresenter presenter;

    public ResetPlayRunnable(SeekBarPresenter seekBarPresenter) {
        this.presenter = seekBarPresenter;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ResetPlayRunnable.class, "1")) {
            ((SeekBarPresenter.PresenterCallback) this.presenter.getViewModel()).setPlayEnabled(false);
        }
    }
}
