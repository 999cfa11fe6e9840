package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeDialog;

public final class VideoErrorHideTask implements Runnable {

    public final UpgradeDialog.MediaErrorListener owner;

    public VideoErrorHideTask(UpgradeDialog.MediaErrorListener errorListener) {
        this.owner = errorListener;
    }

    /**
     * Same view change as UpgradeHideViewsTask, reached through the error listener's host.
     */
    @Override
    public final void run() {
        owner.host.mediaView.setVisibility(8);
        owner.host.loadingView.setVisibility(8);
        owner.host.coverView.setVisibility(0);
    }
}
