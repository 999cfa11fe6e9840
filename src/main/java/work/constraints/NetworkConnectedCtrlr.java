package work.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import androidx.work.impl.model.WorkSpec;

/**
 * A {@link ConstraintController} for tracking networks that are connected.
 */
public class NetworkConnectedCtrlr extends ConstraintController<androidx.work.impl.constraints.NetworkState> {

    public NetworkConnectedCtrlr(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(new androidx.work.impl.constraints.trackers.Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull androidx.work.impl.constraints.NetworkState state) {
        // Met only when state.isConnected() and state.isValidated() are both true; either one false keeps the work
        // waiting.
        return !state.isConnected() || !state.isValidated();
    }
}
