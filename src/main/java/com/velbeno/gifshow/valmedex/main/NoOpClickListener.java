/*
 * Click listener that does nothing, shared through the single INSTANCE so a view can accept clicks
 * with no effect.
 */
package com.velbeno.gifshow.valmedex.main;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
