package app.upload2;

import android.view.View;

/** Click listener that does nothing; makes the target view consume clicks. */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * One shared instance suffices because the listener holds no state.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(View view) {
    }
}
