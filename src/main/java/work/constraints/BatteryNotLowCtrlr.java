package work.constraints;

import android.content.Context;

import f8.r_2;

/**
 * A {@link ConstraintController} for tracking battery not low
 */
public class BatteryNotLowCtrlr extends ConstraintController<Boolean> {

    public BatteryNotLowCtrlr(Context context, i8.a_2 taskExecutor) {
        super(d8.e_2.c(context, taskExecutor).b());
    }

    @Override
    public boolean hasConstraint(@g0.a_2 r_2 workSpec) {
        return workSpec.j.f();
    }

    @Override
    public boolean isConstrained(@g0.a_2 Boolean isBatteryLow) {
        // Constrained while the tracked Boolean is false; null never reaches this from the base
        // class.
        return !isBatteryLow;
    }

}
