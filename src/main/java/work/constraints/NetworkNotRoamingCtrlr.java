package work.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import f8.r_2;

public class NetworkNotRoamingCtrlr extends ConstraintController<b8.b_2> {
    public static final String TAG = v7.h_2.f("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingCtrlr(Context context, i8.a_2 taskExecutor) {
        super(d8.e_2.c(context, taskExecutor).d());
    }

    @Override
    public boolean hasConstraint(@g0.a_2 r_2 workSpec) {
        return workSpec.j.b() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(@g0.a_2 b8.b_2 state) {
        // Met only when both state.a() and state.c() are true; either one false keeps the work
        // waiting.
        return !state.a() || !state.c();
    }
}
