/*
 * Runnable that hides the dialog's media and loading views and shows the cover view in their
 * place.
 */
package app.upgrade2;

import android.view.View;
import com.velbeno.upgrade.impl.UpgradeDialog;

public final class UpgradeHideViewsTask implements Runnable {

    public final UpgradeDialog host;

    public UpgradeHideViewsTask(UpgradeDialog host) {
        this.host = host;
    }


    @Override
    public final void run() {
        this.host.mediaView.setVisibility(View.GONE);
        this.host.loadingView.setVisibility(View.GONE);
        this.host.coverView.setVisibility(View.VISIBLE);
    }
}
