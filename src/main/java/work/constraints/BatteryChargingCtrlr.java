/*
 * Holds back work that requires charging: the charging tracker feeds Boolean values, and
 * ConstraintController reports listed work as not met whenever the value is false.
 */
package work.constraints;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

/**
 * A {@link ConstraintController} for tracking charging state
 */
public class BatteryChargingCtrlr extends ConstraintController<Boolean> {

    public BatteryChargingCtrlr(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(new androidx.work.impl.constraints.trackers.Trackers(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull Boolean isCharging) {
        // Constrained while not charging; true releases the work.
        return !isCharging;
    }


}
