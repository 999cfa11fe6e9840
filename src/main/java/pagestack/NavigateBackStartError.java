/*
 * Runnable that reports a failed navigate-back to the held PermissionListener as false with code
 * 405, once on each run.
 */
package pagestack;

import permission.PermissionListener;

/** Answers a navigate-back: going back failed (false, 405). */
public final class NavigateBackStartError implements Runnable {
    private final PermissionListener listener;

    public NavigateBackStartError(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPermissionResult(false, 405);
    }
}
