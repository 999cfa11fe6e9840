/*
 * Gson type token that captures List<String> as a generic type and also keeps a reference to a
 * WifiStateInitModule.
 */
package app.network.wifi;

import com.kwai.feature.platform.misc.wifistate.WifiStateInitModule;

import java.util.List;

public class WifiStateListener extends com.google.gson.reflect.TypeToken<List<String>> {
    public final WifiStateInitModule module;

    public WifiStateListener(WifiStateInitModule wifiStateInitModule) {
        this.module = wifiStateInitModule;
    }
}
