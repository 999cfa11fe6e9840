/*
 * Tracks whether the app process is in the foreground and publishes that as the Boolean state of a
 * ConstraintMarker. ProcessLifecycleOwner's ON_START sets the state to true and ON_STOP sets it to
 * false. Observers may only be added on the main thread, so the constructor either registers
 * directly there or posts the registration to the main looper. Until that post runs, no state is
 * set.
 */
package com.kwai.framework.work;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import constraint.ConstraintMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundConstraintController extends ConstraintMarker<Boolean> {
    /**
     * Monitor activity state in Main Thread
     */
    public final void observeProcessLifecycle() {
        // If the process has already started when the observer is added, the lifecycle replays
        // ON_START, so the state becomes true right away.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
    }

    public ForegroundConstraintController() {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            observeProcessLifecycle();
            return;
        }

        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public final void run() {
                        observeProcessLifecycle();
                    }
                });
    }

    public final class ApplicationObserver implements LifecycleObserver {
        /**
         * Respond when app goes to foreground
         */
        @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
        public final void onForeground() {
            setState(true);
        }

        /**
         * Respond when app goes to background
         */
        @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
        public final void onBackground() {
            setState(false);
        }
    }
}
