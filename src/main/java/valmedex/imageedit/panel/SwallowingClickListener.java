/*
 * A stateless click listener, shared through instance, whose onClick body is empty.
 */
package valmedex.imageedit.panel;

import android.view.View;

public final class SwallowingClickListener implements View.OnClickListener {
    public static final SwallowingClickListener instance = new SwallowingClickListener();

    @Override
    public final void onClick(View view) {
    }
}
