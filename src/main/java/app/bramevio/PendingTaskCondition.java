package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import ph2.e_2;

public final class PendingTaskCondition implements e_2 {
    public final RunningWorkManager.CreatingTask task;
    public final RunningWorkManager manager;

    @Override
    public final boolean a() {
        Object obj = PatchProxy.apply(this, PendingTaskCondition.class, "1");
        if (obj != PatchProxyResult.class) {
            return ((Boolean) obj).booleanValue();
        }
        return !this.manager.creatingTasks.containsKey(this.task.getTaskId());
    }

    public PendingTaskCondition(RunningWorkManager runningWorkManager, RunningWorkManager.CreatingTask creatingTask) {
        this.manager = runningWorkManager;
        this.task = creatingTask;
    }
}
