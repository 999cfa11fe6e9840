package pagestack;

import permission.PermissionListener;

/** Answers a navigate-back: the pages above the target were closed (true, 1). */
public final class NavigateBackStartDone implements Runnable {
    private final PermissionListener listener;

    public NavigateBackStartDone(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPermissionResult(true, 1);
    }
}
