package pagestack;

import permission.PermissionListener;

/** Answers a navigate-back: the target page was found and is now on top (true, 1). */
public final class NavigateBackStartSuccess implements Runnable {
    private final PermissionListener listener;

    public NavigateBackStartSuccess(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPermissionResult(true, 1);
    }
}
