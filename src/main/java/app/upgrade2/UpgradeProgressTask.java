/*
 * Runnable that passes a download progress value to every progress listener and then to the dialog
 * listener's onStateChange.
 */
package app.upgrade2;

import java.util.ArrayList;

import app.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.impl.UpgradeManager;

public final class UpgradeProgressTask implements Runnable {

    public final UpgradeManager.DownloadCallbacks impl;
    public final int progress;

    public UpgradeProgressTask(UpgradeManager.DownloadCallbacks impl, int progress) {
        this.impl = impl;
        this.progress = progress;
    }

    @Override
    public final void run() {
        UpgradeManager.DownloadCallbacks downloadCallbacks = this.impl;
        int progress = this.progress;
        // Iterates a copy, so listeners may unregister inside onProgress without disturbing the
        // loop.
        for (UpgradeViewProvider.ProgressListener listener : new ArrayList<>(downloadCallbacks.manager.callbacks)) {
            listener.onProgress(progress);
        }
        UpgradeManager.DownloadCallbacks downloadCallbacks2 = this.impl;
        if (downloadCallbacks2.manager.listener != null) {
            // The dialog listener receives the progress value through onStateChange; it is skipped
            // when no listener is set.
            downloadCallbacks2.manager.listener.onStateChange(this.progress);
        }
    }
}
