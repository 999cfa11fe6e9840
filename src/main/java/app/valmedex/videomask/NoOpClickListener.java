/*
 * Shared click listener that ignores every click; one stateless INSTANCE serves all users.
 */
package app.valmedex.videomask;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
