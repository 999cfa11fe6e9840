/*
 * Delivers one progress value, fixed at construction, to the wrapped listener's onProgress when
 * run.
 */
package net.sellemex;

import com.kuaishou.aegon.netcheck.NetcheckTaskListenerWrapper;

public final class ProgressRunnable implements Runnable {

    public final NetcheckTaskListenerWrapper listenerWrapper;

    public final int progress;

    public ProgressRunnable(NetcheckTaskListenerWrapper listenerWrapper, int progress) {
        this.listenerWrapper = listenerWrapper;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Runs on whatever thread executes this Runnable.
        this.listenerWrapper.listener.onProgress(this.progress);
    }
}
