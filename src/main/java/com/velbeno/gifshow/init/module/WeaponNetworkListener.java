package com.velbeno.gifshow.init.module;

import com.kuaishou.weapon.i.WeaponHI;

import utils.NetworkUtils;

/**
 * On a network change with a connection available, calls the weapon SDK.
 */
public final class WeaponNetworkListener implements NetworkUtils.OnNetworkChangedListener {

    public static final WeaponNetworkListener INSTANCE = new WeaponNetworkListener();

    @Override
    public void onNetworkChanged() {
        // Disconnect events are ignored; the SDK is called only while a connection exists.
        if (NetworkUtils.isConnected()) {
            WeaponHI.t(999);
        }
    }
}
