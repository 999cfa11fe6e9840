/*
 * Cancels an OkHttp call while holding the call's own monitor. Threads waiting on that monitor are
 * woken only when ImageManager reports both crop and resize as enabled.
 */
package imagenetwork;

import app.image.manager.ImageManager;

import okhttp3.Call;

public final class CancelCallRunnable implements Runnable {
    public final Call call;

    public CancelCallRunnable(Call call) {
        this.call = call;
    }

    @Override
    public final void run() {
        Call call = this.call;
        synchronized (call) {
            call.cancel();
            if (ImageManager.isCropEnabled() && ImageManager.isResizeEnabled()) {
                call.notifyAll();
            }
        }
    }
}
