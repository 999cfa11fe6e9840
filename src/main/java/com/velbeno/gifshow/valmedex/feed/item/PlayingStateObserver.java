/*
 * Observer that puts the seek bar back into the PLAYING state when a StateResult carrying a
 * Boolean arrives. It writes PLAYING to the view model's status LiveData and to the presenter,
 * republishes the seek bar's current progress, and clears the dragging flag. It then posts a
 * ResetPlayRunnable on the container view to run 350 ms later.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import event.StateResult;

public final class PlayingStateObserver<T> implements Observer {
    public final SeekBarPresenter presenter;

    public PlayingStateObserver(SeekBarPresenter seekBarPresenter) {
        this.presenter = seekBarPresenter;
    }

    @Override
    public void onChanged(Object o) {
        StateResult result = (StateResult) o;
        Boolean bool;
        // Null results and results whose value is null are ignored; any non-null Boolean, true or
        // false, leads to the same steps.
        if (!PatchProxy.applyVoidOneRefs(result, this, PlayingStateObserver.class, "1") && result != null
                && (bool = (Boolean) result.getValue()) != null) {
            SeekBarPresenter seekBarPresenter = this.presenter;
            bool.booleanValue();
            MutableLiveData<SeekBarStatusType> statusLiveData = ((SeekBarPresenter.PresenterCallback) seekBarPresenter.getViewModel()).getStatusLiveData();
            statusLiveData.setValue(SeekBarStatusType.PLAYING);
            seekBarPresenter.setStatus(SeekBarStatusType.PLAYING);
            ((SeekBarPresenter.PresenterCallback) seekBarPresenter.getViewModel()).getProgressLiveData().setValue(Integer.valueOf(seekBarPresenter.getSeekBar().getProgress()));
            // Clearing dragging here ends the drag state that SeekDragObserver sets while the bar
            // is moved.
            seekBarPresenter.setDragging(false);
            // After the 350 ms delay the runnable calls setPlayEnabled(false) on the view model.
            seekBarPresenter.getContainerView().postDelayed(new ResetPlayRunnable(seekBarPresenter), 350);
        }
    }
}
