/*
 * On each network change notification, calls WeaponHI.t(999) only when the monitor reports a
 * connected network; changes to a disconnected state do nothing.
 */
package com.velbeno.gifshow.init.module;

import com.kuaishou.weapon.i.WeaponHI;

import screen.NetworkStateMonitor;

public final class NetworkChangeWeaponListener implements NetworkStateMonitor.OnNetworkChangeListener {
    public static final NetworkChangeWeaponListener INSTANCE = new NetworkChangeWeaponListener();
    @Override
    public final void onNetworkChanged() {
        if (NetworkStateMonitor.isConnected()) {
            WeaponHI.t(999);
        }
    }
}
