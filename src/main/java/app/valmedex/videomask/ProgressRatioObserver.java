/*
 * Observes playback progress and moves the component's progress ratio to progress divided by the
 * duration held in the model's duration LiveData. It is skipped while the shared touchState flag
 * is set.
 */
package app.valmedex.videomask;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Ref;

public final class ProgressRatioObserver<T> implements Observer<T> {
    public final AudioProgressComponent.AudioProgressModel state;
    public final Ref.BooleanRef touchState;
    public final AudioProgressComponent component;

    public ProgressRatioObserver(AudioProgressComponent.AudioProgressModel audioProgressModel, Ref.BooleanRef booleanRef, AudioProgressComponent audioProgressComponent) {
        this.state = audioProgressModel;
        this.touchState = booleanRef;
        this.component = audioProgressComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T obj) {
        Long progress = (Long) obj;
        if (!PatchProxy.applyVoidOneRefs(progress, this, ProgressRatioObserver.class, "1")) {
            Long value = (Long) this.state.getDuration().getValue();
            long duration;
            // A duration that has not been posted yet counts as 0, which the check below treats as
            // unknown and skips.
            if (value != null) {
                duration = value;
            } else {
                duration = 0L;
            }
            // Ignore player updates while the user is dragging
            if (duration > 0L && !this.touchState.element) {
                // The duration > 0 test rules out dividing by zero. For example, progress 1500
                // with duration 6000 gives a ratio of 0.25.
                this.component.setProgressRatio((float) progress / duration);
            }
        }
    }
}
