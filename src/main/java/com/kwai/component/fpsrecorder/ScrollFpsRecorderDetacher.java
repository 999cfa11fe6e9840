/*
 * Lifecycle observer that, when its owner is destroyed, stops a running ScrollFpsRecorder by
 * clearing its running flag and removing its scroll listener from its RecyclerView.
 */
package com.kwai.component.fpsrecorder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import fps.ScrollFpsRecorder;

public class ScrollFpsRecorderDetacher implements DefaultLifecycleObserver {

    public final ScrollFpsRecorder recorder;

    public ScrollFpsRecorderDetacher(ScrollFpsRecorder scrollFpsRecorder) {
        this.recorder = scrollFpsRecorder;
    }

    @Override
    public void onDestroy(@androidx.annotation.NonNull LifecycleOwner lifecycleOwner) {
        ScrollFpsRecorder scrollFpsRecorder = this.recorder;
        // Checking running first leaves a recorder that was never started or is already stopped
        // untouched.
        if (scrollFpsRecorder.running) {
            scrollFpsRecorder.running = false;
            scrollFpsRecorder.recyclerView.removeOnScrollListener(scrollFpsRecorder.scrollListener);
        }
    }
}
