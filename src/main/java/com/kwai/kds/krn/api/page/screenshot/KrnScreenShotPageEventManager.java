/*
 * Ties the cleanup of a screenshot event subscription to a GifshowActivity's lifecycle. After
 * addObserver, stopping the activity disposes the held subscription. Destroying it disposes again
 * and posts a cleanup task to the UI thread.
 */
package com.kwai.kds.krn.api.page.screenshot;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.exception.DisposableUtil;

import com.velbeno.gifshow.activity.GifshowActivity;

import androidx.annotation.NonNull;

import krn.screenshot.EventManagerCleanupTask;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;

public class KrnScreenShotPageEventManager {
    public GifshowActivity activity;
    public Disposable disposable;
    public DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
            // Stop only disposes the subscription and keeps the observer registered, so a later
            // destroy still runs the full cleanup.
            KrnScreenShotPageEventManager.this.stopListening();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
            KrnScreenShotPageEventManager.this.destroy();
        }
    };

    /**
     * Follows the activity's lifecycle for the page the supplier names: listening stops when the
     * activity stops and the manager is destroyed with it.
     */
    public void addObserver(GifshowActivity activity, Function0<String> pageName) {
        this.activity = activity;
        activity.getLifecycle().addObserver(lifecycleObserver);
    }

    public void destroy() {
        // Disposal happens first, then cleanup is handed to the UI thread; nothing is posted while
        // activity is null, which is the case until addObserver has run.
        stopListening();
        Activity currentActivity = activity;
        if (currentActivity != null) {
            currentActivity.runOnUiThread(new EventManagerCleanupTask(this));
        }
    }

    public void stopListening() {
        DisposableUtil.disposeQuietly(disposable);
    }

}
