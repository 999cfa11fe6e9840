package work.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import f8.r_2;

public class NetworkMeteredCtrlr extends ConstraintController<b8.b_2> {

    public static final String TAG = v7.h_2.f("NetworkMeteredCtrlr");

    public NetworkMeteredCtrlr(Context context, i8.a_2 taskExecutor) {
        super(d8.e_2.c(context, taskExecutor).d());
    }

    @Override
    public boolean hasConstraint(@g0.a_2 r_2 workSpec) {
        return workSpec.j.b() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(@g0.a_2 b8.b_2 state) {
        // Met only when state.a() and state.b() are both true; the unmetered controller needs b()
        // false instead.
        return !state.a() || !state.b();
    }
}
