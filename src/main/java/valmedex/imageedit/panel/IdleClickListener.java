/*
 * A shared do-nothing click listener. Setting it makes a view consume clicks without acting on
 * them.
 */
package valmedex.imageedit.panel;

import android.view.View;

public final class IdleClickListener implements View.OnClickListener {
    public static final IdleClickListener instance = new IdleClickListener();

    @Override
    public final void onClick(View view) {
    }
}
