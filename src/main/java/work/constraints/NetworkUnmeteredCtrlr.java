package work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import androidx.work.impl.model.WorkSpec;

public class NetworkUnmeteredCtrlr extends ConstraintController<androidx.work.impl.constraints.NetworkState> {

    public NetworkUnmeteredCtrlr(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(androidx.work.impl.constraints.trackers.Trackers.c(context, taskExecutor).d());
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull androidx.work.impl.constraints.NetworkState state) {
        // Met when state.a() is true and state.b() is false, the opposite of the metered check on
        // b().
        return !state.a() || state.b();
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        // TEMPORARILY_UNMETERED work is tracked here only on API 30 (R) and above.
        return workSpec.j.b() == NetworkType.UNMETERED
                || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                && (workSpec.j.b() == NetworkType.TEMPORARILY_UNMETERED));
    }

}
