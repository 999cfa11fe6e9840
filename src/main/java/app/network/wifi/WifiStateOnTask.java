/*
 * Runnable that calls updateWifiState(true) on the module passed at construction, so the Wi-Fi-on
 * update runs wherever the task is scheduled.
 */
package app.network.wifi;

import com.kwai.feature.platform.misc.wifistate.WifiStateInitModule;

public final class WifiStateOnTask implements Runnable {
    public final WifiStateInitModule module;

    @Override
    public final void run() {
        WifiStateInitModule wifiStateInitModule = this.module;
        int marker = WifiStateInitModule.sClassMarker;
        wifiStateInitModule.updateWifiState(true);
    }

    public WifiStateOnTask(WifiStateInitModule module) {
        this.module = module;
    }
}
