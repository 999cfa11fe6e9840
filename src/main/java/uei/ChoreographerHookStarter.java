/*
 * Captures the Choreographer of the thread that runs it, then posts a hook to captureHandler that
 * installs that Choreographer on the handler's thread.
 */
package uei;

import android.view.Choreographer;

public final class ChoreographerHookStarter implements Runnable {
    public static final ChoreographerHookStarter INSTANCE = new ChoreographerHookStarter();

    @Override
    public final void run() {
        Choreographer choreographer = Choreographer.getInstance();
        UeiManager.captureHandler.post(new ChoreographerThreadHook(choreographer));
    }
}
