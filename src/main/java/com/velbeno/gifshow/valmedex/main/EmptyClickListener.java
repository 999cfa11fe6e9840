/*
 * A shared click listener, reachable through INSTANCE, whose onClick does nothing.
 */
package com.velbeno.gifshow.valmedex.main;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
