package com.kwai.component.upgrade;

import android.app.Activity;

import com.velbeno.gifshow.init.module.LaunchFinishRunnable;

import upgrade.AppUpgradeListener;
import upgrade.UpgradeChecker;
import upgrade.UpgradeDialogPresenter;

/**
 * The app-upgrade service (service id 1226909415) on the upgrade check that runs at launch finish:
 * whether that check offered a newer version, the check again with its dialog, and one prompt of
 * the offered version with its callbacks.
 */
public class UpgradePlugin implements UpgradeChecker {

    @Override
    public boolean canUpgrade() {
        return UpgradeDialogPresenter.offer != null;
    }

    /** Runs the upgrade check (unless one runs now); a newer version it offers shows in the dialog. */
    @Override
    public void checkUpgrade(Activity activity) {
        LaunchFinishRunnable.INSTANCE.run();
    }

    /** Shows the offered version's dialog to the listener, or skips while none is offered or a prompt is open. */
    @Override
    public void registerListener(AppUpgradeListener listener) {
        if (UpgradeDialogPresenter.offer == null || !UpgradeDialogPresenter.show(UpgradeDialogPresenter.offer, listener)) {
            listener.onSkip();
        }
    }
}
