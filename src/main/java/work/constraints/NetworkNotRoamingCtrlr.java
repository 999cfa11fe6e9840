/*
 * Controls work that needs a non-roaming connection, using NetworkState values from the network
 * state tracker.
 */
package work.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import androidx.work.impl.model.WorkSpec;

public class NetworkNotRoamingCtrlr extends ConstraintController<androidx.work.impl.constraints.NetworkState> {
    /**
     * Logger tag for this controller, carrying the WorkManager prefix.
     */
    public static final String TAG = androidx.work.Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingCtrlr(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(new androidx.work.impl.constraints.trackers.Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        // Only a required network type of exactly NOT_ROAMING puts a WorkSpec under this
        // controller.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull androidx.work.impl.constraints.NetworkState state) {
        // Met only when both state.isConnected() and state.isNotRoaming() are true; either one false keeps the work
        // waiting.
        return !state.isConnected() || !state.isNotRoaming();
    }
}
