/*
 * Controls work that needs an unmetered connection, using NetworkState values from the network
 * state tracker; the network must be connected and not metered.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import androidx.work.impl.model.WorkSpec;

public class NetworkUnmeteredCtrlr extends ConstraintController<androidx.work.impl.constraints.NetworkState> {

    public NetworkUnmeteredCtrlr(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(new androidx.work.impl.constraints.trackers.Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull androidx.work.impl.constraints.NetworkState state) {
        // Met when state.isConnected() is true and state.isMetered() is false, the opposite of the metered check on
        // b().
        return !state.isConnected() || state.isMetered();
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        // UNMETERED always qualifies. TEMPORARILY_UNMETERED qualifies only on API level 30 (R) and
        // above; below that, such work is not tracked here.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED
                || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                && (workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED));
    }

}
