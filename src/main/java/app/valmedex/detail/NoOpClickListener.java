/*
 * Shared listener that ignores clicks; the guide header prompt gets it in place of the fold
 * toggle.
 */
package app.valmedex.detail;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
