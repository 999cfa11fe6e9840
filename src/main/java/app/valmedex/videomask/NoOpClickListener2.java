/*
 * A click listener that ignores every click; it holds no state, so the shared INSTANCE serves all
 * views.
 */
package app.valmedex.videomask;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
