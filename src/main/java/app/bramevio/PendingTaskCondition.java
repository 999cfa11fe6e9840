/*
 * Reports, as an RxJava BooleanSupplier, whether a task is absent from its manager's creatingTasks
 * map, reading that shared map on every call so the answer follows later adds and removals.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.BooleanSupplier;

public final class PendingTaskCondition implements BooleanSupplier {
    public final RunningWorkManager.CreatingTask task;
    public final RunningWorkManager manager;

    @Override
    public final boolean getAsBoolean() {
        Object obj = PatchProxy.apply(this, PendingTaskCondition.class, "1");
        if (obj != PatchProxyResult.class) {
            return ((Boolean) obj).booleanValue();
        }
        // True once no entry is keyed by the task's id; a null id gives true unless a null key is
        // present.
        return !this.manager.creatingTasks.containsKey(this.task.getTaskId());
    }

    public PendingTaskCondition(RunningWorkManager runningWorkManager, RunningWorkManager.CreatingTask creatingTask) {
        this.manager = runningWorkManager;
        this.task = creatingTask;
    }
}
