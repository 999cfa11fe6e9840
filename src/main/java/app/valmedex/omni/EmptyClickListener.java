package app.valmedex.omni;

import android.view.View;

// Consumes clicks so they are not passed on to the views underneath.
public final class EmptyClickListener implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
