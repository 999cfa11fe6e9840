/*
 * Observer that moves the seek bar while the user drags it. Each StateResult carries the drag
 * distance as a Float. The presenter is marked DRAGGING, and the distance becomes a progress
 * offset from the presenter's start progress. The seek bar and the current-time label are updated,
 * and the DRAGGING status is published to the view model's LiveData.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import debug.DebugFlags;

import event.StateResult;

import kotlin.ranges.RangesKt;

public final class SeekDragObserver<T> implements Observer {
    public final SeekBarPresenter presenter;

    public SeekDragObserver(SeekBarPresenter seekBarPresenter) {
        this.presenter = seekBarPresenter;
    }

    @Override
    public void onChanged(Object o) {
        StateResult result = (StateResult) o;
        Float f;
        if (!PatchProxy.applyVoidOneRefs(result, this, SeekDragObserver.class, "1") && result != null
                && (f = (Float) result.getValue()) != null) {
            SeekBarPresenter seekBarPresenter = this.presenter;
            float dragDistance = f.floatValue();
            // The dragging flag stays set until PlayingStateObserver clears it.
            seekBarPresenter.setDragging(true);
            SeekBarStatusType type = SeekBarStatusType.DRAGGING;
            seekBarPresenter.setStatus(type);
            // Scale the drag distance against the drag range into a progress offset
            int offset = (int) (dragDistance * 1.3 / seekBarPresenter.dragRange * seekBarPresenter.getSeekBar().getMax());
            // The offset is distance × 1.3 / dragRange × max, truncated to int, then added to the
            // start progress and clamped to 0..max. With max 100, dragRange 500 and start 40: a
            // distance of 200 gives 52 and progress 92; 400 gives 104, so 144 clamps to 100; -400
            // gives -104, so -64 clamps to 0.
            int progress = RangesKt.coerceIn(seekBarPresenter.getStartProgress() + offset, 0, seekBarPresenter.getSeekBar().getMax());
            if (DebugFlags.logLevel != 0) {
                String tag = SeekBarPresenter.TAG;
            }
            seekBarPresenter.getSeekBar().setProgress(progress);
            // The time label comes from PatchProxy when it returns a value, otherwise from the
            // presenter's mCurrentTime field.
            Object apply = PatchProxy.apply(seekBarPresenter, SeekBarPresenter.class, "5");
            TextView currentTimeView;
            if (apply != PatchProxyResult.class) {
                currentTimeView = (TextView) apply;
            } else {
                currentTimeView = seekBarPresenter.mCurrentTime;
            }
            // The label is formatted from the clamped progress, so it matches the position just
            // set on the bar.
            currentTimeView.setText(seekBarPresenter.formatTime(progress));
            ((SeekBarPresenter.PresenterCallback) seekBarPresenter.getViewModel()).getStatusLiveData().setValue(type);
        }
    }
}
