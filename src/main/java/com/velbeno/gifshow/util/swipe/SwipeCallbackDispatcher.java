/*
 * Keeps a duplicate-free list of SwipeCallbacks and passes swipe lifecycle events to them in
 * registration order. onStart goes out at most once per cycle, because notifyStart sets a flag
 * that only resetStarted clears; notifyEnd and notifyCancel fire on every call.
 */
package com.velbeno.gifshow.util.swipe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SwipeCallbackDispatcher {

    private boolean started = false;

    /**
     * Copy-on-write lets a callback register another one during notification without
     * ConcurrentModificationException, and the running loop iterates a snapshot that does not see
     * the new entry.
     */
    private final List<SwipeCallbacks> callbacks = new CopyOnWriteArrayList<>();

    public final void addCallback(SwipeCallbacks callback) {
        // Null is ignored and equals-based duplicates are skipped, so registering the same
        // callback twice still gives one notification per event.
        if (callback == null) {
            return;
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public final int getCallbackCount() {
        return callbacks.size();
    }

    public final void notifyHeld() {
        for (SwipeCallbacks callback : callbacks) {

        }
    }

    public final void notifyReleased() {
        for (SwipeCallbacks callback : callbacks) {

        }
    }

    public final void notifyStart() {
        // A second notifyStart before resetStarted is a no-op.
        if (started) {
            return;
        }

        started = true;
        for (SwipeCallbacks callback : callbacks) {
            callback.onStart();
        }
    }

    public final void notifyEnd() {
        for (SwipeCallbacks callback : callbacks) {
            callback.onEnd();
        }
    }

    public final void notifyCancel() {
        for (SwipeCallbacks callback : callbacks) {
            callback.onCancel();
        }
    }

    public final void resetStarted() {
        this.started = false;
    }
}
