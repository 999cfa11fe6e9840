/*
 * Click handler that asks the upgrade dialog's presenter to close, doing nothing while the dialog
 * is already closing.
 */
package app.upgrade2;

import android.view.View;

import com.velbeno.upgrade.impl.UpgradeDialog;

public final class UpgradeClickListener implements View.OnClickListener {

    public final UpgradeDialog host;

    public UpgradeClickListener(UpgradeDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (!host.closing) {
            host.presenter.close();
        }
    }
}
