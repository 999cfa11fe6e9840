/*
 * Shared no-op Runnable for places that need a Runnable but no action.
 */
package com.quararo.post.bridge;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
