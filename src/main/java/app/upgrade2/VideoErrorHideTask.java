/*
 * Runnable used by the dialog's media error listener to hide the media and loading views and show
 * the cover view instead.
 */
package app.upgrade2;

import android.view.View;
import com.velbeno.upgrade.impl.UpgradeDialog;

public final class VideoErrorHideTask implements Runnable {

    public final UpgradeDialog.MediaErrorListener owner;

    public VideoErrorHideTask(UpgradeDialog.MediaErrorListener errorListener) {
        this.owner = errorListener;
    }

    @Override
    public final void run() {
        owner.host.mediaView.setVisibility(View.GONE);
        owner.host.loadingView.setVisibility(View.GONE);
        // The cover view takes the place of the media view, matching what UpgradeHideViewsTask
        // does.
        owner.host.coverView.setVisibility(View.VISIBLE);
    }
}
