package work.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import f8.r_2;

/**
 * A {@link ConstraintController} for tracking networks that are connected.
 */
public class NetworkConnectedCtrlr extends ConstraintController<b8.b_2> {

    public NetworkConnectedCtrlr(Context context, i8.a_2 taskExecutor) {
        super(d8.e_2.c(context, taskExecutor).d());
    }

    @Override
    public boolean hasConstraint(@g0.a_2 r_2 workSpec) {
        return workSpec.j.b() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(@g0.a_2 b8.b_2 state) {
        // Met only when state.a() and state.d() are both true; either one false keeps the work
        // waiting.
        return !state.a() || !state.d();
    }
}
