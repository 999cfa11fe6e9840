/*
 * A Runnable singleton that calls WeaponHI.i with an app id and key, then calls rs and then ars.
 */
package com.velbeno.gifshow.init.module;

import com.kuaishou.weapon.i.WeaponHI;

public final class WeaponInitTask implements Runnable {
    public static final WeaponInitTask INSTANCE = new WeaponInitTask();

    @Override
    public final void run() {
        WeaponHI.i("YOUR_APP_ID", "YOUR_APP_KEY");
        WeaponHI.rs();
        WeaponHI.ars();
    }
}
