/*
 * Click handler for the install hint dialog's confirm button: unless the dialog is paused, it
 * reports onAccept to the shared static callback once, clears it, dismisses the dialog and
 * releases the upgrade session.
 */
package app.upgrade2;

import android.view.View;

import app.upgrade.UpgradeCallback;
import com.velbeno.upgrade.impl.UpgradeInstallHintDialog;
import com.velbeno.upgrade.impl.UpgradeSession;

public final class InstallHintConfirmListener implements View.OnClickListener {
    public final UpgradeInstallHintDialog dialog;

    public InstallHintConfirmListener(UpgradeInstallHintDialog upgradeInstallHintDialog) {
        this.dialog = upgradeInstallHintDialog;
    }

    @Override
    public final void onClick(View view) {
        if (!this.dialog.paused) {
            UpgradeCallback upgradeCallback = UpgradeInstallHintDialog.cancelCallback;
            if (upgradeCallback != null) {
                upgradeCallback.onAccept();
                UpgradeInstallHintDialog.cancelCallback = null;
            }
            UpgradeInstallHintDialog.dismissIfShowing();
            // Releasing the session happens only on this confirm path; the cancel listener
            // dismisses without it.
            UpgradeSession.release();
        }
    }
}
