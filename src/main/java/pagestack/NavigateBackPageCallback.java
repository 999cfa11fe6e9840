package pagestack;

import permission.PermissionListener;

/** Answers a navigate-back: going back to a page code failed (false, 405). */
public final class NavigateBackPageCallback implements Runnable {
    private final PermissionListener listener;

    public NavigateBackPageCallback(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPermissionResult(false, 405);
    }
}
