/*
 * Turns the time between a start and an end instant into a 0–99 percentage for the loading view's
 * ProgressListener. It re-posts itself on the view's handler once a second until the end instant
 * passes, then reports 99 and stops.
 */
package com.velbeno.gifshow.valmedex.view;

import com.kwai.robust.PatchProxy;

import clock.ServerClock;

import kotlin.jvm.internal.Ref;

public final class ProgressTicker implements Runnable {
    public ProgressTicker(Ref.LongRef longRef, ValmeDexWorkLoadingView valmeDexWorkLoadingView, Ref.LongRef longRef2) {
        this.endTime = longRef;
        this.view = valmeDexWorkLoadingView;
        this.startTime = longRef2;
    }

    public final Ref.LongRef endTime;
    public final ValmeDexWorkLoadingView view;
    public final Ref.LongRef startTime;

    @Override
    public void run() {
        if (PatchProxy.applyVoid(this, ProgressTicker.class, "1")) {
            return;
        }
        long currentTime = ServerClock.currentTimeMillis();
        long elapsedTime = currentTime - this.startTime.element;
        // At or after the end, 99 is sent instead of 100, and any queued repost is removed, which
        // ends the loop.
        if (currentTime >= this.endTime.element) {
            ValmeDexWorkLoadingView.ProgressListener progressListener = this.view.progressListener;
            if (progressListener != null) {
                progressListener.onProgress(99);
            }
            this.view.getHandler().removeCallbacks(this);
            return;
        }
        // Example: start 0, end 10000 and now 2500 give 0.25 and so 25. Before the end the ratio
        // stays below 1, so the value tops out at 99. A clock reading before the start gives a
        // negative value, which is clamped to 0.
        float elapsedRatio = ((float) elapsedTime) / ((float) (this.endTime.element - this.startTime.element));
        int percentage = (int) (elapsedRatio * 100.0f);
        if (percentage < 0) {
            percentage = 0;
        }
        ValmeDexWorkLoadingView.ProgressListener progressListener2 = this.view.progressListener;
        if (progressListener2 != null) {
            progressListener2.onProgress(percentage);
        }
        this.view.getHandler().postDelayed(this, 1000L);
    }
}
