/*
 * A shared click listener that does nothing; reuse INSTANCE wherever a view needs an inert
 * listener.
 */
package app.valmedex.zenrevel2;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
