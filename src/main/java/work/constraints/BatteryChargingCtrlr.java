package work.constraints;

import android.content.Context;

import f8.r_2;

/**
 * A {@link ConstraintController} for tracking charging state
 */
public class BatteryChargingCtrlr extends ConstraintController<Boolean> {

    public BatteryChargingCtrlr(@g0.a_2 Context context, @g0.a_2 i8.a_2 taskExecutor) {
        super(d8.e_2.c(context, taskExecutor).e());
    }

    @Override
    public boolean hasConstraint(@g0.a_2 r_2 workSpec) {
        return workSpec.j.i();
    }

    @Override
    public boolean isConstrained(@g0.a_2 Boolean isCharging) {
        // Constrained while the tracked Boolean is false; the base class never passes null here.
        return !isCharging;
    }


}
