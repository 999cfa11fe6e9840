/*
 * Controls work that needs a metered connection, using NetworkState values from the shared network
 * state tracker.
 */
package work.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import androidx.work.impl.model.WorkSpec;

public class NetworkMeteredCtrlr extends ConstraintController<androidx.work.impl.constraints.NetworkState> {

    /**
     * Logger tag for this controller, carrying the WorkManager prefix.
     */
    public static final String TAG = androidx.work.Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredCtrlr(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(new androidx.work.impl.constraints.trackers.Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        // Only a required network type of exactly METERED puts a WorkSpec under this controller.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull androidx.work.impl.constraints.NetworkState state) {
        // Met only when state.isConnected() and state.isMetered() are both true; the unmetered controller needs isMetered()
        // false instead.
        return !state.isConnected() || !state.isMetered();
    }
}
