/*
 * Ties playback to the fragment lifecycle: pauses the clip view on ON_PAUSE and resumes it on
 * ON_RESUME, ignoring every other event.
 */
package app.video.clip;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

public final class ClipLifecycleObserver implements LifecycleEventObserver {
    public final VideoClipViewStub viewStub;

    public ClipLifecycleObserver(VideoClipViewStub viewStub) {
        this.viewStub = viewStub;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        VideoClipViewStub videoClipViewStub = this.viewStub;
        // A null view stub throws here before any event is checked.
        Objects.requireNonNull(videoClipViewStub);
        if (event == Lifecycle.Event.ON_PAUSE) {
            videoClipViewStub.pausePlayback();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            videoClipViewStub.resumePlayback();
        }
    }
}
