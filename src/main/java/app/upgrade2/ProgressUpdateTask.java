/*
 * Runnable that hands a progress value, fixed at construction, to the controller's progress
 * listener when run.
 */
package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeInstallController;

public final class ProgressUpdateTask implements Runnable {

    public final UpgradeInstallController impl;
    public final int progress;

    public ProgressUpdateTask(UpgradeInstallController impl, int progress) {
        this.impl = impl;
        this.progress = progress;
    }

    @Override
    public final void run() {
        UpgradeInstallController controller = this.impl;
        int progress = this.progress;
        // The listener is read when the task runs, not when it is built, so it must be set by then
        // or this throws NullPointerException.
        controller.progressListener.onProgress(progress);
    }
}
