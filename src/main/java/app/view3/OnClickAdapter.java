/*
 * Adapts a Kotlin one-argument function to View.OnClickListener, calling it with the clicked view
 * on every click.
 */
package app.view3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnClickAdapter implements View.OnClickListener {

    public OnClickAdapter(Function1<? super View, Unit> handler) {
        this.handler = (Function1<View, Unit>) handler;
    }

    public final Function1<View, Unit> handler;

    @Override
    public final void onClick(View v) {
        handler.invoke(v);
    }
}
