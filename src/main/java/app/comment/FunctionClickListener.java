package app.comment;

import android.view.View;

import yi2.l_2;

import zi2.l0_2;

/**
 * Passes the clicked view to the function and ignores its return value.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final l_2 function;

    public FunctionClickListener(l_2 function) {
        l0_2.p(function, "function");
        this.function = function;
    }

    @Override
    public final void onClick(View it) {
        this.function.invoke(it);
    }
}
