/*
 * Runnable that calls updateWifiState(false) on the module passed at construction, so the
 * Wi-Fi-off update runs wherever the task is scheduled.
 */
package app.network.wifi;

import com.kwai.feature.platform.misc.wifistate.WifiStateInitModule;

public final class WifiStateOffTask implements Runnable {
    public final WifiStateInitModule module;

    @Override
    public final void run() {
        WifiStateInitModule wifiStateInitModule = this.module;
        int marker = WifiStateInitModule.sClassMarker;
        wifiStateInitModule.updateWifiState(false);
    }

    public WifiStateOffTask(WifiStateInitModule module) {
        this.module = module;
    }
}
