/*
 * Holds back work that requires storage that is not low, using the storage-not-low tracker's
 * Boolean value.
 */
package work.constraints;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

/**
 * A {@link ConstraintController} for tracking storage not low
 */
public class StorageNotLowCtrlr extends ConstraintController<Boolean> {

    public StorageNotLowCtrlr(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(new androidx.work.impl.constraints.trackers.Trackers(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull Boolean isStorageLow) {
        // The value comes from the not-low tracker, so false holds the work back and true releases
        // it.
        return !isStorageLow;
    }

}
