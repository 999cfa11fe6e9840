/*
 * Click handler for the install hint dialog's cancel button: unless the dialog is paused, it tells
 * the shared static callback that the user rejected, drops that callback and dismisses the dialog.
 */
package app.upgrade2;

import android.view.View;

import app.upgrade.UpgradeCallback;
import com.velbeno.upgrade.impl.UpgradeInstallHintDialog;

public final class InstallHintCancelListener implements View.OnClickListener {
    public final UpgradeInstallHintDialog dialog;

    public InstallHintCancelListener(UpgradeInstallHintDialog upgradeInstallHintDialog) {
        this.dialog = upgradeInstallHintDialog;
    }

    @Override
    public final void onClick(View view) {
        if (!this.dialog.paused) {
            UpgradeCallback upgradeCallback = UpgradeInstallHintDialog.cancelCallback;
            if (upgradeCallback != null) {
                upgradeCallback.onReject();
                // Clearing the static callback after use means a second click cannot report
                // onReject again.
                UpgradeInstallHintDialog.cancelCallback = null;
            }
            // Runs even when no callback was set, so the dialog still closes.
            UpgradeInstallHintDialog.dismissIfShowing();
        }
    }
}
