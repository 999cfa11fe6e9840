/*
 * A singleton network listener that calls WeaponHI.t with the fixed argument 999 when a change
 * leaves the device connected.
 */
package com.velbeno.gifshow.init.module;

import com.kuaishou.weapon.i.WeaponHI;
import utils.NetworkUtils;

public final class NetworkChangeListener implements NetworkUtils.OnNetworkChangedListener {
    public static final NetworkChangeListener INSTANCE = new NetworkChangeListener();

    @Override
    public final void onNetworkChanged() {
        // Changes to disconnected are ignored.
        if (NetworkUtils.isConnected()) {
            WeaponHI.t(999);
        }
    }
}
