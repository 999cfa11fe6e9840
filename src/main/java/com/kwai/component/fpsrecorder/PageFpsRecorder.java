/*
 * Ties an FpsCollector to a fragment. The constructor builds the collector from the fragment's
 * activity, and start() subscribes a RecordingConsumer to the fragment's selection changes,
 * dropping errors. The subscribed flag blocks duplicate subscriptions, and a lifecycle observer
 * disposes the subscription on destroy and resets the flag.
 */
package com.kwai.component.fpsrecorder;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import fps.FpsCollector;
import fps.FpsRecordConfig;
import fps.RecordingConsumer;

import java.util.Objects;

import io.reactivex.disposables.Disposable;

public class PageFpsRecorder {

    public final BaseFragment fragment;
    /**
     * True from start() until the fragment's onDestroy callback runs.
     */
    public boolean subscribed;
    public final FpsCollector fpsCollector;

    public PageFpsRecorder(BaseFragment baseFragment, FpsRecordConfig fpsCollectorConfig) {
        this.fragment = baseFragment;
        FragmentActivity activity = this.fragment.getActivity();
        // The constructor must run while the fragment is attached, because a null activity throws
        // a NullPointerException here.
        Objects.requireNonNull(activity, "需要保证fragment.getActivity()不为空");
        this.fpsCollector = new FpsCollector(activity, fpsCollectorConfig);
    }

    /**
     * Repeated calls do nothing while subscribed. Destroying the fragment disposes the selection
     * subscription and clears the flag, so a later call subscribes again.
     */
    public void start() {
        if (this.subscribed) {
            return;
        }
        this.subscribed = true;
        Disposable subscribe = this.fragment.selectionState().observeSelected().subscribe(new RecordingConsumer(this), IgnoreErrorConsumer.INSTANCE);
        this.fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@androidx.annotation.NonNull LifecycleOwner lifecycleOwner) {
                subscribe.dispose();
                PageFpsRecorder.this.subscribed = false;
            }
        });
    }
}
