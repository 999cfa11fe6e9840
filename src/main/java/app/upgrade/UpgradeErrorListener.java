/*
 * Single-method callback that receives an error together with its UpgradeInfo; checkForUpdate
 * takes one.
 */
package app.upgrade;

import app.upgrade.model.UpgradeInfo;

public interface UpgradeErrorListener {
    void onError(UpgradeInfo upgradeInfo, Throwable error);
}
