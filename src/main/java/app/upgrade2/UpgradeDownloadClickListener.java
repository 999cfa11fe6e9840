/*
 * Click handler for the upgrade button: before download it starts the upgrade and, when the info
 * asks for progress, shows a progress bar in the button's place; after download it installs.
 */
package app.upgrade2;

import android.view.View;

import com.velbeno.upgrade.impl.UpgradeDialog;

public final class UpgradeDownloadClickListener implements View.OnClickListener {

    public final UpgradeDialog host;

    public UpgradeDownloadClickListener(UpgradeDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (!host.closing) {
            if (!host.downloaded) {
                host.presenter.startUpgrade();
                // Only when progress is shown is the dialog attached to the presenter; INVISIBLE
                // keeps the button's layout space while the bar takes over.
                if (host.info.showProgress) {

                    host.presenter.attachView(host);

                    host.upgradeButton.setVisibility(View.INVISIBLE);
                    host.progressBar.setVisibility(View.VISIBLE);
                }

            } else {
                // Once downloaded, the same button runs the install instead of starting again.
                host.presenter.install();
            }
        }
    }
}
