package work.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import androidx.work.impl.model.WorkSpec;

public class NetworkMeteredCtrlr extends ConstraintController<androidx.work.impl.constraints.NetworkState> {

    public static final String TAG = androidx.work.Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredCtrlr(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(androidx.work.impl.constraints.trackers.Trackers.c(context, taskExecutor).d());
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        return workSpec.j.b() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull androidx.work.impl.constraints.NetworkState state) {
        // Met only when state.a() and state.b() are both true; the unmetered controller needs b()
        // false instead.
        return !state.a() || !state.b();
    }
}
