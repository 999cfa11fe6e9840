/*
 * Adapts a Kotlin one-argument function to a click listener: each click passes the clicked view to
 * the function, whose result is ignored, and a null function is rejected.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionClickListener implements View.OnClickListener {

    public final Function1 function;

    public FunctionClickListener(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        this.function.invoke(view);
    }
}
