/*
 * Shared listener that ignores taps; installing it still makes a view clickable.
 */
package valmedex.omni.editor;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
