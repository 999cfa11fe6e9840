package work.constraints;

import android.content.Context;

import f8.r_2;

/**
 * A {@link ConstraintController} for tracking storage not low
 */
public class StorageNotLowCtrlr extends ConstraintController<Boolean> {

    public StorageNotLowCtrlr(Context context, i8.a_2 taskExecutor) {
        super(d8.e_2.c(context, taskExecutor).a());
    }

    @Override
    public boolean hasConstraint(@g0.a_2 r_2 workSpec) {
        return workSpec.j.g();
    }

    @Override
    public boolean isConstrained(@g0.a_2 Boolean isStorageLow) {
        // Constrained when the tracked Boolean is false; both base-class callers skip null, so
        // unboxing cannot throw there.
        return !isStorageLow;
    }

}
