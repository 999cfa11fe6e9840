/*
 * Shared click listener that does nothing; setting it makes a view clickable, so the view swallows
 * taps.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
