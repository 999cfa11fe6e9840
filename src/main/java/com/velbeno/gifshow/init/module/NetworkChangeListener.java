package com.velbeno.gifshow.init.module;

import com.kuaishou.weapon.i.WeaponHI;
import com.velbeno.utility.NetworkUtilsCached;

public final class NetworkChangeListener implements NetworkUtilsCached.OnNetworkChangedListener {
    public static final NetworkChangeListener INSTANCE = new NetworkChangeListener();

    @Override
    public final void onNetworkChanged() {
        // Disconnection events are ignored; WeaponHI.t is called only while a network is
        // connected.
        if (NetworkUtilsCached.isNetworkConnected()) {
            WeaponHI.t(999);
        }
    }
}
