package work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import f8.r_2;

public class NetworkUnmeteredCtrlr extends ConstraintController<b8.b_2> {

    public NetworkUnmeteredCtrlr(@g0.a_2 Context context, @g0.a_2 i8.a_2 taskExecutor) {
        super(d8.e_2.c(context, taskExecutor).d());
    }

    @Override
    public boolean isConstrained(@g0.a_2 b8.b_2 state) {
        // Met when state.a() is true and state.b() is false, the opposite of the metered check on
        // b().
        return !state.a() || state.b();
    }

    @Override
    public boolean hasConstraint(@g0.a_2 r_2 workSpec) {
        // TEMPORARILY_UNMETERED work is tracked here only on API 30 (R) and above.
        return workSpec.j.b() == NetworkType.UNMETERED
                || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                && (workSpec.j.b() == NetworkType.TEMPORARILY_UNMETERED));
    }

}
