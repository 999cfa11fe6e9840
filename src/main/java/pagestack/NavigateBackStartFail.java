/*
 * Runnable that reports false with code 404 to the held PermissionListener, unlike the 405 that
 * the error callbacks send.
 */
package pagestack;

import permission.PermissionListener;

/** Answers a navigate-back: no target page (false, 404). */
public final class NavigateBackStartFail implements Runnable {
    private final PermissionListener listener;

    public NavigateBackStartFail(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPermissionResult(false, 404);
    }
}
