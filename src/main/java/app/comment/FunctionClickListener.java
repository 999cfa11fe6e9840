/*
 * Adapts a Kotlin Function1 into a click listener that passes the clicked view to the function and
 * ignores its result. A null function is rejected when the listener is built.
 */
package app.comment;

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
    public final void onClick(View it) {
        this.function.invoke(it);
    }
}
