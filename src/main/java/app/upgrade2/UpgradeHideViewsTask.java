package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeDialog;

public final class UpgradeHideViewsTask implements Runnable {

    public final UpgradeDialog host;

    public UpgradeHideViewsTask(UpgradeDialog host) {
        this.host = host;
    }


    /**
     * Hides the media and loading views (GONE) and shows the cover.
     */
    @Override
    public final void run() {
        this.host.mediaView.setVisibility(8);
        this.host.loadingView.setVisibility(8);
        this.host.coverView.setVisibility(0);
    }
}
