/*
 * Wraps one SDK call as a stateless Runnable so a single shared instance can be scheduled.
 */
package com.velbeno.gifshow.init.module;

import com.kuaishou.weapon.i.WeaponHI;

/**
 * Task that calls {@link WeaponHI#rs()}.
 */
public final class WeaponRsTask implements Runnable {

    public static final WeaponRsTask INSTANCE = new WeaponRsTask();

    @Override
    public final void run() {
        WeaponHI.rs();
    }
}
