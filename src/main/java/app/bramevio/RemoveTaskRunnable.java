package app.bramevio;

import com.kwai.robust.PatchProxy;

/**
 * When run, removes taskId from ValmedexTaskCache.cache. Only the id is kept, not the task.
 */
public final class RemoveTaskRunnable implements io.reactivex.functions.Action {
    public final String taskId;

    public RemoveTaskRunnable(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, RemoveTaskRunnable.class, "1")) {
            return;
        }
        ValmedexTaskCache.cache.remove(taskId);
    }

}
