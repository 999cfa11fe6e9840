/*
 * Runs for one platform loader after init. It picks a sync switch by the platform's case number in
 * PlatformSwitchMap, and when that switch is on it has the loader's local store clean up.
 */
package app.bundle2;

import app.config9.PlatformSwitchMap;
import app.config9.SwitchConfig;

import com.kwai.kxb.PlatformType;

public final class PlatformInitTask implements Runnable {
    public final BundleLoader manager;

    @Override
    public final void run() {
        final BundleLoader manager = this.manager;
        final PlatformType platformType = manager.platformType;
        final int n = PlatformSwitchMap.$SwitchMap$com$kwai$kxb$PlatformType[platformType.ordinal()];
        boolean b = true;
        resolveSwitch: {
            // Case 1 reads syncReactBundlesAfterInitLazy and case 2 reads
            // syncTkBundlesAfterInitLazy. Any other case leaves b false, so no cleanup runs.
            if (n != 1) {
                if (n != 2) {
                    b = false;
                    break resolveSwitch;
                }
                b = (boolean)SwitchConfig.syncTkBundlesAfterInitLazy.getValue();
            }
            else {
                b = (boolean)SwitchConfig.syncReactBundlesAfterInitLazy.getValue();
            }
        }
        if (b) {
            manager.localStore.cleanUp();
        }
    }

    public PlatformInitTask(final BundleLoader manager) {
        this.manager = manager;
    }
}
