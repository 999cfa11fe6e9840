/*
 * Runnable that calls refresh on the host of the download listener it was built with, for posting
 * that refresh.
 */
package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeInstallController;

public final class RefreshLaterTask implements Runnable {

    public final UpgradeInstallController.DownloadListener owner;

    public RefreshLaterTask(UpgradeInstallController.DownloadListener downloadListener) {
        this.owner = downloadListener;
    }

    @Override
    public final void run() {
        this.owner.host.refresh();
    }
}
