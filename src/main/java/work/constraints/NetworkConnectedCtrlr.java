package work.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import androidx.work.impl.model.WorkSpec;

/**
 * A {@link ConstraintController} for tracking networks that are connected.
 */
public class NetworkConnectedCtrlr extends ConstraintController<androidx.work.impl.constraints.NetworkState> {

    public NetworkConnectedCtrlr(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(androidx.work.impl.constraints.trackers.Trackers.c(context, taskExecutor).d());
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        return workSpec.j.b() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull androidx.work.impl.constraints.NetworkState state) {
        // Met only when state.a() and state.d() are both true; either one false keeps the work
        // waiting.
        return !state.a() || !state.d();
    }
}
