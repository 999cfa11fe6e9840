/*
 * Holds back work that requires a battery that is not low, using the battery-not-low tracker's
 * Boolean value.
 */
package work.constraints;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

/**
 * A {@link ConstraintController} for tracking battery not low
 */
public class BatteryNotLowCtrlr extends ConstraintController<Boolean> {

    public BatteryNotLowCtrlr(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(new androidx.work.impl.constraints.trackers.Trackers(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull Boolean isBatteryLow) {
        // The parameter name aside, the value comes from the not-low tracker, so false holds the
        // work back and true releases it.
        return !isBatteryLow;
    }

}
