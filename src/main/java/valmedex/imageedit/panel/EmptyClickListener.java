/*
 * A single shared click listener whose onClick does nothing, so clicks have no effect.
 */
package valmedex.imageedit.panel;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
