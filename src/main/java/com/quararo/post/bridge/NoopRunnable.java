/*
 * A shared runnable that does nothing, for callers that need a Runnable but have no work.
 */
package com.quararo.post.bridge;

public final class NoopRunnable implements Runnable {
    public static final NoopRunnable INSTANCE = new NoopRunnable();

    @Override
    public final void run() {
    }
}
