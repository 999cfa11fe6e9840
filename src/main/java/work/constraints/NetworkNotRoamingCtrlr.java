package work.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import androidx.work.impl.model.WorkSpec;

public class NetworkNotRoamingCtrlr extends ConstraintController<androidx.work.impl.constraints.NetworkState> {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingCtrlr(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(androidx.work.impl.constraints.trackers.Trackers.c(context, taskExecutor).d());
    }

    @Override
    public boolean hasConstraint(@androidx.annotation.NonNull WorkSpec workSpec) {
        return workSpec.j.b() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(@androidx.annotation.NonNull androidx.work.impl.constraints.NetworkState state) {
        // Met only when both state.a() and state.c() are true; either one false keeps the work
        // waiting.
        return !state.a() || !state.c();
    }
}
