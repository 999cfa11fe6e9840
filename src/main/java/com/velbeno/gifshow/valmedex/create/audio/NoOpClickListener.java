package com.velbeno.gifshow.valmedex.create.audio;

import android.view.View;

// Consumes clicks so they don't reach the views underneath.
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * One shared stateless instance serves every view it is set on.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
