package pagestack;

import permission.PermissionListener;

/** Answers a navigate-back: going back to a uri failed (false, 405). */
public final class NavigateBackUriCallback implements Runnable {
    private final PermissionListener listener;

    public NavigateBackUriCallback(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPermissionResult(false, 405);
    }
}
