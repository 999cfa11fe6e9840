/*
 * One shared instance of a click listener that ignores every click it receives.
 */
package valmedex.imageedit.panel;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
