/*
 * Supplies an Activity, the Application and an UpgradeUi to the upgrade code;
 * UpgradeManager.initialize stores the host.
 */
package app.upgrade;

import android.app.Activity;
import android.app.Application;

import app.upgrade.ui.UpgradeUi;

public interface UpgradeHost {
    Activity getActivity();

    Application getApplication();

    UpgradeUi getUpgradeUi();
}
