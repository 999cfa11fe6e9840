/*
 * Bridges lifecycle events to the presenter: playback pauses on every ON_PAUSE, and resumes on
 * ON_RESUME only while the presenter's enabled flag is false.
 */
package app.video.clip;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 恢复和停止播放的操作
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final VideoCustomClipViewStub presenter;
    public LifecycleStateObserver(VideoCustomClipViewStub presenter) { this.presenter = presenter; }
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        VideoCustomClipViewStub stub = this.presenter;
        // Other events, such as ON_STOP or ON_DESTROY, are ignored.
        if (event == Lifecycle.Event.ON_PAUSE){
            stub.pausePlayback();
        }else if (event == Lifecycle.Event.ON_RESUME && !stub.enabled){
            stub.resumePlayback();
            stub.enabled = false;
        }
    }
}
